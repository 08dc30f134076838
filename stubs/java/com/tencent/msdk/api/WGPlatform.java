// Stand-in for the older sign-in SDK generation (absent): QQ sharing and the activity lifecycle calls
// it takes. No QQ client is reached here: a share is only logged.
package com.tencent.msdk.api;

import android.app.Activity;
import android.util.Log;

public final class WGPlatform {
    private static final String TAG = "WGPlatform";

    private WGPlatform() {
    }

    public static void WGSendToQQ(eQQScene scene, String title, String desc, String url, String imgUrl,
                                  int imgUrlLen, String extInfo, String messageExt) {
        Log.i(TAG, "share to " + scene + ": " + title + " " + url);
    }

    public static void onResume() {
    }

    public static void onStop() {
    }

    public static void onRestart() {
    }

    public static void onDestory(Activity activity) {
    }
}
