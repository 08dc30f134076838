// Stand-in for the cloud-game SDK's CGStartLoginQRCodeListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGStartLoginQRCodeListener {
    void onSuccess(String codeUrl, String stateUrl, String key, int expired, int loopSec);
    void onError(int module, int errorCode, int subCode);
}
