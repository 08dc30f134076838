// Stand-in for the cloud-game SDK's CGStartChildProtectListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGStartChildProtectListener {
    void onOK();
    void onProtectInstruction(int type, String title, String msg, String url, int modal, String ruleName, String traceId);
    void onError(int module, int errorCode, int subCode);
}
