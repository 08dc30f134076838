/*
 * Collects analytics events and sends them either through the native library as a JSON string or
 * straight to the Beacon reporting SDK. A process-wide extraInfo map holds key/value pairs
 * registered at any time with addExtraInfo. Each reportBeacon call serialises a snapshot of that
 * map into the event's "start_extra_info" parameter. reportCommonEvent packs four fields into a
 * map and sends it through reportNative. toJsonString is the hand-written serializer used for that
 * snapshot.
 */
package com.tencent.start.sdk.analytics;

import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.beacon.event.open.EventResult;
import com.tencent.start.sdk.jni.StartNativeManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class EventReporter {
    public static final  String              SYSINFO_EVENT    = "EVENT_SYSINFO";
    public static final  String              COMMON_EVENT     = "EVENT_COMMON";
    public static final  String              ERROR_CODE_EVENT = "EVENT_ERROR_CODE";
    /**
     * Shared by every caller and mutated at runtime; every read and write in this class
     * synchronizes on the map itself because HashMap is not thread-safe.
     */
    public static final  Map<String, String> extraInfo        = new HashMap();

    public EventReporter() {
    }

    public static void addExtraInfo(String key, String value) {
        synchronized(extraInfo) {
            extraInfo.put(key, value);
        }
    }

    /**
     * An absent or empty params map becomes an empty string rather than "{}", so the native side
     * sees no payload at all; otherwise the map goes through JSONObject, which escapes keys and
     * values.
     */
    public static void reportNative(String eventCode, Map<String, String> params) {
        String json = "";
        if (params != null && params.size() != 0) {
            JSONObject object = new JSONObject(params);
            json = object.toString();
        }

        StartNativeManager.nativeBeaconReport(eventCode, json);
    }

    public static void reportCommonEvent(int eventId, int eventCode, String data, String ext) {
        // Both ints are stored as decimal strings because the map is serialised as string values,
        // e.g. eventId 7 becomes "7".
        HashMap params = new HashMap();
        params.put("start_event_id", String.valueOf(eventId));
        params.put("start_event_code", String.valueOf(eventCode));
        params.put("start_event_data", data);
        params.put("start_event_ext", ext);
        reportNative("EVENT_COMMON", params);
    }

    /**
     * Writes "start_extra_info" into the caller's own map, so params must be non-null and mutable,
     * and any existing entry under that key is overwritten.
     */
    public static EventResult reportBeacon(String eventCode, Map<String, String> params) {
        // The lock covers only serialisation, so a concurrent addExtraInfo lands either wholly
        // before or wholly after this snapshot.
        synchronized(extraInfo) {
            params.put("start_extra_info", toJsonString(extraInfo));
        }

        BeaconEvent event = BeaconEvent.builder().withCode(eventCode).withParams(params).withAppKey("YOUR_BEACON_APP_KEY").build();
        return BeaconReport.getInstance().report(event);
    }

    // Values that already start with "{" are embedded as raw JSON, all others are quoted.
    public static String toJsonString(Map<String, String> map) {
        // A null map yields "{}". Otherwise each entry becomes "key":value followed by a comma, in
        // the map's iteration order, with no escaping of keys or values.
        if (map == null) {
            return "{}";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("{");
            Iterator iterator = map.entrySet().iterator();

            while(iterator.hasNext()) {
                java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
                String value;
                // For example, {"a"→"1", "b"→"{\"x\":2}"} produces {"a":"1","b":{"x":2}}, because
                // the second value is inserted unquoted.
                if (((String)entry.getValue()).startsWith("{")) {
                    value = (String)entry.getValue();
                } else {
                    value = "\"" + (String)entry.getValue() + "\"";
                }

                StringBuilder pair = new StringBuilder();
                pair.append("\"");
                pair.append((String)entry.getKey());
                pair.append("\":");
                pair.append(value);
                pair.append(",");
                builder.append(pair.toString());
            }

            // replace the trailing comma; an empty map only has the opening brace
            if (builder.length() > 1) {
                // A length above 1 means at least one pair was written, so the last character is a
                // comma and is swapped for the closing brace; with no pairs the builder holds only
                // "{" and gets "}" appended, giving "{}".
                builder.replace(builder.length() - 1, builder.length(), "}");
            } else {
                builder.append("}");
            }
            return builder.toString();
        }
    }
}
