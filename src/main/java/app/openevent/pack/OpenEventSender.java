/*
 * Implements OpenEventService by passing each sendEventV3 event name and JSON params unchanged to
 * EventDispatcher.onEventV3.
 */
package app.openevent.pack;

import com.bytedance.sdk.open.aweme.core.OpenEventService;

import org.json.JSONObject;

public class OpenEventSender implements OpenEventService {

    @Override
    public void sendEventV3(String event, JSONObject params) {
        EventDispatcher.onEventV3(event, params);
    }
}
