// Stand-in for the cloud-game SDK's CGStartRedirectUrlListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGStartRedirectUrlListener {
    void onSuccess(String redirectUrl, int expired);
    void onError(int module, int errorCode, int subCode);
}
