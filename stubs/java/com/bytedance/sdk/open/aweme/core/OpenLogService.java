// Stand-in for the Douyin open SDK (absent): host logging the SDK writes to.
package com.bytedance.sdk.open.aweme.core;

public interface OpenLogService {
    void e(String tag, String messages);

    void d(String tag, String messages);

    void w(String tag, String messages);

    void i(String tag, String messages);
}
