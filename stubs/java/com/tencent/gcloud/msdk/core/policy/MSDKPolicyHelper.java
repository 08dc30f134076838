// Stand-in for the sign-in SDK core (absent): helpers of the consent screens.
package com.tencent.gcloud.msdk.core.policy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

public class MSDKPolicyHelper {
    /** The activity's own manifest meta-data; an empty bundle when it has none. */
    public static Bundle getMetaDataInActivity(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            MSDKPolicyLog.e("no meta-data: " + e.getMessage());
        }
        return new Bundle();
    }

    public static boolean isFileExist(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).exists();
    }

    public static byte[] readFileFromAssets(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (Exception e) {
            MSDKPolicyLog.e("readFileFromAssets " + fileName + " : " + e.getMessage());
            return null;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean hasPermissionInManifest(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) if (p.equals(permission)) return true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    /** Starts the named activity with the extras of the given intent. */
    public static void gotoActivityByName(Activity activity, String className, Intent from) {
        if (className == null || className.isEmpty()) {
            MSDKPolicyLog.e("no target activity");
            return;
        }
        Intent intent = new Intent().setClassName(activity, className);
        if (from != null && from.getExtras() != null) intent.putExtras(from.getExtras());
        activity.startActivity(intent);
    }
}
