/*
 * Static helpers for the policy screens: reading the calling activity's manifest meta-data,
 * starting an activity by class name, reading asset bytes, showing short toasts, checking whether
 * a file exists and checking requested permissions. Two meta-data flags steer behavior:
 * MSDK_POLICY_DEBUG is read by isDebug, and IS_MSDK_V5 chooses how isFileExist resolves a relative
 * path. The methods that touch the package manager, class loading or assets catch and log their
 * own failures. They return an empty Bundle, null or false instead of throwing.
 */
package com.tencent.gcloud.msdk.core.policy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.h3d.x51gameapp.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UserPolicyHelper {
    /**
     * Meta-data key; when absent, isFileExist takes the V5 path because its default is true.
     */
    public static final String IS_MSDK_V5 = "IS_MSDK_V5";
    public static final String MSDK_POLICY_ACTIVITY_TAG = "MSDKPolicyActivity";
    /**
     * Meta-data key read by isDebug; when absent, the default is false.
     */
    public static final String MSDK_POLICY_DEBUG = "MSDK_POLICY_DEBUG";

    /**
     * Returns an empty Bundle when there is no meta-data or the lookup fails, so callers can read
     * keys with defaults and skip null checks. A context that is not an Activity fails the cast
     * inside the try, which is logged and also yields the empty Bundle.
     */
    public static Bundle getMetaDataInActivity(Context activityContext) {
        try {
            // Without PackageManager.GET_META_DATA, metaData stays null.
            ActivityInfo aInfo = ((Activity) activityContext).getPackageManager().getActivityInfo(((Activity) activityContext).getComponentName(), PackageManager.GET_META_DATA);
            if (aInfo.metaData != null) {
                return aInfo.metaData;
            }
        } catch (Exception e) {
            LogUtils.error(MSDK_POLICY_ACTIVITY_TAG, e.getMessage());
        }
        return new Bundle();
    }

    /**
     * An unknown class name or a failed start is only logged at debug level, so the caller gets no
     * signal that it failed.
     */
    public static void gotoActivityByName(Context activityContext, String className, Intent data) {
        LogUtils.debug(MSDK_POLICY_ACTIVITY_TAG, "gotoActivityByName : " + className);
        try {
            Class activity = Class.forName(className);
            Intent intent = new Intent(activityContext, activity);
            intent.putExtras(data);
            activityContext.startActivity(intent);
        } catch (Exception e) {
            LogUtils.debug(MSDK_POLICY_ACTIVITY_TAG, e.getMessage());
        }
    }

    /**
     * The array is sized from available() and returned. If opening the asset throws, data is never
     * assigned and null is returned.
     */
    public static byte[] readFileFromAssets(Context context, String relPath) {
        InputStream is = null;
        byte[] data = null;
        try {
            is = context.getAssets().open(relPath);
            data = new byte[is.available()];
            if (is.read(data) == -1) {
                LogUtils.error(MSDK_POLICY_ACTIVITY_TAG, "read from asset error");
            }
            is.close();
            return data;
        } catch (IOException e) {
            LogUtils.error(MSDK_POLICY_ACTIVITY_TAG, e.getMessage());
            // The stream is closed here because the close in the try block was skipped.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    LogUtils.error(MSDK_POLICY_ACTIVITY_TAG, e.getMessage());
                }
            }
        }
        return data;
    }

    public static void showToast(Context context, String msg) {
        // The application context keeps the toast from holding the caller's activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isDebug(Context context) {
        Bundle metaData = getMetaDataInActivity(context);
        return metaData.getBoolean(MSDK_POLICY_DEBUG, false);
    }

    /**
     * Example: with no meta-data, a relative "a.db" that is not an existing file resolves under
     * getFilesDir() and is then checked for existence.
     */
    public static boolean isFileExist(Context context, String filePath) {
        Bundle metaData = getMetaDataInActivity(context);
        boolean msdkV5 = metaData.getBoolean(IS_MSDK_V5, true);
        File file = msdkV5 ? getAbsoluteFilePathV5(context, filePath) : getAbsoluteFilePathV3(context, filePath);
        return file.exists();
    }

    /**
     * A path that already names an existing regular file is used as is. Otherwise the path is
     * resolved through the app's database directory.
     */
    private static File getAbsoluteFilePathV3(Context context, String filePath) {
        File result = new File(filePath);
        if (!result.isFile()) {
            String absPath = context.getDatabasePath(filePath).toString();
            return new File(absPath);
        }
        return result;
    }

    /**
     * Same first check as V3, but the fallback joins filePath onto the app's internal files
     * directory with a separator.
     */
    private static File getAbsoluteFilePathV5(Context context, String filePath) {
        File result = new File(filePath);
        if (!result.isFile()) {
            String absPath = context.getFilesDir().toString() + File.separator + filePath;
            return new File(absPath);
        }
        return result;
    }

    /**
     * Matches the exact permission string against what the manifest requests, not against what was
     * granted. A null list, a failed lookup or no match all give false.
     */
    public static boolean hasPermissionInManifest(Context context, String permissionName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    if (p.equals(permissionName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.error(MSDK_POLICY_ACTIVITY_TAG, e.getMessage());
        }
        return false;
    }
}
