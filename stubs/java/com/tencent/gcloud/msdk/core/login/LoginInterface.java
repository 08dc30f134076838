// Stand-in for the sign-in SDK core (absent): what a channel's login plugin does.
package com.tencent.gcloud.msdk.core.login;

import com.tencent.gcloud.msdk.api.MSDKBaseParams;
import com.tencent.gcloud.msdk.api.login.MSDKLoginParams;

public interface LoginInterface {
    void login(MSDKLoginParams loginParams);

    void logout(MSDKBaseParams baseParams);
}
