// Stand-in for the Douyin open SDK (absent): the host service the SDK hands its analytics events to.
package com.bytedance.sdk.open.aweme.core;

import org.json.JSONObject;

public interface OpenEventService {
    void sendEventV3(String event, JSONObject params);
}
