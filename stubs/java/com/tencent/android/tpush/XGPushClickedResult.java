// Stand-in for the push SDK (absent): a tap on (or removal of) a shown push notification.
package com.tencent.android.tpush;

public class XGPushClickedResult extends XGPushShowedResult {
    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;
    public static final int NOTIFACTION = 0;
    protected int actionType = NOTIFACTION_CLICKED_TYPE;

    public int getActionType() { return actionType; }
}
