// Stand-in for the sign-in SDK core (absent): the parameters the core hands a plugin call.
package com.tencent.gcloud.msdk.api;

public class MSDKBaseParams {
    public int methodID;
    public String seqID;
    public String channel;
    public String subChannel;
    public String extraJson;
}
