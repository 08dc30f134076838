// Stand-in for the Douyin open SDK (absent): facts about the host app.
package com.bytedance.sdk.open.aweme.core;

import android.util.SparseArray;

public interface OpenHostInfoService {
    String getAppId();

    String getVersionName();

    String getVersionCode();

    String getUpdateVersionCode();

    SparseArray<String> extraInfo();

    String getAppName();

    String getChannel();

    String getDeviceId();

    String getInstallId();
}
