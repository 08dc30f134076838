// Stand-in for the WeChat open SDK (absent): a status post leading to a page.
package com.tencent.mm.opensdk.modelmsg;

public class WXStateJumpUrlInfo implements IWXStateJumpInfo {
    public String jumpUrl;
}
