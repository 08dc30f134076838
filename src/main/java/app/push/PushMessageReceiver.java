/*
 * Reacts to push events for community red points and channel subscription notices. Creating an
 * instance registers it with XGMessageReceiver as the push callback. When a notification is shown,
 * the uid and type in its custom JSON decide whether handleUnreadRedPoint runs. That method posts
 * a red-point refresh event for counts stamped after the saved start time. A text message with a
 * channel subscription update goes through HandlerUtil to sendChannelNotice. sendChannelNotice can
 * drop the notice while a chat page is open, and otherwise asks Flutter for the channel's disturb
 * state. If the notice goes ahead, showSubscriptionNotice plays a sound and showAppNotice asks
 * Flutter whether app notices are on before showing an X5TitleTextWindow.
 */
package app.push;

import app.flutter.FlutterChannelHandler;

import org.greenrobot.eventbus.EventBus;

import io.flutter.plugin.common.MethodChannel;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.module.login.X5LoginResInfoBean;
import com.h3d.x51gameapp.module.social.X5NoticePushType;
import com.h3d.x51gameapp.module.social.event.X5RefreshChannelNoticeEvent;
import com.h3d.x51gameapp.module.social.event.X5RefreshCommunityRedPointEvent;
import com.h3d.x51gameapp.push.X5PushBean;
import com.h3d.x51gameapp.push.X5PushType;
import com.h3d.x51gameapp.push.X5PushUnReadDataType;
import com.h3d.x51gameapp.push.XGMessageReceiver;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.social.X5TitleTextWindow;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import app.backstack.SingletonUISwitcher;
import app.chat.mvp.SocialChatFragment;
import app.social.chat.ChatMediaPlayManager;
import social.chat.GameSessionFragment;
import social.chat.SocialChatFragment2;


import java.util.HashMap;
import java.util.Map;


import org.json.JSONException;
import org.json.JSONObject;


public class PushMessageReceiver implements PushReceiver {
    /**
     * Log tag, also used by NotificationClickReceiver through inheritance.
     */
    public static final String TAG = "PushMessageReceiver";


    /**
     * Subclasses such as NotificationClickReceiver run this constructor too, so every instance is
     * handed to XGMessageReceiver as the push callback.
     */
    public PushMessageReceiver() {
        XGMessageReceiver.setPushCallback(this);
    }

    /**
     * Empty here; NotificationClickReceiver overrides it to forward clicks.
     */
    @Override
    public void onNotificationClicked(Context context, XGPushClickedResult notification) {

    }

    @Override
    public void onNotificationShowed(Context context, XGPushShowedResult notifiShowedRlt) {
        // A null context or result is ignored, and custom content that is not valid JSON ends in
        // the catch below with no red point change.
        if (context != null && notifiShowedRlt != null) {
            LogUtils.info(TAG, "收到一条通知 id = " + notifiShowedRlt.getMsgId() + " content = " + notifiShowedRlt.getContent() + " title = " + notifiShowedRlt.getTitle() + "\n channel = " + notifiShowedRlt.getPushChannel() + "\n params = " + notifiShowedRlt.getCustomContent());
            String customContentString = notifiShowedRlt.getCustomContent();
            try {
                JSONObject customContentJson = new JSONObject(customContentString);
                int _type = customContentJson.optInt("type");
                // A missing uid becomes an empty string, which sends the push into the first
                // branch below.
                String _uid = customContentJson.optString("uid");
                X5LoginResInfoBean loginRes = X5SharedPreferencesUtils.getLoginResInfo();
                // When the uid is empty or belongs to another user, only system and channel
                // subscription pushes update red points. When it matches the uid saved at login,
                // comment reply, like and @ pushes do as well.
                if (TextUtils.isEmpty(_uid) || !_uid.equals(loginRes.getUid())) {
                    if (_type == X5PushType.SYSTEM_NOTIFICATION.getX5PushType()) {
                        handleUnreadRedPoint(context, _type, customContentJson);
                    } else if (_type == X5PushType.CHANNEL_SUBSCRIPTION_NOTIFICATION.getX5PushType()) {
                        handleUnreadRedPoint(context, _type, customContentJson);
                    }
                } else {
                    if (_type == X5PushType.COMMENT_REPLY.getX5PushType()) {
                        handleUnreadRedPoint(context, _type, customContentJson);
                    } else if (_type == X5PushType.LIKE.getX5PushType()) {
                        handleUnreadRedPoint(context, _type, customContentJson);
                    } else if (_type == X5PushType.AT.getX5PushType()) {
                        handleUnreadRedPoint(context, _type, customContentJson);
                    } else if (_type == X5PushType.SYSTEM_NOTIFICATION.getX5PushType()) {
                        handleUnreadRedPoint(context, _type, customContentJson);
                    } else if (_type == X5PushType.CHANNEL_SUBSCRIPTION_NOTIFICATION.getX5PushType()) {
                        handleUnreadRedPoint(context, _type, customContentJson);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage notification) {
        LogUtils.verbose(TAG, "onTextMessage");
        // Without a context nothing is parsed.
        if (context == null) {
            return;
        }
        try {
            String customContentString = notification.getCustomContent();
            // The expected shape has title and content at the top level and a data object holding
            // type, an unread object and an inner data payload with chnl_id and post_info.
            if (!TextUtils.isEmpty(customContentString)) {
                JSONObject customContentJson = new JSONObject(customContentString);
                String title = customContentJson.optString("title");
                String content = customContentJson.optString("content");
                JSONObject data = customContentJson.optJSONObject("data");
                if (data != null) {
                    int _type = data.optInt("type");
                    // Only channel subscription pushes are handled, and only when unread.data
                    // holds the channel subscription key.
                    if (_type == X5PushType.CHANNEL_SUBSCRIPTION_NOTIFICATION.getX5PushType()) {
                        JSONObject unread = data.optJSONObject("unread");
                        JSONObject unreadData = unread.optJSONObject("data");
                        if (unreadData != null && unreadData.has(String.valueOf(X5PushUnReadDataType.CHANNEL_SUBSCRIPTION_NOTIFICATION.getX5PushType()))) {
                            JSONObject innerData = data.optJSONObject("data");
                            // The same inner object is also taken as its JSON text and passed on
                            // unchanged as the notice payload.
                            String dataString = data.optString("data");
                            if (innerData != null) {
                                JSONObject postInfo = innerData.optJSONObject("post_info");
                                // The notice is forwarded and the refresh event posted from a
                                // Runnable queued through HandlerUtil.
                                HandlerUtil.getInstance().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A missing post_info gives an empty image URL, and a
                                        // missing chnl_id gives channel 0.
                                        String imageUrl = postInfo != null ? postInfo.optString("image_url") : "";
                                        int channelId = innerData.optInt("chnl_id");
                                        forwardChannelNotice(PushMessageReceiver.this, channelId, title, content, imageUrl, dataString);
                                        // The refresh event is posted whether or not a notice ends
                                        // up shown, because that choice is made later in the
                                        // Flutter callbacks.
                                        X5RefreshChannelNoticeEvent event = new X5RefreshChannelNoticeEvent();
                                        EventBus.getDefault().post(event);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static relay to sendChannelNotice on the given receiver, called from the Runnable in
     * onTextMessage.
     */
    public static void forwardChannelNotice(PushMessageReceiver receiver, int channelId, String title, String content, String imageUrl, String data) {
        receiver.sendChannelNotice(channelId, title, content, imageUrl, data);
    }

    /**
     * Static relay to showSubscriptionNotice, called from the Flutter callbacks in
     * sendChannelNotice.
     */
    public static void forwardSubscriptionNotice(PushMessageReceiver receiver, String title, String content, String imageUrl, String data) {
        receiver.showSubscriptionNotice(title, content, imageUrl, data);
    }

    /**
     * Returns true when the current activity's back tag ends with one of four notice page tags,
     * and false when there is no activity or the tag is empty.
     */
    public final Boolean isNoticePageShowing() {
        if (X5ActivityManager.INSTANCE.getCurrentActivity() != null && !TextUtils.isEmpty(X5ActivityManager.INSTANCE.getCurrentActivity().getBackTagName())
                && (X5ActivityManager.INSTANCE.getCurrentActivity().getBackTagName().endsWith ("x5_chat_comment_noti_page") ||
                X5ActivityManager.INSTANCE.getCurrentActivity().getBackTagName().endsWith ("x5_chat_like_noti_page") ||
                X5ActivityManager.INSTANCE.getCurrentActivity().getBackTagName().endsWith ("x5_have_people_ai_you_page") ||
                X5ActivityManager.INSTANCE.getCurrentActivity().getBackTagName().endsWith ("x5_chat_official_sources_page"))) {
            return true;
        }
        return false;
    }

    public final void sendChannelNotice(int channelId, String title, String content, String imageUrl, String data) {
        // Records whether the current fragment is one of the chat fragments or the game session
        // fragment.
        X5Fragment fragment = SingletonUISwitcher.getInstance().getCurrentFragment();
        boolean isChatFragment = false;
        boolean isChat2Fragment = false;
        boolean isGameSessionFragment = false;
        if (fragment != null) {
            if (fragment instanceof SocialChatFragment) {
                isChatFragment = true;
            } else if (fragment instanceof SocialChatFragment2) {
                isChat2Fragment = true;
            } else if (fragment instanceof GameSessionFragment) {
                isGameSessionFragment = true;
            }
        }
        // The notice is dropped only when all of these hold: a chat or game session fragment is
        // current, no notice page is showing, and the current activity is MainActivity or
        // X5NativeActivity. In every other case it goes on to the Flutter check.
        if ((isChatFragment || isChat2Fragment || isGameSessionFragment) && !isNoticePageShowing()) {
            if (X5ActivityManager.INSTANCE.getCurrentActivity() instanceof MainActivity || X5ActivityManager.INSTANCE.getCurrentActivity() instanceof X5NativeActivity) {
                return;
            }
        }
        // Flutter replies with a map from channel id strings to disturb flags. An error or a
        // missing handler still shows the notice.
        FlutterChannelHandler.getInstance().callFlutterMethodWithReply("requestAndUpdateChannelDisturbStatus", new HashMap<String, Object>(), new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                // A null reply shows nothing.
                if (result != null) {
                    HashMap<String, Object> disturbStatusMap = (HashMap<String, Object>) result;
                    // A channel missing from the map is shown. For example, with the reply
                    // {"12":1}, channel 12 is skipped and channel 7 is shown.
                    boolean isContain = disturbStatusMap.containsKey(String.valueOf(channelId));
                    if (isContain) {
                        // Only the value 1 mutes the channel; any other int shows the notice.
                        boolean status = (int) disturbStatusMap.get(String.valueOf(channelId)) == 1 ? true : false;
                        if (!status) {
                            forwardSubscriptionNotice(PushMessageReceiver.this, title, content, imageUrl, data);
                        }
                    } else {
                        forwardSubscriptionNotice(PushMessageReceiver.this, title, content, imageUrl, data);
                    }
                }

            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                forwardSubscriptionNotice(PushMessageReceiver.this, title, content, imageUrl, data);
            }

            @Override
            public void notImplemented() {
                forwardSubscriptionNotice(PushMessageReceiver.this, title, content, imageUrl, data);
            }
        });
    }

    /**
     * 更新社区记录的未读消息数
     */
    public final void handleUnreadRedPoint(Context context, int _type, JSONObject customContentJson) {
        // Reads ts and the first unread category present in unread.data, checked in this order:
        // comment reply, like, @, system, channel subscription. Only that category's op_type and
        // count are used.
        JSONObject unread = customContentJson.optJSONObject("unread");
        String ts = unread.optString("ts");
        JSONObject countObj = null;
        JSONObject data = unread.optJSONObject("data");
        int parentPushType = -1;
        if (data != null && data.has(String.valueOf(X5PushUnReadDataType.COMMENT_REPLY.getX5PushType()))) {
            countObj = data.optJSONObject(String.valueOf(X5PushUnReadDataType.COMMENT_REPLY.getX5PushType()));
            parentPushType = X5PushUnReadDataType.COMMENT_REPLY.getX5PushType();
        } else if (data != null && data.has(String.valueOf(X5PushUnReadDataType.LIKE.getX5PushType()))) {
            countObj = data.optJSONObject(String.valueOf(X5PushUnReadDataType.LIKE.getX5PushType()));
            parentPushType = X5PushUnReadDataType.LIKE.getX5PushType();
        } else if (data != null && data.has(String.valueOf(X5PushUnReadDataType.AT.getX5PushType()))) {
            countObj = data.optJSONObject(String.valueOf(X5PushUnReadDataType.AT.getX5PushType()));
            parentPushType = X5PushUnReadDataType.AT.getX5PushType();
        } else if (data != null && data.has(String.valueOf(X5PushUnReadDataType.SYSTEM_NOTIFICATION.getX5PushType()))) {
            countObj = data.optJSONObject(String.valueOf(X5PushUnReadDataType.SYSTEM_NOTIFICATION.getX5PushType()));
            parentPushType = X5PushUnReadDataType.SYSTEM_NOTIFICATION.getX5PushType();
        } else if (data != null && data.has(String.valueOf(X5PushUnReadDataType.CHANNEL_SUBSCRIPTION_NOTIFICATION.getX5PushType()))) {
            countObj = data.optJSONObject(String.valueOf(X5PushUnReadDataType.CHANNEL_SUBSCRIPTION_NOTIFICATION.getX5PushType()));
            parentPushType = X5PushUnReadDataType.CHANNEL_SUBSCRIPTION_NOTIFICATION.getX5PushType();
        }
        // If no known category is present, nothing is saved or posted.
        if (countObj != null) {
            int _opType = countObj.optInt("op_type");
            int _count = countObj.optInt("count");
            // _type is the push's own type, and parentPushType is the unread category the count
            // came from.
            X5PushBean x5PushBean = new X5PushBean(_type, parentPushType, _opType, _count);
            long splashStartTime = X5SharedPreferencesUtils.getSavedStartTime(context);
            // Only counts newer than the saved start time apply. For example, a ts of 200 against
            // a start time of 100 saves 200 and posts the refresh event carrying the bean, while a
            // ts of 50 does nothing.
            if (Long.parseLong(ts) > splashStartTime) {
                X5SharedPreferencesUtils.saveTokenTimestamp(context, Long.parseLong(ts));
                X5RefreshCommunityRedPointEvent event = new X5RefreshCommunityRedPointEvent();
                event.setPushBean(x5PushBean);
                EventBus.getDefault().post(event);
            }
        }
    }

    public final void showSubscriptionNotice(String title, String content, String imageUrl, String data) {
        // The sound plays before the Flutter check, which can still keep the window from showing.
        ChatMediaPlayManager.getInstance(SingletonUISwitcher.getInstance().getBaseActivity()).playNewMessageSound();
        showAppNotice(
                X5NoticePushType.X5_SUBSCRIPTION_NOTIFICATION.getValue(),
                title,
                content,
                imageUrl,
                data
        );
    }

    public final void showAppNotice(int type, String title, String content, String imageUrl, String data) {
        // With no current activity, or a destroyed one, no window can be shown, so Flutter is not
        // asked.
        if (X5ActivityManager.INSTANCE.getCurrentActivity() == null ||
                X5ActivityManager.INSTANCE.getCurrentActivity().isDestroyed()) {
            return;
        }
        // Flutter's reply map carries a channelNoticeChatStatus flag that decides display. An
        // error or a missing handler shows the notice anyway.
        FlutterChannelHandler.getInstance().callFlutterMethodWithReply("request_app_notice_status", new HashMap<String, Object>(), new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                if (result != null) {
                    Map<String, Object> stringObjectMap = (Map<String, Object>) result;
                    boolean status = (boolean) stringObjectMap.get("channelNoticeChatStatus");
                    // The activity is checked again because it can change or be destroyed while
                    // the reply is pending.
                    if (X5ActivityManager.INSTANCE.getCurrentActivity() == null ||
                            X5ActivityManager.INSTANCE.getCurrentActivity().isDestroyed()) {
                        return;
                    }

                    if (status) {
                        X5TitleTextWindow.getInstance((Context) X5ActivityManager.INSTANCE.getCurrentActivity()).show(type, title, content, imageUrl, null, data, 0, 0);
                    }
                }

            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                X5TitleTextWindow.getInstance((Context) X5ActivityManager.INSTANCE.getCurrentActivity()).show(type, title, content, imageUrl, null, data, 0, 0);
            }

            @Override
            public void notImplemented() {
                X5TitleTextWindow.getInstance((Context) X5ActivityManager.INSTANCE.getCurrentActivity()).show(type, title, content, imageUrl, null, data, 0, 0);
            }
        });
    }
}
