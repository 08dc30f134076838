/*
 * Static Android helpers: bit-flag tests on an int code, storage directory lookups, navigation-bar
 * detection, and opening a URL through an ACTION_VIEW intent. getCacheDirPath and getAppDirPath
 * both delegate to getExternalDataDir, which behaves differently depending on the write-storage
 * permission check. hasNavigationBar and mNavigationBarHeight hold their defaults, true and 0,
 * until initCheckNavigationBar runs with an Activity. getModeCode returns FLAG_2, so for that code
 * isFlagTwoSet and hasAnyFlag hold and isFlagOneSet does not.
 */
package com.h3d.x51app.framework.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;

import app.log.Logger2;

import java.io.File;
import java.util.Objects;

/**
 *
 * 类描述：移动端工具类  class MobileUtils
 */
public class MobileUtils {
    public static final String TAG = "MobileUtils";

    /**
     * Both constants are masks; as testBit positions, FLAG_1 would read the bit of value
     * 2 and FLAG_2 the bit of value 4.
     */
    public static final int FLAG_1 = 1 << 0;
    public static final int FLAG_2 = 1 << 1;

    /** 取 _code 中以 _flag 为位序号的那一位 */
    public static final int testBit(final int _code, final int _flag) {
        // Because << binds tighter than &, this is _code & (1 << _flag), and it returns the masked
        // value rather than 0 or 1: testBit(6, 1) gives 6 & 2 = 2, and testBit(6, 0) gives 0.
        return _code & 1 << _flag;
    }

    public static final boolean isFlagTwoSet(final int _code) {
        return (_code & FLAG_2) != 0;
    }

    public static final boolean hasAnyFlag(final int _code) {
        // Code 3 sets both masks and code 4 sets neither, so hasAnyFlag(4) is false.
        return isFlagOneSet(_code) || isFlagTwoSet(_code);
    }

    public static final boolean isFlagOneSet(final int _code) {
        return (_code & FLAG_1) != 0;
    }


    /**
     * 判断外存是否可用
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other
            // states, but all we
            // need to know is we can neither read nor write
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }
        // A non-short-circuit & of two booleans is true only in the MEDIA_MOUNTED case, so a
        // read-only mount returns false even though it is readable.
        return mExternalStorageWriteable & mExternalStorageAvailable;
    }


    /**
     * 获取外部数据存储路径（获取不到时创建）
     */
    public static String getExternalDataDir(Context mContext, String dircetoryName) {
        // A null directory returns null, with or without the permission.
        if (PermissionManager.getInstance().hasWriteStoragePermission()) {
            File file = null;
            file = mContext.getExternalFilesDir(dircetoryName);
            if (file == null) {
                Logger2.logError(TAG, "getDataDirExternal file == null dircetoryName:" + dircetoryName);
                return null;
            }

            // With permission, a missing directory is created; a failed mkdirs, or a path that
            // exists as a file, is only logged, and the path is still returned.
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    Logger2.logInfo(TAG, "getDataDirExternal !file.mkdirs() dircetoryName:" + dircetoryName);
                }
            } else if (!file.isDirectory()) {
                Logger2.logInfo(TAG, "getDataDirExternal !file.isDirectory() dircetoryName:" + dircetoryName);
            }

            String dircetoryPath = file.getAbsolutePath();
            Logger2.logInfo(TAG, "getDataDirExternal filePath:" + dircetoryPath);
            return dircetoryPath;

        } else {
            // Without permission, the path is resolved but not created or checked, and a null File
            // becomes null.
            File file = mContext.getExternalFilesDir(dircetoryName);
            return file == null ? null : file.getAbsolutePath();
        }


    }

    public static String getFilesDirPath(Context mContext) {
        File file = mContext.getFilesDir();
        return file.getAbsolutePath();
    }


    /**
     * Shared mutable state written by initCheckNavigationBar. A later call that finds no bar
     * clears the flag but leaves the previous height in place.
     */
    public static boolean hasNavigationBar = true;
    public static int mNavigationBarHeight = 0;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void initCheckNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        int realHeightPixels = realMetrics.heightPixels;
        int realWidthPixels = realMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        // A bar is assumed when the real display exceeds the app area in either dimension: real
        // 1080x2400 against 1080x2270 leaves a 130 px height gap, so the flag becomes true.
        hasNavigationBar = realWidthPixels - widthPixels > 0 || realHeightPixels - heightPixels > 0;
        if (hasNavigationBar) {
            mNavigationBarHeight = getNavigationBarHeight(activity);
            Logger2.logDebug(TAG, "(initCheckNavigationBar) : mNavigationBarHeight:"
                    + mNavigationBarHeight);
        }
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // This reads the platform's configured dimension, so the value comes back whether or not a
        // bar is shown; it is 0 when the resource is absent.
        int resourceId = resources.getIdentifier("navigation_bar_height","dimen", "android");
        if (resourceId > 0) {
            int height = resources.getDimensionPixelSize(resourceId);
            return height;
        }
        return 0;
    }

    public static int getModeCode() {
        return FLAG_2;
    }


    /**
     * 打开url
     *
     * @param isFinish 是否finish activity
     */
    public static void openUrlOptionalFinish(String url, Activity activity, boolean isFinish) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the viewer run in its own task rather than on top of the caller's.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Logger2.logInfo("intent", uri + it.toString());
        // A null activity makes the whole call a no-op apart from the log line above.
        if (null != activity) {
            // If nothing handles the URI the error is logged and finish still runs.
            try {
                activity.startActivity(it);
            } catch (ActivityNotFoundException e) {
                Logger2.logError(TAG, "openUrlOptionalFinish no activity for:" + uri);
            }
            if (isFinish) activity.finish();
        }
    }

    public static void openUrl(String url, Activity activity) {
        // The calling activity is always finished after the launch attempt.
        openUrlOptionalFinish(url, activity, true);
    }

    public static String getCacheDirPath(Context context, String directoryName) {
        // This gives the same result as getAppDirPath for the same name: an external files
        // directory, not a cache directory.
        return getExternalDataDir(context, directoryName);
    }

    public static String getAppDirPath(Context context, String directoryName) {
        return getExternalDataDir(context, directoryName);
    }
}
