// Stand-in for the cloud-game SDK's CGInitResultListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGInitResultListener {
    void onSuccess();
    void onError(int module, int errorCode, int subCode);
}
