// Stand-in for the Douyin open SDK (absent): the set-up handed to OpenSdkInitializer.
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

import com.bytedance.sdk.open.aweme.core.OpenHostInfoService;
import com.bytedance.sdk.open.aweme.core.OpenHostTicketService;
import com.bytedance.sdk.open.aweme.core.OpenLogService;

public class DouYinOpenSDKConfig {
    public Context context;
    public String clientKey;
    public OpenLogService logService;
    public Object networkService;
    public Object imageService;
    public OpenHostInfoService hostInfoService;
    public OpenHostTicketService hostTicketService;
    public boolean autoStartTracker;

    public static class Builder {
        private final DouYinOpenSDKConfig config = new DouYinOpenSDKConfig();

        public Builder context(Context context) {
            config.context = context.getApplicationContext();
            return this;
        }

        public Builder clientKey(String clientKey) {
            config.clientKey = clientKey;
            return this;
        }

        public Builder logService(OpenLogService service) {
            config.logService = service;
            return this;
        }

        public Builder networkService(Object service) {
            config.networkService = service;
            return this;
        }

        public Builder imageService(Object service) {
            config.imageService = service;
            return this;
        }

        public Builder hostInfoService(OpenHostInfoService service) {
            config.hostInfoService = service;
            return this;
        }

        public Builder autoStartTracker(boolean start) {
            config.autoStartTracker = start;
            return this;
        }

        public Builder hostTicketService(OpenHostTicketService service) {
            config.hostTicketService = service;
            return this;
        }

        public DouYinOpenSDKConfig build() {
            return config;
        }
    }
}
