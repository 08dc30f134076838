// Stand-in for the WeChat open SDK (absent): a share's content.
package com.tencent.mm.opensdk.modelmsg;

public class WXGameVideoFileObject implements WXMediaMessage.IMediaObject {
    public String filePath;
    public String videoUrl;
    public String thumbUrl;
}
