// Stand-in for the cloud-game SDK's CGStartMiniProgramQrCodeListener (com.tencent.start.sdk.listener), which is missing from
// the tree: the callbacks that StartSdk calls and the UI implements.
package com.tencent.start.sdk.listener;

public interface CGStartMiniProgramQrCodeListener {
    void onSuccess(int expire, String qrCode);
    void onError(int module, int errorCode, int subCode);
}
