// Stand-in for the Douyin open SDK (absent): answer of a host service.
package com.bytedance.sdk.open.aweme.core;

public interface OpenCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String message);
}
