// Stand-in for the cloud-game SDK's CGTouristAuthorizedResultListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGTouristAuthorizedResultListener {
    void onSuccess(String openId, String userId, String startToken, int userType, int openType);
    void onError(int module, int errorCode, int subCode);
}
