// Stand-in for the WeChat open SDK (absent): a share's content.
package com.tencent.mm.opensdk.modelmsg;

public class WXNativeGamePageObject implements WXMediaMessage.IMediaObject {
    public boolean isVideo;
    public int videoDuration;
    public String shareData;
    public String gameThumbUrl;
}
