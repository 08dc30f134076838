// Stand-in for the WeChat open SDK (absent): the state shared with a status post.
package com.tencent.mm.opensdk.modelmsg;

public class WXStateSceneDataObject {
    public String stateId;
    public String stateTitle;
    public String token;
    public IWXStateJumpInfo stateJumpInfo;
}
