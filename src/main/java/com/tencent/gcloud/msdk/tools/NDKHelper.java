/*
 * Loads the native MSDK libraries once and exposes device, package and threading queries to native
 * callers. loadSO sets the shared mIsLoadedSO flag, and most getters consult checkSOLoaded first,
 * returning an empty string, 0f or false until that load has succeeded. Brand, model,
 * manufacturer, xid, channel extra, forwarded-for, UUID and language are read without that check.
 * Package, app-install and UI-thread calls go through the activity held by MSDKPlatform, and
 * runOnUIThread hands two native pointers back to native code on that activity's UI thread.
 */
package com.tencent.gcloud.msdk.tools;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.LocaleList;
import android.os.Looper;
import android.util.Log;

import com.tencent.gcloud.msdk.api.MSDKPlatform;

import java.lang.reflect.Method;
import java.util.UUID;

public class NDKHelper {

    /**
     * Set only after MSDKCore loads successfully; read by checkSOLoaded and so by every gated
     * getter.
     */
    protected static boolean mIsLoadedSO = false;
    /**
     * Stops loadSO from starting a second load while one is under way; loadSO clears it again
     * before returning.
     */
    private static boolean mIsLoadingSO = false;

    /**
     * Prints a stack trace of the current call chain, without throwing, only when IT.isDebug()
     * returns true.
     */
    public static void JNIONLoad() {
        if(IT.isDebug()) {
            new Exception("###### WHO INVOKE MSDKCore.SO ######").printStackTrace();
        }
    }
    public static boolean checkSOLoaded() {
        boolean result = mIsLoadedSO;

        // Reports "not loaded" until a load has succeeded, also while one is still in progress
        if (!result) {
            Log.e("NDKHelper","--------------------------------------------\n" +
                    ".so has not been loaded. To use JNI helper, please" +
                    " initialize with " + "\nMSDKPlatform.initialize (Activity activity);\n" +
                    "--------------------------------------------\n");
            return false;
        }
        return true;
    }

    /**
     * Tries the PluginUtils loader first. Any Exception there, such as a missing class or method
     * or a failed invoke, falls back to System.loadLibrary. Returns false only when that fallback
     * throws an Exception or an UnsatisfiedLinkError.
     */
    public static boolean loadPluginByReflection(String libName) {

        try {
            Class<?> clazz = Class.forName("com.tencent.gcloud.plugin.PluginUtils");
            Method me = clazz.getDeclaredMethod("loadLibrary", String.class);
            // The Class object is passed as the receiver: a static method ignores it, while any
            // other method throws here and the System.loadLibrary fallback runs.
            me.invoke(clazz, libName);
        } catch (Exception e) {
            try {
                System.loadLibrary(libName);
            } catch (Exception | UnsatisfiedLinkError e2) {
                e2.printStackTrace();
                return false;
            }
        }

        return true;
    }

    public static boolean loadSO() {
        // When the library is already loaded or a load is in progress, nothing is loaded and the
        // current flag is returned.
        if (!mIsLoadedSO && !mIsLoadingSO) {
            mIsLoadingSO = true;
            MSDKLog.d("try to load MSDKCore.so");

            // Its result is ignored; only MSDKCore's outcome decides mIsLoadedSO.
            loadPluginByReflection("TDataMaster");
            if (loadPluginByReflection("MSDKCore")) {
                mIsLoadedSO = true;
            }

            if (!mIsLoadedSO) {
                Log.d("MSDK", "MSDKCore.so loading failed.");
            }
        } else {
            MSDKLog.d("MSDKCore.so have been loaded");
        }
        // Cleared on both paths, so after a failed load the next call tries again.
        mIsLoadingSO = false;
        return mIsLoadedSO;
    }

    public String getAPN() {
        String result = "";
        if (checkSOLoaded()) {
            result = MSDKDeviceInfo.getAPN();
        }
        return result;
    }

    public String getAppVersion() {
        String result = "";
        if (checkSOLoaded()) {
            result = MSDKDeviceInfo.getAppVersion();
        }
        return result;
    }

    public String getBrand() {
        String result = "";
        result = MSDKDeviceInfo.getBrand();
        return result;
    }

    public String getCPUInfo() {
        String result = "";
        if (checkSOLoaded()) {
            result = MSDKDeviceInfo.getCpuInfo();
        }
        return result;
    }

    public String getChannelExtra() {
        String result = "";
        return MSDKDeviceInfo.getChannelExtra(result);
    }

    public String getCurrentLanguage() {
        // Takes the first locale in the default list, for example "en" for an English locale.
        String result = LocaleList.getDefault().get(0).getLanguage();
        return result;
    }

    /**
     * Looks the version code up through getPackageName, which stays empty until the library is
     * loaded; any exception, including a failed lookup, is logged and yields an empty string.
     */
    public String getGameVersionCode() {
        String versionCodeStr = "";
        try {
            PackageManager pm = MSDKPlatform.getActivity().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionCodeStr = String.valueOf(pi.versionCode);
        } catch (Exception ex) {
            Log.e("getGameVersionCode fail", ex.getMessage());
        }
        return versionCodeStr;
    }

    /**
     * Same lookup as getGameVersionCode but returns versionName, or an empty string on any
     * exception.
     */
    public String getGameVersionName() {
        String versionNameStr = "";
        try {
            PackageManager pm = MSDKPlatform.getActivity().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionNameStr = pi.versionName;
        } catch (Exception ex) {
            Log.e("getGameVersionName fail", ex.getMessage());
        }
        return versionNameStr;
    }

    public String getManufacturer() {
        String result = "";
        result = MSDKDeviceInfo.getManufacturer();
        return result;
    }

    public String getModel() {
        String result = "";
        result = MSDKDeviceInfo.getModel();
        return result;
    }

    public String getPackageName() {
        String result = "";
        if (checkSOLoaded()) {
            result = MSDKDeviceInfo.getPackageName(MSDKPlatform.getActivity());
        }
        return result;
    }

    public String getRAMInfo() {
        String result = "";
        if (checkSOLoaded()) {
            result = MSDKDeviceInfo.getRAMInfo();
        }
        return result;
    }

    public String getROMInfo() {
        String result = "";
        if (checkSOLoaded()) {
            result = MSDKDeviceInfo.getROMInfo();
        }
        return result;
    }

    public float getScreenDPI() {
        float result = 0f;
        if (checkSOLoaded()) {
            result = MSDKDeviceInfo.getScreenDPI();
        }
        return result;
    }

    public String getScreenResolution() {
        String result = "";
        if (checkSOLoaded()) {
            result = MSDKDeviceInfo.getScreenResolution();
        }
        return result;
    }

    /**
     * A fresh random UUID on each call; nothing is cached, so two calls give different values.
     */
    public String getUUID() {
        String result = "";
        result = UUID.randomUUID().toString();
        return result;
    }

    public String getXForwardedFor() {
        String result = "";
        return MSDKDeviceInfo.getXForwardedFor(result);
    }

    public String getXid() {
        String result = "";
        result = MSDKDeviceInfo.getXid();
        return result;
    }

    public boolean isAppInstalled(String appName) {
        boolean result = false;
        if (checkSOLoaded()) {
            result = MSDKDeviceInfo.isAppInstalled(MSDKPlatform.getActivity(), appName);
        }
        return result;
    }

    public boolean isMainThread() {
        // A thread without a looper gets null here, so it reports false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Posts to the activity's UI thread, which then passes both pointers unchanged to the native
     * handler; if the library is not loaded, nothing is posted and the callback never runs.
     */
    public void runOnUIThread(final long callbackPtr, final long argsPtr) {
        if (checkSOLoaded()) {
            MSDKPlatform.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThreadHandler(callbackPtr, argsPtr);
                }
            });
        }
    }

    /**
     * Implemented in the native library; runOnUIThread only reaches it after checkSOLoaded has
     * confirmed the load.
     */
    public native void runOnUiThreadHandler(long callbackPtr, long argsPtr);

}
