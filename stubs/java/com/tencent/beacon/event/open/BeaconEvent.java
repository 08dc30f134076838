// Stand-in for the Beacon analytics SDK's event (not served here): an event code, its parameters
// and the app key, as built by the callers.
package com.tencent.beacon.event.open;

import java.util.HashMap;
import java.util.Map;

public class BeaconEvent {
    public final String code;
    public final Map<String, String> params;
    public final String appKey;

    BeaconEvent(Builder builder) {
        code = builder.code;
        params = builder.params;
        appKey = builder.appKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        String code = "";
        Map<String, String> params = new HashMap<>();
        String appKey = "";

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withParams(Map<String, String> params) {
            this.params = new HashMap<>(params);
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public BeaconEvent build() {
            return new BeaconEvent(this);
        }
    }
}
