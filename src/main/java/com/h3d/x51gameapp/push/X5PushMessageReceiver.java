/*
 * Receives callbacks from the Tencent XG push SDK and keeps no state between them. Registration,
 * unregistration, tag, account and text-message callbacks only write a debug log line. A shown
 * notification is logged with its id, content, title, channel and custom content. A clicked
 * notification is logged the same way. Its custom content is then parsed as JSON, and the "jmp"
 * value is handed to PushJumpManager together with the callback's context.
 */
package com.h3d.x51gameapp.push;

import android.content.Context;
import android.text.TextUtils;

import app.core.common.jump.PushJumpManager;
import app.log.Logger2;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class X5PushMessageReceiver extends XGPushBaseReceiver {

    public static final String TAG = "X5PushMessageReceiver";

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult registerResult) {
        // 推送sdk注册结果通知
        Logger2.debug(TAG, "onRegisterResult");
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // 反注册时的通知回调
        Logger2.debug(TAG, "onUnregisterResult");
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        // 设置标签操作的通知回调
        Logger2.debug(TAG, "onSetTagResult");
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        // 删除标签的通知回调
        Logger2.debug(TAG, "onDeleteTagResult");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage textMessage) {
        //一般不处理后台消息
        Logger2.debug(TAG, "onTextMessage");
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String accountName) {
        // 绑定帐号操作的通知回调
        Logger2.debug(TAG, "onSetAccountResult");
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {
        // 删除帐号的通知回调
        Logger2.debug(TAG, "onDeleteAccountResult");
    }

    //通知展示
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        // A null context or result leaves nothing to log, and returning here keeps the getters
        // below from throwing a NullPointerException.
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        Logger2.info(TAG, "收到一条通知" + " id = " + notifiShowedRlt.getMsgId() + " content = " + notifiShowedRlt.getContent() + " title = "
                + notifiShowedRlt.getTitle() + "\n channel = " + notifiShowedRlt.getPushChannel() + "\n params = " + notifiShowedRlt.getCustomContent());
    }

    //通知点击
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult notifiShowedRlt) {
        // The context is checked here as well as the result, because openJump below receives it.
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        Logger2.info(TAG, "获取到了通知点击事件，" + " id = " + notifiShowedRlt.getMsgId() + " content = " + notifiShowedRlt.getContent() + "\n channel = "
                + notifiShowedRlt.getPushChannel() + "\n params = " + notifiShowedRlt.getCustomContent());

        String arg = notifiShowedRlt.getCustomContent();
        // TextUtils.isEmpty is true for both null and "", so a click with no custom content ends
        // after the log line and no jump is attempted.
        if (TextUtils.isEmpty(arg)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(arg);
            // optString returns "" instead of throwing when the key is absent, so custom content
            // such as {"a":1} still reaches openJump, with an empty jump value.
            String jmp = json.optString("jmp");
            PushJumpManager.getInstance().openJump(context, jmp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
