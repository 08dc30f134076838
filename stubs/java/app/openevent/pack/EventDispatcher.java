// Stand-in for the Douyin open SDK's event dispatcher (the SDK's analytics, absent here), which
// MainActivity starts with the other share SDKs and OpenEventSender hands the SDK's events to.
// There is no collector to send them to: each event is written to the log.
package app.openevent.pack;

import android.util.Log;

import org.json.JSONObject;

public class EventDispatcher {
    private static boolean started;

    public static void init() {
        started = true;
    }

    public static void onEventV3(String event, JSONObject params) {
        if (started) {
            Log.d("EventDispatcher", event + " " + params);
        }
    }
}
