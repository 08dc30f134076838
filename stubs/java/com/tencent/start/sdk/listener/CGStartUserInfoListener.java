// Stand-in for the cloud-game SDK's CGStartUserInfoListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGStartUserInfoListener {
    void onSuccess(String userInfo);
    void onError(int module, int errorCode, int subCode);
}
