// Stand-in for the push SDK (absent): the app's push receiver. The stand-in XGPushManager sends it
// the SDK's broadcasts (register result, text message, notification shown, notification tapped),
// which onReceive turns into the callbacks below; after a tap it starts the launch intent the tap carries.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra("kind");
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            XGPushTextMessage m = new XGPushTextMessage();
            XGPushManager.fill(m, intent);
            onTextMessage(context, m);
        } else if ("register".equals(kind)) {
            int code = intent.getIntExtra("code", 0);
            onRegisterResult(context, code, new XGPushRegisterResult(intent.getStringExtra("token")));
        } else if ("unregister".equals(kind)) {
            onUnregisterResult(context, intent.getIntExtra("code", 0));
        } else if ("showed".equals(kind)) {
            XGPushShowedResult r = new XGPushShowedResult();
            XGPushManager.fill(r, intent);
            onNotificationShowedResult(context, r);
        } else if ("clicked".equals(kind)) {
            XGPushClickedResult r = new XGPushClickedResult();
            XGPushManager.fill(r, intent);
            r.actionType = intent.getIntExtra("action_type", XGPushClickedResult.NOTIFACTION_CLICKED_TYPE);
            onNotificationClickedResult(context, r);
            Intent launch = intent.getParcelableExtra("launch");
            if (r.actionType == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE && launch != null) context.startActivity(launch);
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public void onQueryTagsResult(Context context, int errorCode, String data, String extra) {
    }

    public void onSetAccountResult(Context context, int errorCode, String account) {
    }

    public void onDeleteAccountResult(Context context, int errorCode, String account) {
    }

    public void onSetAttributeResult(Context context, int errorCode, String message) {
    }

    public void onDeleteAttributeResult(Context context, int errorCode, String message) {
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);
}
