// Stand-in for the push SDK (absent): push settings, kept in the app's preferences; the device
// token is made once on registration and kept.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xg_push_standin", Context.MODE_PRIVATE);
    }

    /**
     * The debug and vendor-push settings are only stored. They switch no logging or vendor
     * channel, unlike the SDK's.
     */
    public static void enableDebug(Context context, boolean debug) { prefs(context).edit().putBoolean("debug", debug).apply(); }
    public static void enableOtherPush(Context context, boolean enable) { prefs(context).edit().putBoolean("other_push", enable).apply(); }
    public static void setMiPushAppId(Context context, String id) { prefs(context).edit().putString("mi_id", id).apply(); }
    public static void setMiPushAppKey(Context context, String key) { prefs(context).edit().putString("mi_key", key).apply(); }
    public static void setOppoPushAppId(Context context, String id) { prefs(context).edit().putString("oppo_id", id).apply(); }
    public static void setOppoPushAppKey(Context context, String key) { prefs(context).edit().putString("oppo_key", key).apply(); }

    public static void setNotificationShowEnable(Context context, boolean show) {
        prefs(context).edit().putBoolean("show_notification", show).apply();
    }

    static boolean isNotificationShowEnabled(Context context) {
        return prefs(context).getBoolean("show_notification", true);
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    /**
     * Only stores 0 and leaves the launcher badge alone.
     */
    public static void resetBadgeNum(Context context) {
        prefs(context).edit().putInt("badge", 0).apply();
    }
}
