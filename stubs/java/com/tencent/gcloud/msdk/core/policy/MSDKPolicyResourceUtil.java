// Stand-in for the sign-in SDK core (absent): finds the consent screens' resources by name.
package com.tencent.gcloud.msdk.core.policy;

import android.content.Context;

public class MSDKPolicyResourceUtil {
    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
