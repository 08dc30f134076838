/*
 * Finds the running process's name and compares it with the package name to tell whether code runs
 * in the app's main process. getCachedProcessName keeps the name in a static field so later cached
 * calls skip the lookup, and isCurrentProcessAppProcess always goes through that cache.
 * getCurrentProcessName returns the package name when SingletonUISwitcher has no instance.
 * Otherwise it tries the running process list on Android R and later, then a reflective call, and
 * can return null.
 */
package com.h3d.x51gameapp.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.List;

import app.backstack.SingletonUISwitcher;

/**
 * 获取当前进程名
 * 要判断当前进程是否时App进程，建议使用isCurrentProcessAppProcess方法，且尽量避免反复获取processname
 */
public class ProcessUtil2 {
    public static final String TAG = "ProcessUtil";

    /**
     * Empty means the name has not been looked up yet.
     */
    public static String cachedProcessName = "";

    /**
     * 判断当前进程是否为App进程（进程名与包名一致）
     * @return boolean
     */
    public static boolean isCurrentProcessAppProcess(Context context) {
        String currentProcessName = getCachedProcessName(context, true);
        String appPackageName = getAppPackageName(context);
        LogUtils.d(TAG, "(currentProcessIsAppProcess) currentProcessName:" + currentProcessName + "_appPkgName:" + appPackageName + "");
        // A null name makes equals false, so the answer is false.
        if(!appPackageName.equals( currentProcessName )){
            LogUtils.d(TAG, "(currentProcessIsAppProcess) process is not AppProcess, currentProcessName:" + currentProcessName + "");
            return false;
        }else{
            return true;
        }
    }

    /**
     * 获取当前进程名
     * @return String
     */
    public static String getCurrentProcessName(Context context) {
        // Returning the package name here makes isCurrentProcessAppProcess answer true.
        if(SingletonUISwitcher.getInstance()==null){
            return getAppPackageName(context);
        }
        //1）通过 app 当前进程 id 获取进程信息
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int pid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
            if (runningAppProcessInfoList == null) {
                return getAppPackageName(	context);
            }
            // On R and later, a list without this pid falls through to the reflective lookup.
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }

        //2）通过反射 ActivityThread(有的手机没有ActivityThread，会抛异常) 获取当前进程名
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            @SuppressLint("DiscouragedPrivateApi")
            Method packageName = activityThread.getDeclaredMethod("currentProcessName");
            packageName.setAccessible(true);
            // The method is static, so the receiver is null; a non-String result falls through to
            // null.
            Object invoke = packageName.invoke(null);
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable throwable) {
            // Any failure, including a missing class or method, is printed and gives null.
            throwable.printStackTrace();
        }
        return null;
    }

    public static String getAppPackageName(Context context){
        return context.getPackageName();
    }

    /**
     * 获取当前进程名
     * @param useCache 是否使用缓存，方便在合适的时候先获取一次进程名，而不是在需要的时候才获取
     * @return String
     */
    public static String getCachedProcessName(Context context, boolean useCache) {
        // The cache is used only when it is non-empty, so an empty value is fetched again. A
        // stored null is returned as is on later cached calls.
        if(useCache && !"".equals(cachedProcessName)) {
            return cachedProcessName;
        }
        cachedProcessName = getCurrentProcessName(context);
        return cachedProcessName;
    }
}
