// Stand-in for the cloud-game SDK's HTTP hook (com.tencent.start.sdk.StartHttpRequestInterface),
// missing from the tree: the app hands the SDK its HTTP client through it (KoinHttpRequest).
// Each call answers (body, HTTP status).
package com.tencent.start.sdk;

import android.util.Pair;

public interface StartHttpRequestInterface {
    Pair<String, Integer> get(String url, String cookie, int retry, int readwriteTimeout);

    Pair<String, Integer> post(String url, String body, String cookie, String host, int retry, int readwriteTimeout);
}
