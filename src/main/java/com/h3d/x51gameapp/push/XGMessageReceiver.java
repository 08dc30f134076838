/*
 * Receives the push SDK's callbacks and handles them in two ways. Notification clicks,
 * notification displays and text messages are forwarded to a single static PushReceiver, while
 * registration, tag and account results are only logged. Forwarding goes through the final
 * dispatch methods, which drop the event when no callback has been set. setPushCallback must
 * therefore run before messages arrive for them to be handled. Attribute and tag-query results are
 * ignored, and the string constants name push types and payload keys.
 */
package com.h3d.x51gameapp.push;

import android.content.Context;

import app.push.PushReceiver;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class XGMessageReceiver extends XGPushBaseReceiver {


    public static final String TAG = "XGMessageReceiver";

    public final static String KEY_TYPE = "type_key";

    public final static String TYPE_RECALL = "type_recall";
    public final static String KEY_ROOM_ID = "room_id";
    public final static String KEY_ANCHOR_NICK = "anchor_nick";

    public final static String KEY_APNS = "apns";
    public final static String KEY_ANCHOR_PSTID = "anchor_pstid";
    public final static String KEY_NEST_ANCHOR_PSTID = "nest_anchor_pstid";


    public final static String TYPE_ANCHOR = "type_anchory";


    public final static String KEY_BOOK_ACTIVITY_PUSH_URL = "book_activity_push_url";//跳转的url
    public final static String KEY_BOOK_ACTIVITY_PROMPT = "book_activity_prompt_content";//跳过来提示


    /***
     * 活动推送类型
     */
    public final static String TYPE_ACTIVITY = "type_activity";

    /***
     * 活动跳转的url
     */
    public final static String KEY_ACTIVITY_URL = "activity_url";



    /**
     * Static, so one callback set anywhere serves every instance of this receiver.
     */
    public static PushReceiver pushCallback;

    public static void setPushCallback(PushReceiver pushCallback) {
        XGMessageReceiver.pushCallback = pushCallback;
    }

    /**
     * Final, so subclasses cannot skip the null check; with no callback the click is dropped
     * without any log.
     */
    public final void dispatchClicked(Context context, XGPushClickedResult result) {
        if (pushCallback != null) {
            pushCallback.onNotificationClicked(context, result);
        }
    }

    public final void dispatchShowed(Context context, XGPushShowedResult result) {
        if (pushCallback != null) {
            pushCallback.onNotificationShowed(context, result);
        }
    }

    public final void dispatchTextMessage(Context context, XGPushTextMessage result) {
        if (pushCallback != null) {
            pushCallback.onTextMessage(context, result);
        }
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String message) {
        // Account results are logged whatever the context, unlike tag, register and unregister
        // results, which skip a null context.
        LogUtils.b(TAG, "onDeleteAccountResult i = " + errorCode + " s = " + message);
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String message) {

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        // With a null context nothing is logged, so the tag result leaves no record.
        if (context == null) {
            return;
        }
        String text = "onDeleteTagResult errorCode:" + errorCode + " tagName:" + tagName;
        LogUtils.b(TAG, text);
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        // Clicks reach the app only through the registered callback; nothing else is done here.
        dispatchClicked(context, message);
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult message) {
        dispatchShowed(context, message);
    }
    @Override
    public void onQueryTagsResult(Context context, int errorCode, String data, String extra) {

    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        // Both must be non-null, since the log text calls message.toString().
        if (context == null || message == null) {
            return;
        }
        String text = "onRegisterResult errorCode:" + errorCode + " message:"
                + message.toString();
        LogUtils.b(TAG, text);
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String message) {
        LogUtils.b(TAG, "onSetAccountResult i = " + errorCode + " s = " + message);
    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String message) {

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "onSetTagResult errorCode:" + errorCode + " tagName:" + tagName;
        LogUtils.b(TAG, text);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        dispatchTextMessage(context, message);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "onUnregisterResult errorCode:" + errorCode;
        LogUtils.b(TAG, text);
    }

}
