// Stand-in for the Beacon analytics SDK's configuration (not served by any registry here): holds
// the hosts the calls set; BeaconReport keeps events in memory and uploads nothing.
package com.tencent.beacon.event.open;

public class BeaconConfig {
    public final String uploadHost;
    public final String configHost;
    public final boolean needInitQimei;

    BeaconConfig(Builder builder) {
        uploadHost = builder.uploadHost;
        configHost = builder.configHost;
        needInitQimei = builder.needInitQimei;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        String uploadHost = "";
        String configHost = "";
        boolean needInitQimei = true;

        public Builder setUploadHost(String host) {
            uploadHost = host;
            return this;
        }

        public Builder setConfigHost(String host) {
            configHost = host;
            return this;
        }

        public Builder setNeedInitQimei(boolean need) {
            needInitQimei = need;
            return this;
        }

        public BeaconConfig build() {
            return new BeaconConfig(this);
        }
    }
}
