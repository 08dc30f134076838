// Stand-in for the sign-in SDK core (absent): receives account results.
package com.tencent.gcloud.msdk.api.account;

public interface MSDKAccountObserver {
    void onAccountNotify(MSDKAccountRet accountRet);
}
