// Stand-in for the sign-in SDK core (absent): reads the application's manifest meta-data.
package com.tencent.gcloud.msdk.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataUtils {
    public static String readFromAppLN(Context context, String key, String defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object v = info.metaData == null ? null : info.metaData.get(key);
            return v == null ? defaultValue : String.valueOf(v);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }
}
