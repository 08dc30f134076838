// Stand-in for the sign-in SDK core (absent): the consent screens' log.
package com.tencent.gcloud.msdk.core.policy;

import android.util.Log;

public class MSDKPolicyLog {
    private static final String TAG = "MSDKPolicy";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
