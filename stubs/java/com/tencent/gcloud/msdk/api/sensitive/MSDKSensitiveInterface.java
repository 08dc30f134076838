// Stand-in for the sign-in SDK core (absent): a plugin told whether it may collect device details.
package com.tencent.gcloud.msdk.api.sensitive;

public interface MSDKSensitiveInterface {
    void setCouldCollectSensitiveInfo(boolean couldCollect);

    void setSensitiveInfo(String jsonString);
}
