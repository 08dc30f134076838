// Stand-in for the cloud-game SDK's crash-report helper (com.tencent.start.sdk.utils.BuglyUtils),
// missing from the tree; the crash-report service is not here, so both calls go to the log.
package com.tencent.start.sdk.utils;

import android.content.Context;
import android.util.Log;

public class BuglyUtils {
    private static final String TAG = "BuglyUtils";

    public static void postCatchedException(Throwable e) {
        Log.w(TAG, "caught", e);
    }

    public static void putUserData(Context context, String key, String value) {
        Log.i(TAG, key + "=" + value);
    }
}
