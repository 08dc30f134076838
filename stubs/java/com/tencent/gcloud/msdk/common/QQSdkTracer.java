// Stand-in for the sign-in SDK core (absent): the log the core gives the QQ SDK.
package com.tencent.gcloud.msdk.common;

import com.tencent.gcloud.msdk.tools.MSDKLog;

public class QQSdkTracer {
    public void log(String msg) {
        MSDKLog.d("QQSDK " + msg);
    }
}
