// Stand-in for the Midas payment SDK's entry point (com.tencent.midas.api.APMidasPayAPI), which
// the build cannot have. Billing is not rebuilt: every payment answers unpaid (PAYRESULT_ERROR),
// and a payment without a signed-in user asks for a login.
package com.tencent.midas.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.midas.api.request.APMidasBaseRequest;

public class APMidasPayAPI {
    private static String env = "test";

    public static void setEnv(String environment) {
        env = environment;
    }

    public static void setLogEnable(boolean enable) {
    }

    public static void init(Activity activity, APMidasBaseRequest request) {
    }

    public static void launchPay(Activity activity, APMidasBaseRequest request, final IAPMidasPayCallBack callBack) {
        final boolean needLogin = request == null || TextUtils.isEmpty(request.openId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (needLogin) {
                    callBack.MidasPayNeedLogin();
                    return;
                }
                APMidasResponse response = new APMidasResponse();
                response.resultCode = APMidasResponse.PAYRESULT_ERROR;
                response.payState = APMidasResponse.PAYSTATE_PAYERROR;
                response.resultMsg = "payment service unavailable (" + env + ")";
                callBack.MidasPayCallBack(response);
            }
        });
    }

    public static void closeAll() {
    }

    /** H5 pages' Midas alerts: none is taken over here (-1), so the page shows them as plain alerts. */
    public static int h5PayHook(Activity activity, android.webkit.WebView view, String url, String message,
                                android.webkit.JsResult result) {
        return -1;
    }

    public static void h5PayInit(Activity activity, android.webkit.WebView view) {
    }
}
