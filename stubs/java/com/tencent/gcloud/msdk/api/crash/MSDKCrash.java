// Stand-in for the sign-in SDK's crash module (absent): an exception report goes to the log.
package com.tencent.gcloud.msdk.api.crash;

import android.util.Log;

import java.util.Map;

public class MSDKCrash {
    public static void reportException(int type, String exceptionName, String exceptionMsg, String exceptionStack,
                                       Map<String, String> extInfo) {
        Log.w("MSDKCrash", "exception type=" + type + " name=" + exceptionName + " msg=" + exceptionMsg
                + (extInfo == null ? "" : " ext=" + extInfo) + "\n" + exceptionStack);
    }
}
