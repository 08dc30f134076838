// Stand-in for the cloud-game SDK's CGStartFeedbackUrlListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGStartFeedbackUrlListener {
    void onSuccess(String feedbackUrl);
    void onError(int module, int errorCode, int subCode);
}
