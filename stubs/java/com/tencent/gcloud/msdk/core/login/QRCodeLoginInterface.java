// Stand-in for the sign-in SDK core (absent): a login plugin that can also sign in by QR code.
package com.tencent.gcloud.msdk.core.login;

import com.tencent.gcloud.msdk.api.login.MSDKLoginParams;

public interface QRCodeLoginInterface {
    boolean isQRCodeLoginPluginEnabled(String seqID);

    void qrLogin(MSDKLoginParams loginParams);
}
