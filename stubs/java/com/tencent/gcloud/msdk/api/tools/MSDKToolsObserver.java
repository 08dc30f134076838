// Stand-in for the sign-in SDK core (absent): receives tools results.
package com.tencent.gcloud.msdk.api.tools;

public interface MSDKToolsObserver {
    void onToolsRetNotify(MSDKToolsRet ret);
}
