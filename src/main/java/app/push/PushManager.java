/*
 * Wraps the push SDK (XGPushManager and XGPushConfig) as an app-wide singleton that registers the
 * device, binds the logged-in user's uid as the push account and syncs push tags that Flutter
 * supplies. init stores the Application, sets up the SDK and lifecycle callbacks, and starts
 * registration. A successful registration shows or hides notifications depending on guest status,
 * then binds the account, and a successful bind starts the tag sync. Notification clicks go
 * through onClickAction to handleClickResult, which parses the custom JSON and opens Flutter
 * pages, web links or chat screens. logout undoes the binding and resets the flags so the next
 * init and login run the whole chain again.
 */
package app.push;

import io.flutter.plugin.common.MethodChannel;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.login.X5LoginResInfoBean;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;
import com.h3d.x51gameapp.push.X5PushType;
import com.h3d.x51gameapp.push.XGMessageReceiver;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.idlefish.flutterboost.containers.X5FlutterActivity;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import app.backstack.SingletonUISwitcher;
import app.chat.mvp.SocialChatFragment;
import app.chat2.CozeChatPresenter;
import app.flutter.FlutterChannelHandler;
import app.renbetor.WebviewUtil;
import app.social.chat.ChatContactsManager;
import app.social.chat.CozeChatManager;
import app.social.flame.ChatSessionFragment;
import app.utils.PushEnabledChecker;
import x6.CommonWebViewFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also registered as the Application's activity lifecycle listener, so it can reset the badge and
 * retry registration each time an activity starts.
 */
public class PushManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "PushManager";

    /**
     * Created eagerly when the class loads; every static helper reads its state through
     * getInstance().
     */
    private static PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Set only by init and cleared by release; most SDK calls here check it for null first and do
     * nothing before init.
     */
    @Nullable
    private Application application;

    private PushAdapter pushHandler;
    /**
     * Becomes true only in the async upsertAccounts success callback, so calls to bindAccount
     * before that callback arrives each send another upsert.
     */
    private boolean accountBound = false;
    /**
     * Stays -1 until a queryConnectState call succeeds, then holds the int the SDK reported.
     */
    private int connectState = -1;


    /**
     * True only between onRegisterSuccess and a failure, unregister or logout; init uses it to
     * decide between a full setup and just a bind retry.
     */
    private final AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * One-shot retry permit for the tag sync: bindTagsIfPending uses it up, and logout sets it
     * back so each login cycle gets one retry.
     */
    private boolean tagsPending = true;
    /**
     * Push permission state as seen at init; onActivityStarted checks it again while it is false.
     */
    private boolean sdkEnabled = false;

    /**
     * Changed only by resetAppFront (set to 1) and onActivityStopped (decremented); the lifecycle
     * logs print it.
     */
    private final AtomicInteger foregroundCount = new AtomicInteger(0);

    private PushReceiver pushListener = null;

    /**
     * Does nothing before init because application is null. Enabling also clears the notifications
     * already shown, so old ones do not pile up once display is on again.
     */
    public static void setNotificationShown(boolean show) {
        if (getInstance().application != null) {
            LogUtils.log(TAG, "set Notification Shown = " + show);
            if (show) {
                //开启通知，清空所有已推送的通知
                XGPushManager.clearLocalNotifications(getInstance().application);
            }
            XGPushConfig.setNotificationShowEnable(getInstance().application, show);
        }
    }


    /**
     * Stores the flag so that init, which calls this again with debugEnabled, keeps a choice made
     * before the application was set.
     */
    public static void setDebugMode(Context context, boolean enabled) {
        debugEnabled = enabled;
        XGPushConfig.enableDebug(context, enabled);
    }

    private static boolean debugEnabled = false;


    /**
     * Async query; on success the reported data is cast to int and stored in connectState, and on
     * failure it only logs, leaving the old value.
     */
    public void queryConnectState() {
        if (application == null) return;
        XGPushManager.getConnectState(application, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.log(TAG, "Android push onSuccess status====o=" + data + "==i===" + flag);
                connectState = (int)data;
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.log(TAG, "Android push onFail status=====" + msg + "==o===" + data + "==i==" + errCode);
            }
        });
    }


    /**
     * Clearing registered makes the next init run the full setup and registration again, not just
     * the bind retry.
     */
    public void onRegisterFailed(Object token, int code, String message) {
        LogUtils.log(TAG, "register failed token = " + token + " err = " + code + " msg = " + message);
        registered.set(false);
    }

    /**
     * The result comes back through PushOperateCallback; a call before init does nothing.
     */
    public void registerPush() {
        LogUtils.log(TAG, "registerPush");
        if (application == null) return;
        XGPushManager.registerPush(application, new PushOperateCallback());
    }

    /**
     * Guests get notification display turned off and logged-in users get it turned on; either way
     * the account bind is tried next, and bindAccount returns early if there is no stored login
     * info.
     */
    public void onRegisterSuccess(Object token, int flag) {
        LogUtils.log(TAG, "register success token = " + token);
        registered.set(true);
        boolean isGuest = ModuleManager.getInstance().getModule(X5LoginModule.class).isGuest();
        if (isGuest) {
            setNotificationShown(false);
        } else {
            setNotificationShown(true);
        }
        //绑定uid
        bindAccount();
    }


    /**
     * Consumes tagsPending so a failed sync or append leads to at most one more syncTagsFromServer
     * per login cycle, which prevents an endless retry loop.
     */
    private void bindTagsIfPending() {
        if (tagsPending) {
            tagsPending = false;
            syncTagsFromServer();
        }
    }

    /**
     * Marks the app as in the foreground with a count of 1 and hides notification display.
     */
    private void resetAppFront() {
        foregroundCount.set(1);
        setNotificationShown(false);
    }

    /**
     * Routes a clicked notification by the "type" in its custom JSON content. Malformed JSON ends
     * in the JSONException catch below with nothing opened, and types that match no branch are
     * ignored.
     */
    private void handleClickResult(Context context, XGPushClickedResult clickedResult) {
        try {
            X5TGLogUtils.Companion.postTabarClickEvent(2,5);
            String customContent = clickedResult.getCustomContent();
            // Throws JSONException if the custom content is not a JSON object, which the catch at
            // the end handles by logging.
            JSONObject root = new JSONObject(customContent);
            int type = root.optInt("type");
            String uid = root.optString("uid");
            X5LoginResInfoBean loginResInfoBean = X5SharedPreferencesUtils.getLoginResInfo();
            // A uid of "0" applies to any user; any other uid must equal the stored login uid. For
            // example, uid "123" opens nothing when the logged-in uid is "456", and an empty or
            // missing uid always opens nothing.
            if("0".equals(uid)||(!TextUtils.isEmpty(uid)&&uid.equals(loginResInfoBean.getUid())))
            {
                //账号相关推送直接跳转
                if (type == X5PushType.COMMENT_REPLY.getX5PushType()) {
                    FlutterChannelHandler.getInstance().openUrl("x5_chat_comment_noti_page");
                    LogUtils.log(TAG, "跳点评论回复二级界面");
                } else if (type == X5PushType.LIKE.getX5PushType()) {
                    FlutterChannelHandler.getInstance().openUrl("x5_chat_like_noti_page");
                    LogUtils.log(TAG, "跳点赞提醒二级界面");
                } else if (type == X5PushType.AT.getX5PushType()) {
                    FlutterChannelHandler.getInstance().openUrl("x5_have_people_ai_you_page");
                    LogUtils.log(TAG, "跳有人@你二级界面");
                } else if (type == X5PushType.SYSTEM_NOTIFICATION.getX5PushType() || type == X5PushType.CHANNEL_SUBSCRIPTION_NOTIFICATION.getX5PushType()) {
                    // Tries three targets in order: a non-empty data.url opens as a link,
                    // otherwise post_info opens a post detail, and only when both are missing does
                    // it fall through to the official messages page.
                    JSONObject data = root.optJSONObject("data");
                    if (data != null) {
                        JSONObject postInfo = data.optJSONObject("post_info");
                        String url = data.optString("url");
                        if (!TextUtils.isEmpty(url)) {
                            openLink(url);
                            return;
                        } else {
                            if (postInfo != null) {
                                int postType = postInfo.optInt("type");
                                String id = postInfo.optString("id");
                                String title = postInfo.optString("title");
                                String playUrl = postInfo.optString("url");
                                int subType = postInfo.optInt("sub_type");
                                openPostDetail(postType, subType, id, title, playUrl);
                                return;
                            }
                        }
                    }
                    // Reached when data or both of its targets are absent.
                    FlutterChannelHandler.getInstance().openUrl("x5_chat_official_sources_page");
                    LogUtils.log(TAG, "跳官方消息界面");

                } else if (type == X5PushType.FOLLOW.getX5PushType()) {
                    // Passes the push's own uid, which is the logged-in uid or "0", to the follow
                    // page.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("uid", uid);
                    FlutterChannelHandler.getInstance().openUrlWithParams("x5_attention_page", params);
                    LogUtils.log(TAG, "跳关注粉丝界面");

                } else if (type == X5PushType.PRIVATE_MESSAGE.getX5PushType()) {
                    // Searches the activity back stack for an existing native chat page, so the
                    // app can go back to it instead of stacking a new one.
                    Stack<IX5BaseActivity> stack = X5ActivityManager.INSTANCE.getStack();
                    int chatIndex = -1;
                    int sessionIndex = -1;
                    // Later matches overwrite earlier ones, so each index ends on the top-most
                    // matching page. For example, with tags [Session, Chat, X, Chat] chatIndex is
                    // 3 and sessionIndex is 0.
                    for (int i = 0; i < stack.size(); i++) {
                        IX5BaseActivity activity = stack.get(i);
                        if (!TextUtils.isEmpty(activity.getBackTagName()) && activity.getBackTagName().endsWith(SocialChatFragment.class.getName())) {
                            //找到私信聊天页面的index
                            chatIndex = i;
                        }
                        if (!TextUtils.isEmpty(activity.getBackTagName()) && activity.getBackTagName().endsWith(ChatSessionFragment.class.getName())) {
                            //找到私信会话页面的index
                            sessionIndex = i;
                        }
                    }
                    // Sends one back event to Flutter for each Flutter activity above the chat
                    // page, so those pages close before the native back-to-flag jump.
                    if (chatIndex != -1) {
                        //有这个私信聊天页面!!!
                        for (int i = chatIndex + 1; i < stack.size(); i++) {
                            //开始遍历index之后的界面,销毁所有flutter界面
                            IX5BaseActivity destroyTarget = stack.get(i);
                            if (destroyTarget instanceof X5FlutterActivity) {
                                FlutterChannelHandler.getInstance().notifyFlutterEvent("android_back_event");
                            }
                        }
                        IX5BaseActivity nativeTarget = stack.get(chatIndex);
                        // Unwinds to the session page first, with the UI switcher turned off so
                        // the back navigation does not trigger a switch.
                        if (sessionIndex != -1) {
                            //如果存在的话,还需要弹起私信会话
                            IX5BaseActivity sessionNativeTarget = stack.get(sessionIndex);
                            SingletonUISwitcher.getInstance().setSwitchEnabled(false);
                            sessionNativeTarget.onBackPressToLastFlag();
                        }
                        // Only a native chat activity is unwound and reopened here; any other kind
                        // falls through to the direct open below.
                        if (nativeTarget instanceof X5NativeActivity) {
                            SingletonUISwitcher.getInstance().setSwitchEnabled(false);
                            nativeTarget.onBackPressToLastFlag();
                            // Waits 350 ms so the back navigation can settle before the chat
                            // opens; it reads the payload again from root because the lambda
                            // captures it.
                            HandlerUtil.getInstance().postDelayed(350,new Runnable() {
                                @Override
                                public void run() {
                                    JSONObject data = root.optJSONObject("data");
                                    if (data != null) {
                                        JSONObject from_user = data.optJSONObject("from_user");
                                        if (from_user != null) {
                                            String uid = from_user.optString("uid");
                                            String tim_uid = from_user.optString("tim_uid");
                                            String avatar = from_user.optString("avatar");
                                            String nickname = from_user.optString("nickname");
                                            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(tim_uid)) {
                                                // The chat session id is the sender's tim_uid with
                                                // the "c2c_" prefix; for example, tim_uid "abc"
                                                // gives "c2c_abc".
                                                String timUid = "c2c_" + tim_uid;
                                                X5CommunityPrivateChatCommonBean communityPrivateChatCommonBean = new X5CommunityPrivateChatCommonBean(uid, tim_uid, avatar, nickname, "", 0, "", timUid, "");
                                                String mCommonReceiveData = new Gson().toJson(communityPrivateChatCommonBean);

                                                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51COMMUNITY_PrivateChat, mCommonReceiveData, 0);
                                            }
                                        }
                                    }
                                }
                            });


                            // Skips the direct open below so the chat is not opened twice.
                            return;
                        }

                    }

                    //没有可回退的原生私信聊天界面,直接打开私信
                    JSONObject data = root.optJSONObject("data");
                    if (data != null) {
                        JSONObject from_user = data.optJSONObject("from_user");
                        if (from_user != null) {
                            String uid1 = from_user.optString("uid");
                            String tim_uid = from_user.optString("tim_uid");
                            String avatar = from_user.optString("avatar");
                            String nickname = from_user.optString("nickname");
                            if (!TextUtils.isEmpty(uid1) && !TextUtils.isEmpty(tim_uid)) {
                                String timUid = "c2c_" + tim_uid;
                                X5CommunityPrivateChatCommonBean communityPrivateChatCommonBean = new X5CommunityPrivateChatCommonBean(uid1, tim_uid, avatar, nickname, "", 0, "", timUid, "");
                                String mCommonReceiveData = new Gson().toJson(communityPrivateChatCommonBean);
                                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51COMMUNITY_PrivateChat, mCommonReceiveData, 0);
                            }
                        }
                    }

                } else if (type == X5PushType.PRIVATE_MESSAGE_GAME.getX5PushType()) {
                    // Game private message: the sender is in "from" and the recipient in "to", and
                    // game_id picks the branch below; a missing "data" opens nothing.
                    JSONObject data = root.optJSONObject("data");
                    if (data == null) return;
                    String push_uid = data.optString("push_uid");
                    String game_id = data.optString("game_id");
                    JSONObject from = data.optJSONObject("from");
                    String cid = "";
                    String toCid = "";
                    String account = "";
                    String pstid = "";
                    String nickname = "";
                    // Stays 0 when the sender has no zone_id key.
                    int zoneId = 0;
                    ChatContactsManager module = ModuleManager.getInstance().getModule(ChatContactsManager.class);
                    if (from != null) {
                        cid = from.optString("cid");
                        account = from.optString("account");
                        pstid = from.optString("pstid");
                        nickname = from.optString("nickname");
                        if (from.has("zone_id")) {
                            zoneId = from.optInt("zone_id");
                        }
                    }
                    // For X51 this is overwritten by the recipient's pstid; the other games
                    // compare the cid.
                    JSONObject to = data.optJSONObject("to");
                    if (to != null) {
                        toCid = to.optString("cid");
                    }
                    // X51 opens the chat only when the recipient pstid equals the current game
                    // account's pstid; the chat is keyed by a user key built from the sender's
                    // account, pstid and zone.
                    if (String.valueOf(X5GameId.X51_GAME_ID.getValue()).equals(game_id)) {
                        if (to == null) return;
                        toCid = to.optString("pstid");
                        String zone_id = to.optString("zone_id");
                        CozeChatManager cozeManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
                        if (cozeManager.getGameAccount() != null && !TextUtils.isEmpty(cozeManager.getGameAccount().getPstid())) {
                            if (cozeManager.getGameAccount().getPstid().equals(toCid)) {
                                String toAccount = to.optString("account");
                                String toNickname = to.optString("nickname");
                                GlobalPlayerId model = new GlobalPlayerId();
                                if (!TextUtils.isEmpty(account)) {
                                    // Long.parseLong runs only on non-empty strings; fields that
                                    // are empty keep GlobalPlayerId's defaults.
                                    model.account = Long.parseLong(account);
                                }
                                if (!TextUtils.isEmpty(pstid)) {
                                    model.pstid = Long.parseLong(pstid);
                                }
                                model.zoneid = zoneId;
                                String userKey = cozeManager.getDbHelper().generateUserKey(model);
                                ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X51ACT_Private, userKey, 0);
                            }
                        }
                    } else if (String.valueOf(X5GameId.X52_GAME_ID.getValue()).equals(game_id) || String.valueOf(X5GameId.X5_MOBILE_GAME_ID.getValue()).equals(game_id)) {
                        CozeChatManager cozeManager = ModuleManager.getInstance().getModule(CozeChatManager.class);
                        if (String.valueOf(X5GameId.X52_GAME_ID.getValue()).equals(game_id)) {
                            if (cozeManager.getDbHelper().getX52GameAccountInfo() == null || TextUtils.isEmpty(cozeManager.getDbHelper().getX52GameAccountInfo().getCid()) || !cozeManager.getDbHelper().getX52GameAccountInfo().getCid().equals(toCid)) {
                                return;
                            }
                        } else if (String.valueOf(X5GameId.X5_MOBILE_GAME_ID.getValue()).equals(game_id)) {
                            if (cozeManager.getDbHelper().getX5MobileAccountInfo() == null || TextUtils.isEmpty(cozeManager.getDbHelper().getX5MobileAccountInfo().getCid()) || !cozeManager.getDbHelper().getX5MobileAccountInfo().getCid().equals(toCid)) {
                                return;
                            }
                        }

                        String session_id = data.optString("session_id");
                        List<Map<String, Object>> params = new ArrayList<>();
                        Map<String, Object> param = new HashMap<>();
                        param.put("cid", cid);
                        params.add(param);
                        // Cannot fail, because game_id matched one of the numeric id strings
                        // above.
                        int gameId = Integer.parseInt(game_id);
                        // Looks up the sender's character info by cid and opens the chat only
                        // after that async call answers.
                        module.batchUpdate(params, gameId, false, new ResultCallback() {
                            @Override
                            public void getCallBackSuccess(Object object) {
                                // Expects a map whose "data" entry holds the character list; an
                                // empty or missing entry ends here with nothing opened.
                                Map<String, Object> map = (Map<String, Object>) object;
                                Gson gson = new Gson();
                                HashMap<String, Object> data = (HashMap<String, Object>) map.get("data");
                                if (data == null || data.isEmpty())
                                    return;
                                // Round-trips the map through Gson to get the typed model, and
                                // only the first character in the list is used.
                                X5GameCharacterIdsListModel model = gson.fromJson(gson.toJson(data), X5GameCharacterIdsListModel.class);
                                if (model != null && model.getCharacter_infos().size() > 0) {
                                    X5GameCharacterIdsModel idsModel = model.getCharacter_infos().get(0);
                                    String toUserInfoJson = gson.toJson(idsModel);
                                    HashMap<String, String> userKeyParam = new HashMap<>();
                                    userKeyParam.put("toCid", idsModel.getCid());
                                    String userKey = "";
                                    if (String.valueOf(X5GameId.X52_GAME_ID.getValue()).equals(game_id)) {
                                        X5GameAccountInfo infoModel = module.getDbHelper().getX52GameAccountInfo();
                                        // The session key is built from the local account's cid
                                        // and the sender's cid.
                                        userKey = module.getDbHelper().formatNumbers(infoModel.getCid(), idsModel.getCid());
                                        userKeyParam.put("fromCid", infoModel.getCid());
                                        userKeyParam.put("session_id", userKey);
                                    } else {
                                        X5GameAccountInfo infoModel = module.getDbHelper().getX5MobileAccountInfo();
                                        userKey = module.getDbHelper().formatNumbers(infoModel.getCid(), idsModel.getCid());
                                        userKeyParam.put("fromCid", infoModel.getCid());
                                        userKeyParam.put("session_id", userKey);
                                    }

                                    userKeyParam.put("toUserInfoJson", toUserInfoJson);
                                    // userKey is replaced by the JSON of the whole parameter map,
                                    // and that JSON is what openChat receives.
                                    userKey = gson.toJson(userKeyParam);
                                    if (String.valueOf(X5GameId.X52_GAME_ID.getValue()).equals(game_id)) {
                                        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X52ACT_Private, userKey, 0);
                                    } else if (String.valueOf(X5GameId.X5_MOBILE_GAME_ID.getValue()).equals(game_id)) {
                                        ModuleManager.getInstance().getModule(CozeChatPresenter.class).openChat(X51AppCozeType.X5MOBILE_Private, userKey, 0);
                                    }

                                }
                            }

                            // A failed lookup opens nothing and logs nothing.
                            @Override
                            public void getCallBackFailure() {

                            }
                        });
                    }
                }
            }
        } catch (JSONException e) {
            // Any JSON parse failure ends the click handling here.
            e.printStackTrace();

        }
    }

    /**
     * Needs a postId or a playUrl; when both are empty it returns without calling Flutter. The
     * Flutter result is only logged.
     */
    private void openPostDetail(int type, int subType, String postId, String title, String playUrl) {
        if (TextUtils.isEmpty(postId) && TextUtils.isEmpty(playUrl)) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("id", postId);
        params.put("title", title);
        params.put("url", playUrl);
        params.put("subType", subType);
        FlutterChannelHandler.getInstance().callFlutter("request_open_post_detail_page", params, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                LogUtils.log(TAG, "跳详情页面");
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.log(TAG, "跳详情页面失败" + errorCode);

            }

            @Override
            public void notImplemented() {

            }
        });

    }

    /**
     * First tries to handle the url as an app scheme on the UI switcher's current activity; if
     * there is no activity or the scheme is not handled, it falls back to an in-app web view once
     * the main loop is idle.
     */
    private void openLink(String url) {
        boolean isOpen = false;
        Activity switchActivity = SingletonUISwitcher.getInstance() != null
                ? SingletonUISwitcher.getInstance().getActivity() : null;
        if (switchActivity != null) {
            isOpen = WebviewUtil.openSchemeUrl(switchActivity, url);
        }
        if (isOpen) {
            return;
        }
        HandlerUtil.getInstance().postWhenIdle(() -> openWebViewPage(url));
    }

    /**
     * Turns off the switcher's own switching, passes the url and a login requirement as extras,
     * then switches to the common web view fragment.
     */
    private static void openWebViewPage(@NonNull String htmlUrl) {
        SingletonUISwitcher.getInstance().setSwitchEnabled(false);
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", htmlUrl);
        SingletonUISwitcher.getInstance().putExtra("NEED_LOGIN", true);
        SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
    }


    /**
     * Clears registered only when the SDK reports success; a failure leaves the flag as it was.
     */
    public void unregisterPush() {
        XGPushManager.unregisterPush(application, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.log(TAG, "推送反注册成功" + flag);
                registered.set(false);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.log(TAG, "推送反注册失败" + errCode);
            }
        });
    }

    /**
     * Appends the tags without clearing the existing ones; duplicates in the array fold into one
     * in the set, and a null or empty array sends nothing.
     */
    public void addTags(String[] tags) {
        if (tags != null && tags.length > 0) {
            HashSet<String> tagSet = new HashSet<String>(Arrays.asList(tags));
            //  打标签 追加tag
            XGPushManager.appendTags(application, "appendTags:", tagSet,
                    new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            LogUtils.log(TAG,
                                    "appendTags:===onSuccess, data:" + data + ", flag:" + flag);
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            LogUtils.log(TAG,
                                    "appendTags:===onFail, data:" + data + ", code:" + errCode
                                            + ", msg:" + msg);
                        }
                    });
        }
    }

    /**
     * Returns false only when there is no application or stored login info. It returns true when
     * already bound, or once the upsert has been sent, before the SDK answers. A successful bind
     * starts the tag sync.
     */
    public boolean bindAccount() {
        if (!accountBound) {
            X5LoginResInfoBean account = X5SharedPreferencesUtils.getLoginResInfo();
            LogUtils.log(TAG, "bindAccount方法account==" + account);
            if (application == null || account == null) {
                accountBound = false;
                return false;
            }
            XGIOperateCallback callback = new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    LogUtils.log(TAG, "绑定社区账号成功" + "onSuccess, data:" + data + ", flag:" + flag);
                    accountBound = true;
                    syncTagsFromServer();

                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    accountBound = false;
                    LogUtils.log(TAG, "绑定社区账号" + "onFail, data:" + data + ", code:" + errCode + ", msg:" + msg);
                }
            };
            List<XGPushManager.AccountInfo> listAccountInfo = new ArrayList<>();
            // Binds the login uid as the only account, with the UNKNOWN account type.
            listAccountInfo.add(new XGPushManager.AccountInfo(XGPushManager.AccountType.UNKNOWN.getValue(), account.getUid()));
            XGPushManager.upsertAccounts(application, listAccountInfo, callback);
        }
        return true;
    }

    /**
     * Asks Flutter for the tag list. A non-empty list replaces the device's tags; a null or empty
     * answer only clears them. error or notImplemented uses the one-shot retry through
     * bindTagsIfPending.
     */
    public void syncTagsFromServer() {

        HandlerUtil.getInstance().post(new Runnable() {
            @Override
            public void run() {
                FlutterChannelHandler.getInstance().callFlutter("request_bind_push_tags", new HashMap<>(), new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object tags) {
                        if (tags != null) {
                            // Assumes Flutter returns a list of strings; any other type would
                            // throw a ClassCastException here.
                            ArrayList<String> tags1 = (ArrayList<String>) tags;
                            if (tags1 != null && !tags1.isEmpty()) {
                                clearTagsThenAppend(true, tags1);
                            } else {
                                clearTagsThenAppend(false, null);
                            }
                        } else {
                            clearTagsThenAppend(false, null);
                        }
                    }

                    @Override
                    public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        bindTagsIfPending();

                    }

                    @Override
                    public void notImplemented() {
                        bindTagsIfPending();
                    }
                });
            }
        });
    }

    /**
     * Leaves registered and accountBound as they are, so calls after release find no application
     * and do nothing.
     */
    public void release() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = null;
    }


    /**
     * Returns null until registration has succeeded, so callers never get a token for an
     * unregistered device.
     */
    public String getToken() {
        return registered.get() ? XGPushConfig.getToken(application) : null;
    }

    /**
     * Runs the full setup whenever registered is false, which includes calls made before the
     * registration callback arrives; once registered, it only retries the account bind.
     */
    public void init(@NonNull Application pApplication, PushReceiver pPushListener) {
        if (!registered.get()) {
            // Defensive check even though the parameter is annotated non-null.
            if (pApplication == null) {
                registered.set(false);
                return;
            }
            getInstance().application = pApplication;
            sdkEnabled = PushEnabledChecker.isEnabled(pApplication);
            LogUtils.log(TAG, "initPushSDK");
            // Applies a debug flag set before init, since setDebugMode could not configure the SDK
            // without a context earlier.
            setDebugMode(pApplication, debugEnabled);
            // Lifecycle callbacks are registered before registration starts, so activity starts
            // during registration are already tracked.
            getInstance().registerLifecycle();

            // Vendor channel credentials must be set before enableOtherPush and registerPush so
            // those channels can register along with the main one.
            XGPushConfig.setOppoPushAppId(pApplication, "YOUR_OPPO_PUSH_APP_ID");
            XGPushConfig.setOppoPushAppKey(pApplication, "YOUR_OPPO_PUSH_APP_KEY");
            XGPushConfig.setMiPushAppId(pApplication, "YOUR_MI_PUSH_APP_ID");
            XGPushConfig.setMiPushAppKey(pApplication, "YOUR_MI_PUSH_APP_KEY");
            XGPushConfig.enableOtherPush(pApplication, true);
            getInstance().registerPush();
            getInstance().queryConnectState();
            // The receiver delivers incoming messages to the given listener.
            XGMessageReceiver.setPushCallback(pPushListener);
        } else {
            if (!accountBound) bindAccount();
        }
    }

    public boolean isAccountBound() {
        return accountBound;
    }

    /**
     * Resets the bind flag and the tag-retry permit, removes the bound accounts, unregisters and
     * clears the saved region name. registered is cleared even without an application, so the next
     * init runs the full setup.
     */
    public void logout() {
        LogUtils.log(TAG, "logout");
        if (application != null) {
            accountBound = false;
            tagsPending = true;
            clearAccounts();
            unregisterPush();
            X5SharedPreferencesUtils.saveRegionName(application, "");
        }
        registered.set(false);
    }

    /**
     * Ignores clicks when no user is logged in or the message is null, which also means
     * handleClickResult never sees missing login info.
     */
    public void onClickAction(Context context, XGPushClickedResult message) {
        LogUtils.log(TAG, "onClickAction方法");
        X5LoginResInfoBean loginResInfoBean = X5SharedPreferencesUtils.getLoginResInfo();
        if (loginResInfoBean == null) return;
        if (message == null) return;
        handleClickResult(context, message);
    }

    /**
     * Requests the first 100 tags starting at offset 0; the result is only logged.
     */
    public void queryTags() {
        XGIOperateCallback queryTagsCallback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.log(TAG, "onSuccess, data:" + data + ", flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.log(TAG, "onFail, data:" + data + ", code:" + errCode + ", msg:" + msg);
            }
        };
        XGPushManager.queryTags(
                application,
                "queryTags",
                0,
                100,
                queryTagsCallback);

    }

    /**
     * Only appends; the clearing is done earlier by clearTagsThenAppend. The timestamp makes each
     * operation name unique per call, and a failure uses the one-shot sync retry.
     */
    public void clearAndAddTags(ArrayList<String> revTags) {
        XGIOperateCallback setTagsCallback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.log(TAG, "clearAndAppendTag标签成功" + "====onSuccess, data:" + data + ", flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                bindTagsIfPending();
                LogUtils.log(TAG, "clearAndAppendTag标签失败" + "===onFail, data:" + data + ", code:" + errCode + ", msg:" + msg);
            }
        };


        // revTags must not be null; both callers check that first.
        HashSet<String> tags = new HashSet<String>(revTags);
        XGPushManager.appendTags(
                application,
                "clearAndAppendTags" + System.currentTimeMillis(),
                tags,
                setTagsCallback);
    }

    /**
     * Does nothing before init.
     */
    public void resetBadge() {
        if (application != null) {
            XGPushConfig.resetBadgeNum(application);
        }
    }

    /**
     * Clears all tags, then appends the new ones when append is set and tags is not null. The
     * append runs even if clearing fails, so the new tags still get sent.
     */
    public void clearTagsThenAppend(boolean append, ArrayList<String> tags) {
        XGIOperateCallback setTagsCallback = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.log(TAG, "clearTags===onSuccess, data:" + data + ", flag:" + flag);
                if (append) {

                    if (tags != null) {
                        clearAndAddTags(tags);
                    }
                }
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.log(TAG, "clearTags===onFail, data:" + data + ", code:" + errCode + ", msg:" + msg);
                if (append) {

                    if (tags != null) {
                        clearAndAddTags(tags);
                    }
                }
            }
        };

        XGPushManager.clearTags(application, "clearTags", setTagsCallback);


    }

    /**
     * Removes every account bound to this device; the result is only logged.
     */
    public void clearAccounts() {
        XGPushManager.clearAccounts(application, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.log(TAG, "信鸽解除绑定成功clearAccounts");
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.log(TAG, "信鸽解除绑定失败clearAccounts");
            }
        });
    }

    /**
     * Removes only the given tags; a null or empty array sends nothing.
     */
    public void removeTags(String[] tags) {
        if (tags != null && tags.length > 0) {
            HashSet<String> delTags = new HashSet<String>(Arrays.asList(tags));
            XGPushManager.delTags(application, "delTags:", delTags,
                    new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            LogUtils.log(TAG, "onSuccess, data:" + data + ", flag:" + flag);
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            LogUtils.log(TAG,
                                    "onFail, data:" + data + ", code:" + errCode + ", msg:" + msg);
                        }
                    });
        }
    }

    /**
     * Unregistering first keeps repeated init calls from adding this listener twice, which would
     * double every callback.
     */
    private void registerLifecycle() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Only logs.
     */
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        LogUtils.log(TAG, "onActivityPaused activity = " + activity.getClass().getName() + " isAppFront = " + foregroundCount.get());

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        LogUtils.log(TAG, "onActivityResumed = " + activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    /**
     * Resets the badge on every activity start. If push permission was off at init, it checks
     * again here and calls registerPush once when the permission is found on, because sdkEnabled
     * then stays true.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        LogUtils.log(TAG, "onActivityStarted activity = " + activity.getClass().getName() + " isAppFront = " + foregroundCount.get());
        resetBadge();
        LogUtils.log(TAG, "onActivityStarted activity = " + activity.getClass().getName() + " isAppFront = " + foregroundCount.get());
        //检查授权状态
        if (!sdkEnabled) {
            if (application != null && PushEnabledChecker.isEnabled(application)) {
                sdkEnabled = true;
                registerPush();
            }
        }
    }

    /**
     * Decrements the counter on every stop and resets the badge.
     */
    @Override
    public void onActivityStopped(@NonNull Activity activity) {

        foregroundCount.getAndDecrement();
        LogUtils.log(TAG, "onActivityStopped activity = " + activity.getClass().getName() + " isAppFront = " + foregroundCount.get());
        resetBadge();
    }

}
