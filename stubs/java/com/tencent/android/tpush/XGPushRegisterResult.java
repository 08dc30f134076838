// Stand-in for the push SDK (absent): the outcome of registering this device.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    final String token;

    XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() { return token; }
}
