/*
 * Adds helpers to the framework AppUtils that read this app's own package info, compare dotted
 * version strings, start the system installer for an APK path, and show a permission prompt that
 * can open the app's system settings page. The package-info getters catch lookup failures and
 * return a fixed fallback (a string or 0) instead of throwing. showPermissionDialog wires its two
 * buttons to dismissDialog and dismissDialogAndOpenSettings, and shows the dialog only when
 * isActivityAlive passes. installApk builds its URI and intent flags in one of two ways, chosen by
 * DeviceInfo.isEnabled().
 */
package com.h3d.x51gameapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.h3d.x51app.framework.utils.DeviceInfo;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51gameapp.utils.widget.X5PromptDialog;

import java.io.File;

public class AppUtils extends com.h3d.x51app.framework.utils.AppUtils {
    public static synchronized String getVersionName(Context context) {
        // Any exception from the package lookup is printed and swallowed, and the method then
        // returns the fixed fallback string instead of a version name.
        try {
            // ---get the package info---  
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "获取失败";
    }

    /**
     * 按位比较大小版本号
     */
    public static int compareVersion(String version1, String version2) {
        // Returns 1, -1 or 0, and an empty or null argument on either side makes the versions
        // count as equal.
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return 0;
        }

        String[] array1 = version1.split("\\.");
        String[] array2 = version2.split("\\.");

        // A segment missing from the shorter string counts as 0, so "1.2" against "1.2.0" gives 0,
        // and segments compare as integers, so "1.10" against "1.9" gives 1.
        int maxLen = Math.max(array1.length, array2.length);

        for (int i = 0; i < maxLen; i++) {
            int value1 = 0;
            if (i < array1.length) {
                // A non-numeric segment makes Integer.parseInt throw NumberFormatException, which
                // is not caught here.
                value1 = Integer.parseInt(array1[i]);
            }

            int value2 = 0;
            if (i < array2.length) {
                value2 = Integer.parseInt(array2[i]);
            }

            if (value1 > value2) {
                return 1;
            } else if (value1 < value2) {
                return -1;
            }
        }
        return 0;
    }

    public static synchronized String getAppPackageName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "获取失败";
    }

    public static synchronized int getVersionCode(Context context) {
        int versionCode = 0;
        // Only NameNotFoundException is caught, and in that case the method returns 0.
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 安装应用程序
     */
    public static void installApk(Context context, String path) {
        Uri data;
        if (DeviceInfo.isEnabled()) {
            data = FileUtils2.getFileUri(context, new File(Uri.parse(path).getPath()));
        } else {
            data = Uri.parse("file://" + path);
        }
        LogUtils.i("installApp", "promptInstallopen url" + path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (DeviceInfo.isEnabled()) {
            // NEW_TASK is set in both branches so the intent can start from a non-Activity
            // context; only this branch grants the installer read access to the URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }

    public static boolean isActivityAlive(Activity activity) {
        // A non-null activity that is destroyed or finishing counts as not alive.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    public static void dismissDialog(X5PromptDialog dialog) {
        dialog.dismiss();
    }

    public static void dismissDialogAndOpenSettings(X5PromptDialog dialog, Activity activity) {
        dialog.dismiss();
        openAppSettings(activity);
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The package-scheme URI makes the settings screen open this app's detail page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public static void showPermissionDialog(Activity activity, String message) {
        X5PromptDialog dialog = new X5PromptDialog(activity);
        dialog.setMessage(message);
        dialog.setNoOnclickListener("取消", () -> dismissDialog(dialog));
        dialog.setYesOnclickListener("前往设置", () -> dismissDialogAndOpenSettings(dialog, activity));
        // The dialog and its listeners are always built, but show() is skipped when the activity
        // is dead.
        if (isActivityAlive(activity)) {
            dialog.show();
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return X5AppInstallDetector.INSTANCE.isAppInstalled(context, packageName);
    }
}
