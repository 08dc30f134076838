// Stand-in for the sign-in SDK core (absent): account calls of the e-mail (Passport) channel. The
// maker's account server is not rebuilt: the calls answer retCode 3 (not supported).
package com.tencent.gcloud.msdk.api.account;

import android.os.Handler;
import android.os.Looper;

public class MSDKAccount {
    public static final int METHOD_REQUEST_VERIFY_CODE = 1001;
    public static final int METHOD_GET_RECEIVE_EMAIL = 1005;

    private static MSDKAccountObserver sObserver;

    public static void setAccountObserver(MSDKAccountObserver observer) {
        sObserver = observer;
    }

    private static void notSupported(int method) {
        final MSDKAccountRet ret = new MSDKAccountRet(method, 3, "account server not available", -1, "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sObserver != null) sObserver.onAccountNotify(ret);
        });
    }

    public static void requestVerifyCode(String channel, String account, int codeType, int accountType, String langType, String areaCode, String extraJson) {
        notSupported(METHOD_REQUEST_VERIFY_CODE);
    }

    public static void getReceiveEmail(String channel, String account, int accountType, String langType, String areaCode, String extraJson) {
        notSupported(METHOD_GET_RECEIVE_EMAIL);
    }
}
