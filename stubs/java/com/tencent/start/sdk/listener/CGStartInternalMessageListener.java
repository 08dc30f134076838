// Stand-in for the cloud-game SDK's CGStartInternalMessageListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGStartInternalMessageListener {
    void onSuccess(int latestMailIdx, int unReadCnt, int totalCnt, boolean needPullMail);
    void onError(int module, int errorCode, int subCode);
}
