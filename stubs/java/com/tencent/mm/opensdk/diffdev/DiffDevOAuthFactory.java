// Stand-in for the WeChat open SDK (absent). The QR code is fetched from WeChat's server, which is
// not rebuilt: a session that cannot reach it reports WechatAuth_Err_NetworkErr.
package com.tencent.mm.opensdk.diffdev;

import android.os.Handler;
import android.os.Looper;

public class DiffDevOAuthFactory {
    public static IDiffDevOAuth getDiffDevOAuth() {
        return new IDiffDevOAuth() {
            private OAuthListener listener;

            @Override
            public boolean auth(String appId, String scope, String nonceStr, String timestamp, String signature, OAuthListener l) {
                listener = l;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listener != null) listener.onAuthFinish(OAuthErrCode.WechatAuth_Err_NetworkErr, null);
                });
                return true;
            }

            @Override
            public boolean stopAuth() {
                return true;
            }

            @Override
            public void addListener(OAuthListener l) {
                listener = l;
            }

            @Override
            public void removeListener(OAuthListener l) {
                if (listener == l) listener = null;
            }

            @Override
            public void removeAllListeners() {
                listener = null;
            }

            @Override
            public void detach() {
                listener = null;
            }
        };
    }
}
