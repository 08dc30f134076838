// Stand-in for the push SDK (absent): a pushed message that the app handles itself (no notification).
package com.tencent.android.tpush;

public class XGPushTextMessage {
    protected long msgId;
    protected String title;
    protected String content;
    protected String customContent;

    public long getMsgId() { return msgId; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getCustomContent() { return customContent; }
    public int getPushChannel() { return 100; }
}
