// Stand-in for the cloud-game SDK's CGStartUserTimeListListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGStartUserTimeListListener {
    void onSuccess(String timeList);
    void onError(int module, int errorCode, int subCode);
}
