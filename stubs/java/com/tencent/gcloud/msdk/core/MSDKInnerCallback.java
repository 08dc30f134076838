// Stand-in for the sign-in SDK core (absent): a callback for the core's own asynchronous helpers.
package com.tencent.gcloud.msdk.core;

import com.tencent.gcloud.msdk.api.MSDKRet;

public abstract class MSDKInnerCallback<T> {
    protected String seqID;

    public MSDKInnerCallback() {
    }

    public MSDKInnerCallback(String seqID) {
        this.seqID = seqID;
    }

    public abstract void onResult(MSDKRet ret);

    public abstract void onNotify(T result);
}
