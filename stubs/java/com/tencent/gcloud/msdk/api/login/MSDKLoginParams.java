// Stand-in for the sign-in SDK core (absent): a login call as the core hands it to a channel plugin.
package com.tencent.gcloud.msdk.api.login;

import com.tencent.gcloud.msdk.api.MSDKBaseParams;

public class MSDKLoginParams extends MSDKBaseParams {
    public String permissions;
}
