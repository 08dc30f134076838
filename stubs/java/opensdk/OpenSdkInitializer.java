// Stand-in for the Douyin open SDK's initializer (absent): keeps the host's set-up for SessionApi.
package opensdk;

import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;

public class OpenSdkInitializer {
    private static DouYinOpenSDKConfig config;

    public static void init(DouYinOpenSDKConfig sdkConfig) {
        config = sdkConfig;
    }

    public static DouYinOpenSDKConfig getConfig() {
        return config;
    }
}
