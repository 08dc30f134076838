// Stand-in for the cloud-game SDK's CGAreaSupportedListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGAreaSupportedListener {
    void onSuccess(boolean available);
    void onError(int module, int errorCode, int subCode);
}
