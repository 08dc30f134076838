// Stand-in for the older Beacon analytics front (UserAction; not served here). Nothing is
// uploaded: events after initUserAction are kept in memory (last 200) for the registered app key.
package com.tencent.beacon.event;

import android.content.Context;

import com.tencent.beacon.upload.TunnelInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAction {
    public static final List<String> events = new ArrayList<>();
    private static String appKey = "";
    private static String appVersion = "";
    private static boolean initialized;
    private static TunnelInfo tunnel;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setLogAble(boolean logAble, boolean detail) {
    }

    public static void initUserAction(Context context) {
        initialized = true;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static void registerTunnel(TunnelInfo info) {
        tunnel = info;
    }

    /**
     * Unlike Beacon, which uploads events, this stub only keeps the last 200 in memory, ignoring
     * the success, timing, size and upload arguments.
     */
    public static synchronized boolean onUserAction(String eventName, boolean isSucceed, long elapse, long size,
                                                    Map<String, String> params, boolean isRealTime, boolean isImmediatelyUpload) {
        if (!initialized) {
            return false;
        }
        if (events.size() >= 200) {
            events.remove(0);
        }
        events.add(eventName + " " + new HashMap<>(params));
        return true;
    }
}
