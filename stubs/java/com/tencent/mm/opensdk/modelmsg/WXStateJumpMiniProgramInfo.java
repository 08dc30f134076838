// Stand-in for the WeChat open SDK (absent): a status post leading to a mini program.
package com.tencent.mm.opensdk.modelmsg;

public class WXStateJumpMiniProgramInfo implements IWXStateJumpInfo {
    public String username;
    public String path;
    public int miniProgramType;
}
