/*
 * Receives push SDK callbacks and turns some payloads into system notifications or in-app
 * navigation. Most result callbacks only log. The text, click and shown callbacks forward to one
 * static PushListener set through setListener, and text messages are dropped while login is
 * blocking. The private handlers parse the JSON custom content, pick a branch by which key is
 * present or by the type value, and attach a NotifyCallback that opens a browser, enters a video
 * room or switches fragments. Start-live and nest start-live notifications share one index in
 * SharedPreferences that rotates through three notify slots.
 */
package com.h3d.qqx5;

import android.content.Context;
import android.content.SharedPreferences;

import com.h3d.qqx5.bean.NotifyCallback;
import com.h3d.qqx5.bean.video.RoomInfo;
import com.h3d.qqx5.bean.video.EnterRoomParam;
import com.h3d.qqx5.push.PushListener;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.qqx5.framework.ui.UiState;
import com.h3d.qqx5.model.common.SystemNotifyEnum;
import com.h3d.qqx5.model.common.CommonKeys;
import com.h3d.qqx5.model.login.LoginModel;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.RoomEnterHelper;
import com.h3d.qqx5.model.video.swig.EnterRoomSource;
import com.h3d.qqx5.ui.view.VideoRoomEntranceFragment;
import com.h3d.qqx5.utils.SystemNotification;
import com.h3d.qqx5.utils.BrowserLauncher;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯信鸽 回调
 */
public class XGMessageReceiver extends XGPushBaseReceiver {
    /**
     * Info calls join TAG directly to the message text with no separator, while debug, warn and
     * error calls pass it as a separate argument.
     */
    public static final String TAG = "XGMessageReceiver";

    /**
     * The value under this key is compared with equals against the TYPE_ constants to choose the
     * click branch. A payload without it falls through to the generic "key" check.
     */
    private static final String KEY_TYPE = "type_key";
    private static final String TYPE_RECALL = "type_recall";
    private static final String TYPE_ANCHORY = "type_anchory";
    private static final String KEY_ROOM_ID = "room_id";
    private static final String KEY_ANCHOR_NICK = "anchor_nick";

    /**
     * Holds the prompt text passed to showXgNotification for both live-start kinds.
     */
    private static final String KEY_APNS = "apns";
    /**
     * A non-null value under this key alone picks the start-live branch. It is tested before the
     * nest key, so a payload carrying both becomes a plain start-live notification.
     */
    private static final String KEY_ANCHOR_PSTID = "anchor_pstid";

    private static final String KEY_NEST_ANCHOR_PSTID = "nest_anchor_pstid";

    /**
     * Lowest-priority branch of handleCustomContent, reached only when neither anchor key is
     * present.
     */
    private static final String KEY_BOOK_ACTIVITY_PUSH_URL = "book_activity_push_url";

    private static final String KEY_BOOK_ACTIVITY_PROMPT = "book_activity_prompt_content";

    private static final String TYPE_ACTIVITY = "type_activity";
    private static final String KEY_ACTIVITY_URL = "activity_url";

    /**
     * Replaces the single listener shared by every receiver instance. Passing null turns off
     * forwarding of text, click and shown callbacks.
     */
    public static void setListener(PushListener listener) {
        XGMessageReceiver.listener = listener;
    }

    /**
     * Static, so it outlives any one receiver object. The dispatch methods read it into a local
     * before the null check, so a concurrent setListener(null) cannot cause a NullPointerException
     * between the check and the call.
     */
    private static PushListener listener;

    // 注销结果
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // A null context skips even the log line.
        if (context == null) {
            return;
        }
        LogUtils.info(TAG + "onUnregisterResult errorCode:" + errorCode);
    }

    // 设置标签结果
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        LogUtils.info(TAG + "onSetTagResult errorCode:" + errorCode + " tagName:" + tagName);
    }

    // 删除标签结果
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        LogUtils.info(TAG + "onDeleteTagResult errorCode:" + errorCode + " tagName:" + tagName);
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String tagName, String s1) {

    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String tagName) {

    }

    /**
     * Unlike the tag callbacks, this has no null guard and logs for any input.
     */
    @Override
    public void onSetAccountResult(Context context, int i, String s) {
        LogUtils.info(TAG + "onSetAccountResult i = " + i + " s = " + s);
    }

    /**
     * 注销登录回调
     */
    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
        LogUtils.info(TAG + "onDeleteAccountResult i = " + i + " s = " + s);
    }

    /**
     * 注册结果回调
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {
        // A null result would make result.toString() throw, so both arguments are checked.
        if (context == null || result == null) {
            return;
        }
        LogUtils.info(TAG + "onRegisterResult errorCode:" + errorCode + " message:" + result.toString());
    }

    /**
     * 透传信息
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // A null LoginModel counts as not blocking, so the message is still forwarded.
        LoginModel loginModel = ServiceLocator.getInstance().get(LoginModel.class);
        // Messages arriving during a blocking login are discarded, not queued for later.
        if (loginModel != null && loginModel.isLoginBlocking()) { //正在登录中，拦截
            return;
        }
        dispatchTextMessage(context, message);
    }

    private void dispatchTextMessage(Context context, XGPushTextMessage message) {
        // The local copy keeps the null check and the call on the same reference.
        PushListener current = listener;
        if (current != null) {
            current.onTextMessage(context, message);
        }
    }

    /**
     * Null or empty custom content skips parsing but still reaches the final log line.
     */
    private void handleCustomContent(Context context, XGPushTextMessage message) {
        LogUtils.debug(TAG, "onTextMessage:XGPushTextMessage:" + message.toString());
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                // Malformed JSON throws here. The exception is printed and no notification is
                // built.
                JSONObject obj = new JSONObject(customContent);
                LogUtils.debug(TAG, "onTextMessage:XGPushTextMessage:" + message.toString());
                // isNull is true both for a missing key and for an explicit JSON null, so either
                // one skips this branch.
                if (!obj.isNull(KEY_ANCHOR_PSTID)) {
                    // 主播开播通知
                    makeStartLiveNotification(context, obj);
                } else if (!obj.isNull(KEY_NEST_ANCHOR_PSTID)) {
                    // 巢穴主播开播通知
                    makeNestStartLiveNotification(context, obj);
                } else if (!obj.isNull(KEY_BOOK_ACTIVITY_PUSH_URL)) {
                    makeReserveActivityNotification(context, obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        LogUtils.info(TAG + "onTextMessage message:" + message.toString());
    }

    /**
     * 通知被点击后的回调
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        dispatchClickedResult(context, message);
    }

    private void dispatchClickedResult(Context context, XGPushClickedResult message) {
        PushListener current = listener;
        if (current != null) {
            current.onNotificationClickedResult(context, message);
        }
    }

    /**
     * Same JSON dispatch idea as handleCustomContent, but keyed on the type value and only for
     * real clicks.
     */
    private void handleClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }

        // A click and a swipe-dismiss arrive through the same callback and differ only by action
        // type. Any other type goes straight to the final log.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            LogUtils.info(TAG + "onNotifactionClickedResult from click");
            String customContent = message.getCustomContent();
            if (customContent != null && customContent.length() != 0) {
                try {
                    // A JSONException here, or from getString in the type checks, aborts the whole
                    // dispatch with no navigation.
                    JSONObject obj = new JSONObject(customContent);
                    // 自定义通知
                    if (!obj.isNull(KEY_TYPE) && obj.getString(KEY_TYPE).equals(TYPE_RECALL)) {
                        // 召回通知
                        makeRecallNotification(context, obj);
                    } else if (!obj.isNull(KEY_TYPE) && obj.getString(KEY_TYPE).equals(TYPE_ACTIVITY)) {
                        //活动通知
                        makeActivityNotification(context, obj);
                    } else if (!obj.isNull(KEY_TYPE) && obj.getString(KEY_TYPE).equals(TYPE_ANCHORY)) {
                        //主播开播活动跳转通知
                        makeActivityObjNotification(context, obj);
                    } else if (!obj.isNull("key")) {
                        // 其他自定义关键字
                        String value = obj.getString("key");
                    }
                } catch (JSONException e) {
                    // Only a printed stack trace. The final log below still runs.
                    e.printStackTrace();
                }
            }
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            LogUtils.info(TAG + "onNotifactionClickedResult from delete");
        }

        // Runs after both the click and delete paths, but never after the null guard's early
        // return.
        LogUtils.info(TAG + "onNotifactionClickedResult message:" + message.toString());
    }

    /**
     * 通知展示回调
     */
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult message) {
        dispatchShowedResult(context, message);
    }

    private void dispatchShowedResult(Context context, XGPushShowedResult message) {
        PushListener current = listener;
        if (current != null) {
            current.onNotificationShowedResult(context, message);
        }
    }

    /**
     * Guards against null so that message.toString() cannot throw.
     */
    private void logShowedResult(Context context, XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }
        LogUtils.info(TAG + "onNotifactionShowedResult: " + message.toString());
    }

    /**
     * Both fields default to empty. A read error is logged and the notification is still shown
     * with whatever was read before the failure.
     */
    private void makeReserveActivityNotification(Context context, JSONObject obj) {

        String urlString = "";
        SystemNotifyEnum sne = SystemNotifyEnum.RESERVE_ACTIVITY;
        String promptString = "";
        try {
            if (!obj.isNull(KEY_BOOK_ACTIVITY_PUSH_URL)) {
                urlString = obj.getString(KEY_BOOK_ACTIVITY_PUSH_URL);
            }
            if (!obj.isNull(KEY_BOOK_ACTIVITY_PROMPT)) {
                promptString = obj.getString(KEY_BOOK_ACTIVITY_PROMPT);
            }
        } catch (JSONException e) {
            LogUtils.error(TAG, "makeReserveActivityNotification exception : " + e);
        }
        // 活动跳转通知
        SystemNotification.showXgNotification(context, sne.setCallBackRunnable(new NotifyCallback(urlString) {

            // args[0] is the urlString given to the NotifyCallback constructor, and it is cast
            // back to String when the user taps.
            @Override
            public void run(Context context) {
                // 跳转活动
                BrowserLauncher.open((String) args[0], 1, EnterRoomSource.ERS_Normal.swigValue());
                // Logs after BrowserLauncher.open returns, so a throwing open skips this line.
                LogUtils.debug("notificationXGNotify_notifyRun", "SystemNotification_makeReserveActivityNotification_url:" + args[0]);
            }

        }), "\u70ab\u821e\u68a6\u5de5\u5382", promptString, 0, false);

    }

    /**
     * Needs a non-empty anchor nick and a non-zero room id. An error reading either one aborts at
     * once, while an error reading the apns prompt only leaves it empty.
     */
    private void makeStartLiveNotification(Context context, JSONObject obj) {
        LogUtils.debug(TAG, "MakeStartLiveNotification");
        String nickString;
        String promptString = "";
        // Zero marks a missing room id and stops the notification at the check below.
        int roomid = 0;
        try {
            if (!obj.isNull(KEY_ANCHOR_NICK)) {
                nickString = obj.getString(KEY_ANCHOR_NICK);
            } else {
                nickString = "";
            }
            if (!obj.isNull(KEY_ROOM_ID)) {
                roomid = obj.getInt(KEY_ROOM_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        try {
            if (!obj.isNull(KEY_APNS)) {
                promptString = obj.getString(KEY_APNS);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: {"anchor_pstid":1,"anchor_nick":"a"} with no room_id keeps roomid 0 and returns
        // here.
        if (nickString.length() <= 0 || roomid == 0) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(CommonKeys.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // With no preferences, or no stored index, rotation starts as if slot 0 had been used
        // last.
        int newValue = SystemNotifyEnum.VIDEO_LIVE_START_0.value;
        if (sharedPreferences != null) {
            newValue = sharedPreferences.getInt(CommonKeys.LIVE_START_NOTIFY_INDEX, SystemNotifyEnum.VIDEO_LIVE_START_0.value);
        }

        // Rotation: a stored slot 0 gives slot 1, and slot 1 gives slot 2. Slot 2 or any unknown
        // value gives slot 0. For example, a stored VIDEO_LIVE_START_1 makes this notification use
        // VIDEO_LIVE_START_2 and store it, so the next one uses VIDEO_LIVE_START_0.
        SystemNotifyEnum sne;

        // 轮换使用三个开播通知
        if (newValue == SystemNotifyEnum.VIDEO_LIVE_START_0.value) {
            sne = SystemNotifyEnum.VIDEO_LIVE_START_1;
        } else if (newValue == SystemNotifyEnum.VIDEO_LIVE_START_1.value) {
            sne = SystemNotifyEnum.VIDEO_LIVE_START_2;
        } else {
            sne = SystemNotifyEnum.VIDEO_LIVE_START_0;
        }

        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Stores the slot used now, which the next message reads as its previous value.
            editor.putInt(CommonKeys.LIVE_START_NOTIFY_INDEX, sne.value);
            // commit writes synchronously, so the index is saved before the notification is
            // posted.
            editor.commit();
        }

        // 开播通知
        SystemNotification.showXgNotification(context, sne.setCallBackRunnable(new NotifyCallback(roomid) {

            // args[0] holds the boxed roomid. It goes through String.valueOf and parseInt to get
            // back an int before entering the room.
            @Override
            public void run(Context context) {

                LogUtils.debug("notificationXGNotify_notifyRun", "SystemNotification_MakeStartLiveNotification_roomid:" + args[0]);
                enterRoomByRoomId(Integer.valueOf(Integer.parseInt(String.valueOf(args[0]))));
            }

        }), "\u70ab\u821e\u68a6\u5de5\u5382", promptString, roomid, false);

    }

    /**
     * Parses the payload with the same rules as makeStartLiveNotification. It shares
     * LIVE_START_NOTIFY_INDEX with that method, so both kinds advance one common rotation.
     */
    private void makeNestStartLiveNotification(Context context, JSONObject obj) {
        LogUtils.debug(TAG, "NestStartLiveNotification");
        String nickString;
        String apnsString = "";
        int roomid = 0;

        try {
            if (!obj.isNull(KEY_ANCHOR_NICK)) {
                nickString = obj.getString(KEY_ANCHOR_NICK);
            } else {
                nickString = "";
            }
            if (!obj.isNull(KEY_ROOM_ID)) {
                roomid = obj.getInt(KEY_ROOM_ID);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        try {
            if (!obj.isNull(KEY_APNS)) {
                apnsString = obj.getString(KEY_APNS);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (nickString.length() <= 0 || roomid == 0) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(CommonKeys.SHARED_PREFS_NAME,
                Context.MODE_PRIVATE);
        boolean nestBeOpen = true;
        int newValue = SystemNotifyEnum.VIDEO_LIVE_START_0.value;
        if (sharedPreferences != null) {
            // The enable flag defaults to true when the preference was never written.
            nestBeOpen = sharedPreferences.getBoolean(CommonKeys.NEST_LIVE_NOTIFY_ENABLED, true);
            newValue = sharedPreferences.getInt(CommonKeys.LIVE_START_NOTIFY_INDEX, SystemNotifyEnum.VIDEO_LIVE_START_0.value);
        }

        // Returning before the rotation block means a disabled nest notification does not advance
        // the shared index.
        if (!nestBeOpen) {
            return;
        }

        SystemNotifyEnum sne;

        if (newValue == SystemNotifyEnum.VIDEO_LIVE_START_0.value) {
            sne = SystemNotifyEnum.VIDEO_LIVE_START_1;
        } else if (newValue == SystemNotifyEnum.VIDEO_LIVE_START_1.value) {
            sne = SystemNotifyEnum.VIDEO_LIVE_START_2;
        } else {
            sne = SystemNotifyEnum.VIDEO_LIVE_START_0;
        }

        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(CommonKeys.LIVE_START_NOTIFY_INDEX, sne.value);
            editor.commit();
        }

        // 巢穴主播开播通知
        SystemNotification.showXgNotification(context, sne.setCallBackRunnable(new NotifyCallback(roomid) {

            @Override
            public void run(Context context) {

                LogUtils.debug("notificationXGNotify_notifyRun", "SystemNotification_NestStartLiveNotification_roomid:" + args[0]);
                // 已经在该直播间了
                if (UiState.getInstance().isInRoom()) {
                    // Requires the callback's Context to be the X5MobileApplication instance,
                    // because the cast throws otherwise.
                    final X5MobileApplication app = (X5MobileApplication) context;
                    VideoModel model = app.getGameModuleManager().get(VideoModel.class);
                    RoomInfo info = model.getCurrentRoom();
                    // Entering is skipped only when UiState and VideoModel both report being in a
                    // room and the current room id equals the notified one. Otherwise the room is
                    // entered.
                    if (info != null && model.isInRoom() && info.getRoomId() == ((Integer) args[0]).intValue()) {
                        return;
                    }
                }

                enterRoomByRoomId(Integer.valueOf(Integer.parseInt(String.valueOf(args[0]))));
            }

        }), "\u70ab\u821e\u68a6\u5de5\u5382", apnsString,
                roomid, true);

    }

    /**
     * Every caller in this receiver tags the entry with ERS_StartLive as the source, including the
     * anchor-activity click path.
     */
    private void enterRoomByRoomId(int roomId) {
        LogUtils.debug(TAG, "enterRoomByRoomId");

        EnterRoomParam enterRoomParam = new EnterRoomParam();
        enterRoomParam.setRoomId(roomId);
        enterRoomParam.setSource(EnterRoomSource.ERS_StartLive.swigValue());
        RoomEnterHelper.enter(enterRoomParam);
    }

    /**
     * 召回用户通知
     */
    private void makeRecallNotification(Context context, JSONObject obj) {
        // Unlike the live-start paths, recall, activity and anchor-activity clicks hand the notify
        // entry to openMainActivity instead of posting a new notification.
        LogUtils.debug(TAG, "recallNotification_obj:" + obj);
        SystemNotifyEnum sne = SystemNotifyEnum.VIDEO_RECALL;
        sne.setCallBackRunnable(new NotifyCallback() {

            @Override
            public void run(Context context) {
                // The callback here only logs its first argument.
                LogUtils.debug("notificationXGNotify_notifyRun", "VideoroomEntranceFragment_values[0]:" + args[0]);

            }

        });
        SystemNotification.openMainActivity(context, sne);
    }

    /**
     * A missing, null or empty activity_url ends the call with no navigation.
     */
    private void makeActivityNotification(Context context, final JSONObject obj) {
        LogUtils.warn(TAG, "(activityNotification) ");
        String urlString = "";
        try {
            if (!obj.isNull(KEY_ACTIVITY_URL)) {
                urlString = obj.getString(KEY_ACTIVITY_URL);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (urlString.length() <= 0) {
            return;
        }

        SystemNotifyEnum sne = SystemNotifyEnum.VIDEO_ACTIVITY;
        sne.setCallBackRunnable(new NotifyCallback(urlString) {

            @Override
            public void run(Context context) {
                // The URL is passed to FragmentSwitcher both by add and under "ads_url", with
                // "ads_source" set to 1. All of these are set before switchTo.
                FragmentSwitcher.getInstance().add(args[0]);
                FragmentSwitcher.getInstance().put("ads_source", Integer.valueOf(1));
                FragmentSwitcher.getInstance().put("ads_url", args[0]);
                FragmentSwitcher.getInstance().switchTo(VideoRoomEntranceFragment.class);
            }

        });
        SystemNotification.openMainActivity(context, sne);
    }

    //主播开播活动跳转
    private void makeActivityObjNotification(Context context, JSONObject obj) {
        // Reads the same activity_url key as makeActivityNotification but treats its value as a
        // room id, not a page address.
        LogUtils.debug(TAG, "activityNotification_obj:" + obj);
        String urlString = "";
        try {
            if (!obj.isNull(KEY_ACTIVITY_URL)) {
                urlString = obj.getString(KEY_ACTIVITY_URL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (urlString.length() <= 0) {
            return;
        }

        // The string is parsed only when the user taps. A value such as "12345" enters room 12345,
        // while a non-numeric value makes Integer.parseInt throw NumberFormatException inside the
        // callback.
        final String roomId = urlString;
        SystemNotifyEnum sne = SystemNotifyEnum.VIDEO_ACTIVITY;
        sne.setCallBackRunnable(new NotifyCallback(urlString) {

            @Override
            public void run(Context context) {
                // Enters through the same path as the live-start notifications, with the
                // ERS_StartLive source.
                enterRoomByRoomId(Integer.valueOf(Integer.parseInt(String.valueOf(roomId))));
            }

        });
        SystemNotification.openMainActivity(context, sne);
    }
}
