// Stand-in for the push SDK (absent): a pushed message that was shown as a notification.
package com.tencent.android.tpush;

public class XGPushShowedResult extends XGPushTextMessage {
    protected int notificationId;

    public int getNotifactionId() { return notificationId; }
}
