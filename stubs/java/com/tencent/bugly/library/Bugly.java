// Stand-in for the crash and performance reporting SDK (not served here). Replaces
// com.tencent.bugly.library.Bugly: nothing is sent anywhere; reports and settings go to the log.
package com.tencent.bugly.library;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Bugly {
    private static final String TAG = "Bugly";
    private static BuglyBuilder builder;

    public static void init(Context context, BuglyBuilder buglyBuilder) {
        builder = buglyBuilder;
        Log.i(TAG, "init appVersion=" + buglyBuilder.appVersion + " userId=" + buglyBuilder.userId);
    }

    public static boolean isInitialized() {
        return builder != null;
    }

    /**
     * Unlike Bugly, which uploads this report, the stub only writes it to the warning log.
     */
    public static void postException(int category, String errorType, String errorMsg, String stack,
                                     Map<String, String> extraInfo) {
        Log.w(TAG, "exception category=" + category + " type=" + errorType + " msg=" + errorMsg
                + (extraInfo == null ? "" : " extra=" + extraInfo) + "\n" + stack);
    }

    public static void setTestLabels(String labels) {
        Log.i(TAG, "test labels " + labels);
    }

    public static void updateUniqueId(Context context, String uniqueId) {
        Log.i(TAG, "unique id " + uniqueId);
    }

    public static void updateAppChannel(Context context, String channel) {
        Log.i(TAG, "channel " + channel);
    }
}
