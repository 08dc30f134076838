/*
 * Android fragment that acts as the presenter between a chat screen view and the chat modules. It
 * sends text, media and voice through CozeChatManager and CozeChatPresenter, loads message
 * history, switches hall channels, and opens profile or role-card pages. onFragmentCreate creates
 * the ChatDetailFragment view, fetches the modules, registers this instance with each and calls
 * initSession, and onWillDestroy undoes those registrations. Results come back through callbacks
 * and interface methods, which mostly forward to the view with the chat type, title, own player id
 * and channel index attached. The chat type read from chatModel decides the title, what is fetched
 * on entering the screen and where a tap on an avatar leads. userKey is set once in initSession,
 * while sequenceId and historyLoaded are replaced each time the last-index request answers.
 */
package app.chat.mvp;

import io.flutter.plugin.common.MethodChannel;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5GainToastShowStatus;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.RetainedAtRuntime;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.select_server.IdcListManager;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ChatRequestCode;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.module.social.enu.X5EGlobalPlayerRes;
import com.h3d.x51gameapp.module.social.event.AppCozeFriendInfo;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeFriendListRes;
import com.h3d.x51gameapp.module.social.event.EventTitleBean;
import com.h3d.x51gameapp.module.social.event.ServerInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5AppPocketChannelInfo;
import com.h3d.x51gameapp.module.social.event.X5AppPocketCozeChatUIInfo;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterListModel;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.X5GameChannelInfoInterface;
import com.h3d.x51gameapp.ui.view.social.X5GameInfoCommonUtils;
import com.h3d.x51gameapp.ui.view.social.chat_detail.ChatDetailFragment;
import com.h3d.x51gameapp.utils.LogUtils;

import app.backstack.SingletonUISwitcher;
import app.chat2.ChatView;
import app.chat2.CozeChatPresenter;
import app.flutter.FlutterChannelHandler;
import app.mvp.FragmentViewHost;
import app.personinfo.msg.PocketReqPersonInfoRes;
import app.pocket.PersonInfoModule;
import app.request.RequestCallback;
import app.social.chat.ChatContactsManager;
import app.social.chat.ChatDetailView;
import app.social.chat.ContactFetchCallback;
import app.social.chat.CozeChatManager;
import app.social.chat.ChatModule.SwitchCallback;
import app.social.chat.ReloadCallback;
import app.social.message.FriendListMessage;
import statusbar.FragmentVisibility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The same instance is passed to ChatDetailFragment as its presenter, to chatModel.attachView and
 * registerEvents as view, to channelSwitcher.bindPresenter, and to socialService as
 * ReloadCallback. All module fields below are set in onFragmentCreate, so methods that use them
 * need that call to have run first.
 */
@RetainedAtRuntime
public class SocialChatFragment extends X5BaseFragment implements ChatContract.ChatPresenter, ChatView, ReloadCallback {

    /**
     * 获取会话列表UI刷新接口
     */
    public ChatDetailView channelSwitcher = null;
    /**
     * View 接口
     */
    public ChatContract.ChatContractView chatPresenter = null;
    /**
     * 会话列表model
     */
    public CozeChatPresenter chatModel = null;
    /**
     * Set from the CozeChatManager module in onFragmentCreate. It carries media, voice and message
     * sends, session lookups by key, and the db helper that builds and parses user keys.
     */
    public CozeChatManager socialService = null;
    /**
     * 登录态
     */
    public X5LoginModule loginState = null;


    /**
     * Compile-time constant 5. It is the lower bound for the history size in syncHistoryLimit and
     * the page index that clearAll passes, and it seeds sequenceId as 5 + 1 = 6.
     */
    public final int requestLimit = 5;

    /**
     * Replaced by requestSequenceId's callback with whether the server's last index is above zero.
     * It is passed to chatModel.loadLocalMessages and dispatchMessageList, and isEmpty returns it
     * unchanged.
     */
    public boolean historyLoaded = false;

    /**
     * 聊天对象的唯一id
     */
    public String userKey = "";
    /**
     * 和我聊天的玩家id
     */
    public GlobalPlayerId globalPlayerId = null;

    public boolean isRequesting = false; //判断历史记录是否正在获取

    /**
     * Read from chatModel on every call rather than cached, so each branch below sees the type
     * chatModel currently holds.
     */
    @Override
    public X51AppCozeType getCozeType() {
        return chatModel.getCozeType();
    }

    /**
     * Mirrors the aborted flag of the last setProgress call that reached Flutter; onWillDestroy
     * sends ABORT_RESUME only while it is true.
     */
    public boolean gainToastAborted = false;
    /**
     * Starts true. The first setProgress call that reports an abort clears it for good, and from
     * then on every setProgress call notifies Flutter, even with aborted false.
     */
    public boolean gainToastAllowed = true;

    public String draftText = "";

    public int lastSelectedIndex = 0;

    /**
     * Forwards the flag unchanged to chatModel.loadCommunityHistory. fetchCommunityMembers calls
     * it with false after each user and on failure, and setReadOnly routes its own flag here.
     */
    public void setInputEnabled(boolean visible) {
        chatModel.loadCommunityHistory(visible);
    }

    /**
     * Sends a media item, given as a local path plus picture id, for the current userKey through
     * socialService. data is passed on as given and may be null.
     */
    @Override
    public void sendMessage(X51AppCozeType cozeType, String path, long picId, @Nullable X5SocialMsgInfo data) {
        LogUtils.d(TAG, "(sendImageMsgByAlbum) resource:" + path + ",picId:" + picId);
        socialService.sendCozeMedia(cozeType, userKey, path, picId, data);
    }

    /**
     * Only tells the view to cancel; no state in this class changes.
     */
    @Override
    public void showEmpty() {
        chatPresenter.onCancel();
    }

    /**
     * chatModel's current message index. getPreviousSequenceId derives the start of an older page
     * from it.
     */
    public final long getLatestSequenceId() {
        return chatModel.getMsgIndex();
    }

    @Override
    public void showErrorCode(int code) {
        chatPresenter.showErrorCode(code);

    }

    /**
     * Goes through setNoticeVisible, which hands the same flag to chatModel.requestGameMessages.
     */
    @Override
    public void setBusy(boolean busy) {
        setNoticeVisible(busy);
    }

    public final String getGameHallTitle() {
        return "游戏大厅";
    }

    /**
     * One below the latest index: latest 120 gives 119, the start point clearAll uses for an older
     * page. A latest index of 0 gives -1.
     */
    public final long getPreviousSequenceId() {
        return getLatestSequenceId() - 1L;
    }

    /**
     * chatModel's target online state. Every session notification passes it to the view as
     * channelIndex.
     */
    public final int getChannelIndex() {
        return chatModel.getTargetOnlineState();
    }

    /**
     * Returns chatModel's contact count unchanged.
     */
    @Override
    public int getUnreadCount() {
        return chatModel.getContactCount();
    }

    /**
     * Title for anonymous chats: the prefix [匿名] followed by the contact's mark name, or else its
     * nick. With no target player id it returns an empty string. If no contact is found, or both
     * names are empty, the title is the prefix alone.
     */
    @Override
    public String getTitle2() {
        GlobalPlayerId callback = chatModel.getTargetPlayerId();
        if (callback != null) {
            StringBuilder title = new StringBuilder();
            title.append("[匿名]");
            // The contact key is derived from the target player id by the db helper, the same key
            // fillAnonymousProfile uses.
            String key = socialService.getDbHelper().generateAnonymousUserKey(callback);
            ContactSingle singleBySession = socialService.getSessionByName(key);
            if (singleBySession != null) {
                if (!TextUtils.isEmpty(singleBySession.markName)) {
                    title.append(singleBySession.markName);
                } else if (!TextUtils.isEmpty(singleBySession.nick)) {
                    title.append(singleBySession.nick);
                }
            } else {
                // Fallback when getSessionByName returns null: the same key is read straight from
                // the session map. A key that maps to null also leaves only the prefix.
                Map<String, ContactSingle> sessionMap = socialService.getSessionMap();
                if (sessionMap.containsKey(key)) {
                    ContactSingle singleBySession2 = sessionMap.get(key);
                    if (singleBySession2 != null) {
                        if (!TextUtils.isEmpty(singleBySession2.markName)) {
                            title.append(singleBySession2.markName);
                        } else if (!TextUtils.isEmpty(singleBySession2.nick)) {
                            title.append(singleBySession2.nick);
                        }
                    }
                }
            }
            return title.toString();
        }
        return "";
    }

    /**
     * Passes every argument, plus the current userKey, to socialService.sendCozeRequest. The
     * supplied callback receives the outcome.
     */
    @Override
    public void sendVoiceMessage(X51AppCozeType cozeType, String recordData, long rspSize, long gcappno, int srcPngIndex, int cnt, long sesscode, @Nullable X5SocialMsgInfo data, ContactFetchCallback callback) {
        LogUtils.d(TAG, "(sendDadaMsgInChat) recordId:" + recordData + ",pstid:" + rspSize + ",tGuid:" + gcappno + ",isSelf:" + srcPngIndex + ",isVideo:" + cnt + ",guid:" + sesscode);
        socialService.sendCozeRequest(cozeType, userKey, recordData, rspSize, gcappno, srcPngIndex, cnt, sesscode, data, callback);
    }

    /**
     * 小队标题
     */
    public final String getSmallGroupTitle() {
        // Text of the chat item stored at the MT_Group ordinal. A null text falls back to the
        // fixed default circle name.
        String smallGroupName = socialService.getCozeChatItem(X5AppPocketCozeChatUIInfo.ModuleType.MT_Group.ordinal()).text;
        if (smallGroupName == null) {
            smallGroupName = "我的圈子";
        }
        return smallGroupName;
    }

    /**
     * 私聊聊天界面是私聊好友备注
     */
    public final String getPrivateChatTitle() {
        // Uses the target contact's mark name when it holds non-whitespace text, and otherwise its
        // nick, which can itself be null. With no target contact it falls back to getContent,
        // which is the base-info nickname or an empty string.
        ContactSingle singleItem = chatModel.getTargetContact();
        String title = null;
        if (singleItem == null) {
            title = getContent();
        } else {
            if (singleItem.markName != null && !singleItem.markName.trim().equals("")) {
                title = singleItem.markName;
            } else {
                title = singleItem.nick;
            }
        }
        return title;
    }

    /**
     * True only when a target player id exists and CozeChatManager classifies it as FT_Relation.
     * The module is fetched again from ModuleManager here rather than read from socialService.
     */
    @Override
    public boolean isOnline() {
        if (getEventCallback() == null) {
            return false;
        }
        return ModuleManager.getInstance().getModule(CozeChatManager.class).getFriendType(getEventCallback()) == X5FriendType.FT_Relation;
    }

    @Override
    public X52MobileCommonBean getCommonInfo() {
        return chatModel.getX52MessageInfo();
    }

    /**
     * The target contact's offlineTime, or 0 with no target contact. It is forwarded as the type
     * argument to dispatchMessageList and onSendResult.
     */
    public final int getSelectedUserType() {
        ContactSingle singleItem = chatModel.getTargetContact();
        if (singleItem == null) {
            return 0;
        }
        return singleItem.offlineTime;
    }

    @Override
    public X5CommunityPrivateChatCommonBean getPrivateChatInfo() {
        return chatModel.getCommunityChatBean();
    }

    /**
     * Forwards a list-load result to the view with the current chat type; the result is dropped
     * while chatPresenter is null.
     */
    @Override
    public void onListLoaded(boolean succ, List<X5SocialMsgInfo> messages, boolean done) {
        if (chatPresenter != null) {
            chatPresenter.onSubmitted(succ, getCozeType(), messages, done);
        }
    }

    /**
     * Picks the header title by chat type. Private chats use the friend title and anonymous chats
     * use getTitle2. The two halls use fixed names, and guild and small-group chats use their chat
     * item text. Any other type, such as community, X52 or mobile private chat, yields an empty
     * string.
     */
    public final String resolveSessionTitle() {
        String sessionNickName = "";
        if (getCozeType() == X51AppCozeType.X51ACT_Private) {
            //好友标题
            sessionNickName = getPrivateChatTitle();
        } else if (getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
            //匿名消息标题
            sessionNickName = getTitle2();
        } else if (getCozeType() == X51AppCozeType.X51ACT_GlobalHall) {
            //跨服服标题
            sessionNickName = "跨服大厅";
        } else if (getCozeType() == X51AppCozeType.X51ACT_GameHall) {
            //游戏大厅
            sessionNickName = getGameHallTitle();
        } else if (getCozeType() == X51AppCozeType.X51ACT_Guild) {
            //公会标题
            sessionNickName = getGuildTitle();
        } else if (getCozeType() == X51AppCozeType.X51ACT_SmallGroup) {
            //小队标题
            sessionNickName = getSmallGroupTitle();
        }
        return sessionNickName;
    }

    /**
     * Resends text through chatModel.resendMessage for the current type and userKey, passing data
     * on as given.
     */
    @Override
    public void sendReply(String msgString, @Nullable X5SocialMsgInfo data) {
        LogUtils.d(TAG, "(sendMsgEvent) msgString:" + msgString);
        chatModel.resendMessage(getCozeType(), userKey, msgString, data);
    }

    /**
     * Same lookup as getSmallGroupTitle but at the MT_Guild ordinal, with the fixed default guild
     * name as fallback.
     */
    public final String getGuildTitle() {
        String guildName = socialService.getCozeChatItem(X5AppPocketCozeChatUIInfo.ModuleType.MT_Guild.ordinal()).text;
        if (guildName == null) {
            guildName = "我的舞团";
        }
        return guildName;
    }


    /**
     * 初始化会话
     */
    public final void initSession() {
        // userKey and globalPlayerId must be set before the three calls below. requestSequenceId
        // sends userKey to createCozeChat, and later notifications read globalPlayerId through
        // getCurrentPlayerId.
        userKey = chatModel.getSessionKey();
        globalPlayerId = chatModel.getSelfPlayerId();

        // Anonymous chats get their profile only from this local lookup, because
        // fetchPlayerCharacters does not store the remote base model for them.
        fillAnonymousProfile();
        // Returns early without a game connection. For chats outside the community, X52 and mobile
        // types, onCurrentFragmentEnter tries again once the connection state is refreshed.
        requestSequenceId();
        fetchPlayerCharacters();
    }

    /**
     * Requests the channel groups: for the global hall through channelSwitcher.requestCozeConfig
     * with the hall data version, and for other types through chatModel.requestGameHallChannels.
     * The shared callback stores a successful result in chatModel and calls the view's onStart.
     * Rate limiting shows a toast, a closed global hall hides the keyboard, and any other code or
     * null data shows the generic config toast.
     */
    @Override
    public void refreshData() {
        RequestCallback<CozeFriendListRes> callback = new RequestCallback<CozeFriendListRes>(mContext) {
            @Override
            public void onRequestSucc(CozeFriendListRes data) {
                // data.total carries the result code. Success and hall-closed are compared against
                // enum ordinals, while rate limiting is compared against the XAPER_EventLimit
                // value field.
                if (data != null && data.total == X5AppCozeErrCode.X5CEC_Suc.ordinal()) { // 请求成功的处理
                    chatModel.setChannelGroupResult(data);
                    chatPresenter.onStart();
                } else if (data != null && data.total == X5AppPocketEventResult.XAPER_EventLimit.value) {
                    LogUtils.d("对不起","对不起，您的操作太频繁1");
                    X5ToastUtil.showToast(mContext, "对不起，您的操作太频繁");
                } else if (data != null && data.total == X5AppCozeErrCode.X5CEC_GlobalHallClose.ordinal()) {
                    //全服大厅被关闭了
                    channelSwitcher.dismissKeyboard();
                } else {
                    X5ToastUtil.showSecondConfigToast(mContext);
                }
            }

        };
        // The callback is built first so both request paths share the same result handling.
        if (getCozeType() == X51AppCozeType.X51ACT_GlobalHall) {
            channelSwitcher.requestCozeConfig(chatModel.getHallDataVersion(), callback);
        } else {
            chatModel.requestGameHallChannels(callback);
        }
    }

    /**
     * Asks socialService.createCozeChat for the last message index of this session, then loads
     * local history sized from it. Without a game connection nothing is sent, and sequenceId and
     * historyLoaded keep their previous values.
     */
    public final void requestSequenceId() {

        if (!loginState.gameConnected) {
            return;
        }
        isRequesting = true; ////判断历史记录是否正在获取
        RequestCallback<Long> callback = new RequestCallback<Long>(mContext) {
            @Override
            public void onRequestSucc(Long lastIndex) {
                // A positive index marks history as present. For example, index 3 sets
                // historyLoaded true, and syncHistoryLimit then loads 5, since the size never
                // drops below requestLimit.
                sequenceId = lastIndex;
                historyLoaded = sequenceId > 0;
                syncHistoryLimit();
            }
        };

        socialService.createCozeChat(getCozeType(), userKey, callback);
    }

    /**
     * Each level of the target base info is checked before the next is read; a null at any level,
     * including the nick, gives an empty string.
     */
    @Override
    public String getContent() {
        if (chatModel.getTargetBaseInfo() == null || chatModel.getTargetBaseInfo().info == null ||
                chatModel.getTargetBaseInfo().info.nick == null) {
            return "";
        }
        return chatModel.getTargetBaseInfo().info.nick;
    }

    /**
     * Starts at requestLimit + 1, which is 6, until requestSequenceId's callback replaces it with
     * the server's last index. getLastTime returns it and dispatchMessageList forwards it to the
     * view.
     */
    public long sequenceId = requestLimit + 1;

    public final boolean isSessionAllowed() {
        // Allowed when there is no request helper or it has no info. Otherwise only a status of
        // exactly 1 allows the session.
        return chatModel.getTargetBaseInfo() == null || chatModel.getTargetBaseInfo().info == null || chatModel.getTargetBaseInfo().info.status == 1;
    }


    /**
     * Hands one page of messages to the view with the chat type, historyLoaded and sequenceId
     * attached; onMessagesPrepended is its caller here. Nothing happens while chatPresenter is
     * null.
     */
    public final void dispatchMessageList(boolean allowed, String name, long reqTime, int channelIndex, int type, List<X5SocialMsgInfo> messages) {
        if (chatPresenter != null) {
            chatPresenter.onPageLoaded(allowed, getCozeType(), historyLoaded, sequenceId, name, reqTime, channelIndex, type, messages);
        }
    }

    @Override
    public void onMessageReceived(X5SocialMsgInfo data) {
        // no-op
    }

    /**
     * Common path that pushes a refreshed session to the view: permission, title, the value given
     * as reqTime, channel index and messages. Every caller here passes getCurrentPlayerId as
     * reqTime and getChannelIndex as channelIndex.
     */
    public void notifySessionChanged(boolean allowed, String title, long reqTime, int channelIndex, List<X5SocialMsgInfo> messages) {
        if (chatPresenter != null) {
            chatPresenter.onFetchResult(allowed, getCozeType(), title, reqTime, channelIndex, messages);
        }
    }

    /**
     * Switches a global-hall channel through channelSwitcher. The loading lock shown first is
     * hidden on every callback path. Success applies the channel via setMuted with the battle
     * flag. Any other result shows the enter-result toast, plus a level-limit toast for
     * EGPR_CHANNEL_LEVEL_LIMIT, then calls the view's onResume, which a transport failure also
     * does.
     */
    public final void switchGlobalHallChannel(ServerInfo serverInfo, X5AppPocketChannelInfo channelInfo) {
        LockUiManager.getInstance().showLoading();
        SwitchCallback callback = new SwitchCallback() {
            @Override
            public void onSwitchResult(int result, boolean isBattle) {
                LockUiManager.getInstance().hideLoading();
                if (result == X5EGlobalPlayerRes.EGPR_SUCC.ordinal()) {
                    setMuted(isBattle);
                } else {
                    if (result == X5EGlobalPlayerRes.EGPR_CHANNEL_LEVEL_LIMIT.ordinal()) {
                        X5ToastUtil.showToast(mContext, "频道等级限制");
                    }
                    channelSwitcher.showEnterResultToast(result);
                    chatPresenter.onResume();
                }

            }

            @Override
            public void onSwitchFailed(X5MobileErrorCode data) {
                LockUiManager.getInstance().hideLoading();
                chatPresenter.onResume();
            }
        };
        channelSwitcher.switchChannel(serverInfo.serverId, channelInfo.channelId, callback);
    }


    /**
     * For community private chats, queries the user record for the stored tim user id and merges
     * each returned user into chatModel's community bean. When no community bean exists yet, no
     * request is sent.
     */
    public final void fetchCommunityMembers() {
        X5CommunityPrivateChatCommonBean privateChatInfo = getPrivateChatInfo();
        if (privateChatInfo != null) {
            String timUserId = privateChatInfo.getTim_user_id();
            CozeChatManager socialModule = ModuleManager.getInstance().getModule(CozeChatManager.class);
            HashMap<String, Object> map = new HashMap<>();
            map.put("ids", timUserId);
            socialModule.sendRawRequest(map, new com.h3d.x51gameapp.module.social.handler.ResultCallback() {
                @Override
                public void getCallBackSuccess(Object obj) {
                    // The response is a raw map with a code and then data.users, a list of maps.
                    // Integer fields are unboxed directly, so they have to be present; ai_ident is
                    // the only field checked for presence and defaults to 0.
                    if (obj != null) {
                        HashMap mHashMap = (HashMap) obj;
                        int code = (int) mHashMap.get("code");
                        if (code == X5ChatRequestCode.REQUEST_CODE_SUCCESS.getValue()) {
                            HashMap hashMap = (HashMap) mHashMap.get("data");
                            if (hashMap != null && !hashMap.isEmpty()) {
                                List arrayList = (List) hashMap.get("users");
                                // Every user rewrites the same bean and triggers onInfoLoaded and
                                // setInputEnabled(false), so with several users the last one's
                                // values remain.
                                for (int i = 0; i < arrayList.size(); i++) {
                                    HashMap objectMap = (HashMap) arrayList.get(i);
                                    String timUserId = (String) objectMap.get("tim_user_id");
                                    String nick = (String) objectMap.get("nickname");
                                    String uid = (String) objectMap.get("uid");
                                    int onlineStatus = (int) objectMap.get("online_status");
                                    int sex = (int) objectMap.get("sex");
                                    int aiIdent = 0;
                                    if (objectMap.containsKey("ai_ident")) {
                                        aiIdent = (int) objectMap.get("ai_ident");
                                    }

                                    String avatarUrl = (String) objectMap.get("avatar_url");
                                    int verify = (int) objectMap.get("verify");
                                    String verifyDesc = (String) objectMap.get("verify_desc");
                                    String displayId = (String) objectMap.get("display_id");
                                    // The conversation id is the tim user id with a c2c_ prefix,
                                    // so 1001 gives c2c_1001. An existing bean keeps its own
                                    // conversation id unless that id is empty.
                                    String conversationId = "c2c_" + timUserId;
                                    X5CommunityPrivateChatCommonBean bean;
                                    if (chatModel.getCommunityChatBean() != null) {
                                        bean = chatModel.getCommunityChatBean();
                                        bean.setAvatar_url(avatarUrl);
                                        bean.setNickname(nick);
                                        bean.setUid(uid);
                                        bean.setSex(String.valueOf(sex));
                                        bean.setTim_user_id(timUserId);
                                        bean.setOnlineStatus(String.valueOf(onlineStatus));
                                        if (TextUtils.isEmpty(bean.getConversationId())) {
                                            bean.setConversationId(conversationId);
                                        }
                                    } else {
                                        // A new bean is built only on this path, and it is the
                                        // only one that takes verify and verifyDesc; the update
                                        // branch above leaves those untouched.
                                        bean = new X5CommunityPrivateChatCommonBean(uid, timUserId, avatarUrl, nick, String.valueOf(sex), verify, verifyDesc, conversationId, String.valueOf(onlineStatus));
                                    }
                                    chatModel.setCommunityChatBean(bean);
                                    chatPresenter.onInfoLoaded(onlineStatus, uid, String.valueOf(sex), nick, avatarUrl, aiIdent);
                                    setInputEnabled(false);
                                }
                            }
                        }
                    }
                }

                @Override
                public void getCallBackFailure() {
                    // Failure ends with the same setInputEnabled(false) call that each successful
                    // user triggers.
                    setInputEnabled(false);
                }
            });
        }
    }


    /**
     * Applies a completed channel switch. chatModel restores the current channel, the view
     * receives the refreshed session and is told onEmpty and onCancel. When isBattle is true, a
     * notice dialog titled 通知 is shown, with an OK name and a null cancel name.
     */
    @Override
    public void setMuted(boolean isBattle) {
        chatModel.restoreCurrentChannel();
        notifySessionChanged(isSessionAllowed(), resolveSessionTitle(), getCurrentPlayerId(), getChannelIndex(), chatModel.getMsgList());
        chatPresenter.onEmpty();
        chatPresenter.onCancel();
        if (isBattle) {
            X5AlertDialogManager.getInstance().createDialogViewWithType(new X5MsgTransmit.AlertMessage("客户端已切换频道，为保证接收消息一致，现同步跳转至对应频道。") {
                @Override
                public String getTitle() {
                    return "通知";
                }

                @Override
                public boolean showTitle() {
                    return true;
                }

                @Override
                public String okName() {
                    return "确定";
                }

                @Override
                public String cancelName() {
                    return null;
                }
            }, X5AlertDialogManager.AlertDialogType.Normal);
        }
    }

    /**
     * The load size is sequenceId raised to at least requestLimit: sequenceId 2 loads 5 and
     * sequenceId 40 loads 40. historyLoaded is passed along with it.
     */
    public final void syncHistoryLimit() {
        long limit = sequenceId < requestLimit ? requestLimit : sequenceId;
        chatModel.loadLocalMessages(historyLoaded, limit);
    }


    /**
     * Loads local messages from the given start point. clearAll passes getPreviousSequenceId as
     * the start and requestLimit as pageIndex.
     */
    public final void loadHistoryPage(long startTime, int pageIndex) {
        chatModel.loadLocalMessagesFrom(startTime, pageIndex);
    }

    /**
     * 跨服频道的消息不需要弹出
     */
    @Override
    public void onDataReceived(FriendListMessage data) {
        // Global-hall and anonymous chats ignore these pushes entirely. For other types, when
        // sessionId and rank both equal the success ordinal and at least one channel is listed,
        // the first channel becomes current, the view's onCancel runs and the sync notice is
        // shown.
        if (getCozeType() == X51AppCozeType.X51ACT_GlobalHall) {
            return;
        }
        //匿名频道不需要收到通知消息
        if (getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
            return;
        }
        if (data.sessionId == X5AppCozeErrCode.X5CEC_Suc.ordinal() && data.rank == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
            if (data.social != null && data.social.channelInfo.size() != 0) {
                X5AppPocketChannelInfo info = data.social.channelInfo.get(0);
                chatModel.setCurrentChannel(data.social, info);
                chatPresenter.onCancel();

                X5AlertDialogManager.getInstance().createDialogViewWithType(new X5MsgTransmit.AlertMessage("客户端已切换频道，为保证接收消息一致，现同步跳转至对应频道。") {
                    @Override
                    public String getTitle() {
                        return "通知";
                    }

                    @Override
                    public boolean showTitle() {
                        return true;
                    }

                    @Override
                    public String okName() {
                        return "确定";
                    }

                    @Override
                    public String cancelName() {
                        return null;
                    }
                }, X5AlertDialogManager.AlertDialogType.Normal);
            }
        }
    }

    /**
     * Opens another player's role card in X51 chats. It parses the message's userKey into a player
     * id, asks PersonInfoModule for its game info, and continues in loadRoleCardByUserKey. Success
     * without info and request failure both continue with guid 0, so the card lookup still runs. A
     * message with an empty userKey is ignored.
     */
    public final void openPlayerRoleCard(X5SocialMsgInfo data) {
        String userKey = data.userKey;
        if (!TextUtils.isEmpty(userKey)) {
            GlobalPlayerId parseUserKey = socialService.getDbHelper().parseUserKey(userKey);

            PersonInfoModule personInfoModule = ModuleManager.getInstance().getModule(PersonInfoModule.class);
            personInfoModule.queryGameInfo(parseUserKey, new RequestCallback<PocketReqPersonInfoRes>(mContext) {
                @Override
                public void onRequestSucc(PocketReqPersonInfoRes info) {
                    long guid = 0;
                    if (info != null) {
                        guid = info.guid;
                    }
                    loadRoleCardByUserKey(guid, data);
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode eventCode) {
                    super.onRequestFaild(eventCode);
                    loadRoleCardByUserKey(0, data);
                }

            });
        }
    }

    /**
     * Asks Flutter's getGameCharacterInfos for the character matching the parsed user key and
     * guid. If the first returned character has a non-empty cid, it tells Flutter to open
     * gotoRoleCardDetailPage for that cid with the X51 game id.
     */
    public final void loadRoleCardByUserKey(long guid, X5SocialMsgInfo info) {
        long toGuid = info.playerId;
        String userKey = info.userKey;
        if (!TextUtils.isEmpty(userKey)) {
            GlobalPlayerId parseUserKey = socialService.getDbHelper().parseUserKey(userKey);

            List<Map<String, Object>> list = new ArrayList<>();
            HashMap<String, Object> map = new HashMap<>();
            // One request entry: pstid as a string, the zone id, the account under the qq key, and
            // the guid from game info, which is 0 when that is unknown.
            map.put("pstid", "" + parseUserKey.pstid);
            map.put("zone_id", parseUserKey.zoneid);
            map.put("qq", parseUserKey.account);
            map.put("guid", guid);
            list.add(map);
            // 传参
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("game_id", String.valueOf(X5GameId.X51_GAME_ID.getValue()));
            hashMap.put("character_ids", list);
            FlutterChannelHandler.getInstance().callFlutter("getGameCharacterInfos", hashMap, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                    // The Flutter result is cast to a map, and its data entry is re-serialised
                    // with Gson and parsed into X5GameCharacterIdsListModel. A missing or empty
                    // data map, or an empty character list, ends the call without any page
                    // opening.
                    Map map = (Map) result;
                    Gson gson = new Gson();
                    HashMap hashMap = (HashMap) map.get("data");
                    if (hashMap != null && !hashMap.isEmpty()) {
                        String json = gson.toJson(hashMap);
                        LogUtils.d(TAG, "私聊请求X51CID" + json);
                        X5GameCharacterIdsListModel itemBean = gson.fromJson(json, X5GameCharacterIdsListModel.class);
                        if (itemBean == null || itemBean.getCharacter_infos().size() <= 0) {
                            return;
                        }
                        X5GameCharacterIdsModel dto = itemBean.getCharacter_infos().get(0);
                        String cid = dto.getCid();
                        if (!TextUtils.isEmpty(cid)) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("cid", cid);
                            params.put("gameId", String.valueOf(X5GameId.X51_GAME_ID.getValue()));
                            FlutterChannelHandler.getInstance().notifyFlutterWithParams("gotoRoleCardDetailPage", params);
                        }
                    }
                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    LogUtils.d(TAG, "私聊请求X51CID通道error");
                }

                @Override
                public void notImplemented() {

                }
            });
        }
    }

    /**
     * Batch-updates the target player's character through ChatContactsManager, only for X51
     * private and anonymous chats; other types, or no target id, return at once. On success the
     * first character's base model is stored in chatModel, keyed by its pstid, and the view's
     * onStop runs. A non-empty x51 guid is passed to cachePendingMessage together with the target
     * id.
     */
    public final void fetchPlayerCharacters() {
        GlobalPlayerId callback = chatModel.getTargetPlayerId();
        if (callback == null) {
            return;
        }
        if (chatModel.getCozeType() != X51AppCozeType.X51ACT_Private && chatModel.getCozeType() != X51AppCozeType.X51ACT_AnonymousPrivate) {
            return;
        }

        List<Map<String, Object>> data = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pstid", "" + callback.pstid);
        map.put("zone_id", callback.zoneid);
        data.add(map);

        ChatContactsManager chatContactsManager = ModuleManager.getInstance().getModule(ChatContactsManager.class);
        chatContactsManager.batchUpdate(data, X5GameId.X51_GAME_ID.getValue(), true, new com.h3d.x51gameapp.module.social.handler.ResultCallback() {
            @Override
            public void getCallBackSuccess(Object obj) {
                if (obj != null) {
                    Map map = (Map) obj;
                    Gson gson = new Gson();
                    HashMap hashMap = (HashMap) map.get("data");
                    if (hashMap != null && !hashMap.isEmpty()) {
                        String json = gson.toJson(hashMap);
                        LogUtils.d(TAG, "私聊请求X51用户信息:" + json);
                        X5GameCharacterIdsListModel itemBean = gson.fromJson(json, X5GameCharacterIdsListModel.class);
                        if (itemBean == null || itemBean.getCharacter_infos().size() <= 0) {
                            return;
                        }
                        X5GameCharacterIdsModel dto = itemBean.getCharacter_infos().get(0);
                        X5GameCharacterListModel characterListModel = dto.getBase();
                        if (characterListModel != null) {
                            HashMap<String, X5GameCharacterListModel> characterMap = new HashMap<>();
                            characterMap.put(characterListModel.getPstid(), characterListModel);
                            // Anonymous chats keep the model built by fillAnonymousProfile, so the
                            // remote base is not stored for them, although onStop still runs.
                            if (chatModel.getCozeType() != X51AppCozeType.X51ACT_AnonymousPrivate) {
                                chatModel.setCharacterListMap(characterMap);
                                chatModel.setCharacterListModel(characterListModel);
                            }
                            chatPresenter.onStop();
                        }

                        // Reached even when getBase returned null; only a non-empty guid string
                        // gates the cache call.
                        String x51Guid = dto.getX51_guid();
                        if (!TextUtils.isEmpty(x51Guid)) {
                            LogUtils.d("X5SocialModuleMsgFragment", "x51Guid:" + x51Guid);
                            chatContactsManager.cachePendingMessage(callback, x51Guid);
                        }
                    }
                }
            }

            @Override
            public void getCallBackFailure() {

            }
        });
    }

    @Override
    public void onUpdate() {
        chatPresenter.onPause();
    }

    /**
     * Returns sequenceId, which is 6 until the last-index request answers.
     */
    @Override
    public long getLastTime() {
        return sequenceId;
    }

    /**
     * Hands the flag to chatModel.requestGameMessages. setBusy and the X52 and mobile role-info
     * callbacks in onCurrentFragmentEnter go through here.
     */
    public final void setNoticeVisible(boolean visible) {
        chatModel.requestGameMessages(visible);
    }


    /**
     * Passes the three string fields with the current userKey to socialService.sendCozeMessage;
     * data is forwarded as given.
     */
    @Override
    public void sendMedia(X51AppCozeType cozeType, String packId, String rspState, String reported, @Nullable X5SocialMsgInfo data) {
        LogUtils.d(TAG, "(sendVoiceMsg) sourceID:" + packId + ",rawLength:" + rspState + ",speechToText:" + reported);
        socialService.sendCozeMessage(cozeType, userKey, packId, rspState, reported, data);
    }

    /**
     * Applies only to anonymous chats. It builds a character model from the local contact found
     * under the anonymous key: nick, sex and level when found via getSessionByName, or only nick
     * and sex via the session-map fallback. If no contact is found, chatModel's character model is
     * left unchanged.
     */
    public final void fillAnonymousProfile() {
        if (chatModel.getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
            X5GameCharacterListModel baseEntity = new X5GameCharacterListModel();

            GlobalPlayerId gameId = chatModel.getTargetPlayerId();
            if (gameId != null) {
                String key = socialService.getDbHelper().generateAnonymousUserKey(gameId);

                ContactSingle singleBySession = socialService.getSessionByName(key);
                if (singleBySession != null) {
                    baseEntity.setNickname(singleBySession.nick);
                    baseEntity.setSex(singleBySession.sex);
                    baseEntity.setLevel(singleBySession.level);
                    chatModel.setCharacterListModel(baseEntity);
                } else {

                    // Same fallback order as getTitle2: the session map is read only when
                    // getSessionByName returns null.
                    Map<String, ContactSingle> sessionMap = socialService.getSessionMap();
                    if (sessionMap.containsKey(key)) {
                        ContactSingle singleBySession2 = sessionMap.get(key);
                        if (singleBySession2 != null) {
                            baseEntity.setNickname(singleBySession2.nick);
                            baseEntity.setSex(singleBySession2.sex);
                            chatModel.setCharacterListModel(baseEntity);
                        }

                    }
                }
            }
        }
    }

    /**
     * Own pstid, or 0 while globalPlayerId is null. It is passed to the view as reqTime in every
     * session notification.
     */
    public final long getCurrentPlayerId() {
        return globalPlayerId == null ? 0L : globalPlayerId.pstid;
    }


    /**
     * Sends text through chatModel.sendMessage with the current type and userKey and an empty
     * string as the last argument.
     */
    @Override
    public void updateMessage(String msgString, boolean useDefault, X5SocialMsgInfo data) {
        LogUtils.d(TAG, "(sendMsgEvent) msgString:" + msgString);
        chatModel.sendMessage(getCozeType(), userKey, msgString, useDefault, data, "");
    }


    /**
     * 切换频道失败弹窗
     */
    public final void showCannotSwitchDialog() {
        // Shown by bindChannel when sessionId equals X5CEC_EsportLimit. Unlike the other dialogs
        // here, it is created without a dialog type.
        X5AlertDialogManager.getInstance().createDialogView(new X5MsgTransmit.AlertMessage("由于您在竞技频道内使用辅助软件，目前处于处罚时间内，无法进入竞技频道。切换频道不成功。") {

            @Override
            public String getTitle() {
                return "提示";
            }

            @Override
            public boolean showTitle() {
                return true;
            }

            @Override
            public String okName() {
                return "确定";
            }
        });
    }


    @Override
    public void onRefresh() {
        //被踢出公会
        LogUtils.d(TAG, "(onNotifyQuitGuild) ");
        // Only a guild chat reacts. Its messages are cleared, the view gets the emptied session,
        // and the quit dialog is shown.
        boolean isGuildChannel = getCozeType() == X51AppCozeType.X51ACT_Guild;
        if (isGuildChannel) {
            chatModel.resetMsgList();
            notifySessionChanged(isSessionAllowed(), resolveSessionTitle(), getCurrentPlayerId(), getChannelIndex(), chatModel.getMsgList());

            showQuitDialog("抱歉，您现在不属于任何舞团，无法进行舞团聊天。");
        }
    }

    /**
     * Dialog with an empty title, an OK name and a null cancel name. Pressing OK calls the
     * activity's onBackPressToLastFlag.
     */
    public final void showQuitDialog(String message) {
        X5AlertDialogManager.getInstance().createDialogViewWithType(new X5MsgTransmit.AlertMessage(null, message) {
            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String okName() {
                return "确定";
            }

            @Override
            public String cancelName() {
                return null;
            }

            @Override
            public void clickOKButton() {
                getMyActivity().onBackPressToLastFlag();
            }
        }, X5AlertDialogManager.AlertDialogType.Normal);
    }

    @Override
    public String getName2() {
        return userKey;
    }

    /**
     * chatModel's target player id. isOnline and the zone lookup in hideKeyboard both need it to
     * be non-null.
     */
    @Override
    public GlobalPlayerId getEventCallback() {
        return chatModel.getTargetPlayerId();
    }

    /**
     * Anonymous chats prefix the text with [匿名]. With empty text they show getTitle2 instead, or
     * nothing when that is empty too. Other types pass the text to showMessage unchanged, even
     * when it is empty.
     */
    @Override
    public void showToast(String errorContent) {
        if (chatModel.getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
            if (!TextUtils.isEmpty(errorContent)) {
                chatPresenter.showMessage("[匿名]" + errorContent);
            } else {
                String title2 = getTitle2();
                if (!TextUtils.isEmpty(title2)) {
                    chatPresenter.showMessage(title2);
                }
            }
        } else {
            chatPresenter.showMessage(errorContent);
        }
    }

    /**
     * Parses the current userKey back into a player id on each call, with no caching.
     */
    @Override
    public GlobalPlayerId getSendCallback() {
        return socialService.getDbHelper().parseUserKey(userKey);
    }

    /**
     * Runs requestSequenceId again, which reloads local history sized by the new last index when
     * the game is connected.
     */
    @Override
    public void onNoMoreData() {
        requestSequenceId();
    }

    @Override
    public void init(View view) {
        ImUtils.INSTANCE.checkImIsConnect();
    }

    @Override
    public boolean isRootFragment() {
        return false;
    }

    @Override
    public boolean isXFractionable() {
        return true;
    }

    @Override
    public void onMessagesAppended(boolean isHistory, List<X5SocialMsgInfo> messages) {
        chatPresenter.onMessagesAppended(isHistory, messages);
    }

    @Override
    public X5AppPocketChannelInfo getChannelInfo() {
        return chatModel.getCurrentChannel();
    }

    /**
     * Routed through setInputEnabled, which ends in chatModel.loadCommunityHistory with the same
     * flag.
     */
    @Override
    public void setReadOnly(boolean readOnly) {
        setInputEnabled(readOnly);
    }

    /**
     * Older messages reach the view through dispatchMessageList, with the current permission,
     * title, player id, channel index and user type attached.
     */
    @Override
    public void onMessagesPrepended(List<X5SocialMsgInfo> messages) {
        dispatchMessageList(isSessionAllowed(), resolveSessionTitle(), getCurrentPlayerId(), getChannelIndex(), getSelectedUserType(), messages);

    }

    /**
     * Reports the gain-card toast state to Flutter. Once any call reports an abort,
     * gainToastAllowed stays false and every later call notifies as well. For example, calls with
     * false, true, false send nothing, then ABORT, then ABORT_RESUME.
     */
    @Override
    public void setProgress(boolean aborted, int code) {
        if (!gainToastAllowed || aborted) {
            gainToastAllowed = false;
            gainToastAborted = aborted;
            HashMap<String, Object> map = new HashMap<>();
            if (aborted) {
                map.put("status", X5GainToastShowStatus.ABORT.getValue());
            } else {
                map.put("status", X5GainToastShowStatus.ABORT_RESUME.getValue());
            }
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status", map);
        }

    }

    /**
     * Resets and shows the view's visibility, then forwards to the view's AnimEnd hook;
     * onCurrentFragmentBackFromOtherAnimEnd runs the same three steps.
     */
    @Override
    public void onCurrentFragmentBackFromOther() {
        FragmentVisibility.resetVisibility(getView());
        FragmentVisibility.setVisible(getView(), true);
        if (chatPresenter != null) {
            chatPresenter.onCurrentFragmentBackFromOtherAnimEnd();
        }
    }

    @Override
    public void onCurrentFragmentBackFromOtherAnimEnd() {
        FragmentVisibility.resetVisibility(getView());
        FragmentVisibility.setVisible(getView(), true);
        if (chatPresenter != null) {
            chatPresenter.onCurrentFragmentBackFromOtherAnimEnd();
        }
    }

    /**
     * What is refreshed on entry depends on the chat type. Community chats refetch member info.
     * X52 and mobile private chats request their own role info when an account is stored, then
     * call setNoticeVisible(false). All other types refresh the game connection state and, when
     * connected, reload history and the target's characters.
     */
    @Override
    public void onCurrentFragmentEnter() {
        super.onCurrentFragmentEnter();
        if (getView() != null) {
            FragmentVisibility.setVisible(getView(), true);
        }

        if (getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            fetchCommunityMembers();
        } else if (getCozeType() == X51AppCozeType.X52ACT_Private || getCozeType() == X51AppCozeType.X5MOBILE_Private) {
            X5DbHelper dbHelper = socialService.getDbHelper();
            if (getCozeType() == X51AppCozeType.X52ACT_Private) {
                if (dbHelper.getX52GameAccountInfo() != null) {
                    X5GameInfoCommonUtils.INSTANCE.requestX52SelfRoleInfo(X5GameId.X52_GAME_ID.getValue(), dbHelper.getX52GameAccountInfo(), new X5GameChannelInfoInterface() {
                        @Override
                        public void getChannelGameInfoSuccess(@Nullable ArrayList<X5GameAccountInfo> data) {
                            setNoticeVisible(false);
                        }
                    });
                }
            } else if (getCozeType() == X51AppCozeType.X5MOBILE_Private) {
                if (dbHelper.getX5MobileAccountInfo() != null) {
                    X5GameInfoCommonUtils.INSTANCE.requestX52SelfRoleInfo(X5GameId.X5_MOBILE_GAME_ID.getValue(), dbHelper.getX5MobileAccountInfo(), new X5GameChannelInfoInterface() {
                        @Override
                        public void getChannelGameInfoSuccess(@Nullable ArrayList<X5GameAccountInfo> data) {
                            setNoticeVisible(false);
                        }
                    });
                }
            }
        } else {
            // The state is refreshed before gameConnected is read, so the check below uses the
            // refreshed value.
            loginState.refreshGameState();
            if (loginState.gameConnected) {
                requestSequenceId();
                fetchPlayerCharacters();
            }
        }

    }

    /**
     * Hides the view, then after 50 ms calls the view's onLoadStart. chatPresenter is checked
     * again when the delayed task runs.
     */
    @Override
    public void onCurrentFragmentExit() {
        FragmentVisibility.resetVisibility(getView());
        FragmentVisibility.setVisible(getView(), false);
        HandlerUtil.getInstance().postDelayed(50L, new Runnable() {
            @Override
            public void run() {
                if (chatPresenter != null) {
                    chatPresenter.onLoadStart();
                }
            }
        });
    }

    @Override
    public void onCurrentFragmentGoFowardToOtherAnimEnd() {
        chatPresenter.onFinish();
    }

    /**
     * Runs the wiring described in the overview; the order matters because initSession reads
     * chatModel, socialService and loginState. The returned object is the view host.
     */
    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        LockUiManager.getInstance().hideLoading();
        // ChatDetailFragment is both the ChatContractView kept in chatPresenter and the
        // FragmentViewHost returned at the end.
        chatPresenter = new ChatDetailFragment(this);
        socialService = getModule(CozeChatManager.class);
        socialService.addReloadCallback(this);
        loginState = ModuleManager.getInstance().getModule(X5LoginModule.class);
        chatModel = getModule(CozeChatPresenter.class);
        chatModel.attachView(this);
        chatModel.registerEvents(this);
        channelSwitcher = getModule(ChatDetailView.class);
        channelSwitcher.bindPresenter(this);//先绑定变 再去初始化
        initSession();

        return chatPresenter;
    }

    @Override
    public void onWillDestroy() {
        // Counterpart of onFragmentCreate. It drops the reload callback and clears the switcher's
        // presenter so neither keeps calling this instance, and detaches it from chatModel. Flutter
        // is then told to clear its cache. ABORT_RESUME is sent only if
        // the last setProgress call reported an abort.
        super.onWillDestroy();
        socialService.removeReloadCallback(this);
        chatModel.unregisterEvents(this);
        chatModel.detachView(this);
        channelSwitcher.bindPresenter(null);
        HashMap<String, Object> params = new HashMap<>();
        params.put("isClearCache", Boolean.TRUE);
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("request_batch_query_black_status", params);
        HashMap<String, Object> map = new HashMap<>();
        if (gainToastAborted) {
            map.put("status", X5GainToastShowStatus.ABORT_RESUME.getValue());
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status", map);
        }
    }

    public ContactSingle selectedUser = null;


    /**
     * chatModel's current channel group, the same source bindChannel's server id comes from when
     * the view passes it back.
     */
    @Override
    public ServerInfo getSelectedItem() {
        return chatModel.getCurrentGroup();
    }

    /**
     * Stores the contact, then sends the view a result built from the current permission, type,
     * title, user type and channel index.
     */
    @Override
    public void onRequestResult(ContactSingle data) {
        selectedUser = data;
        chatPresenter.onSendResult(isSessionAllowed(), getCozeType(), resolveSessionTitle(), getSelectedUserType(), getChannelIndex());
    }

    @Override
    public boolean retainLastFragment() {
        return true;
    }

    /**
     * Handles a tap on a message avatar. Anonymous chats do nothing, community chats open the user
     * info page, and game chats open a Flutter role card. For one's own messages the cid comes
     * from the stored account of that game. For the other party it comes from getX52MessageInfo in
     * X52 and mobile chats, or from openPlayerRoleCard in X51 chats.
     */
    @Override
    public void removeMessage(X5SocialMsgInfo data) {
        //匿名私聊页面 不跳转头像栏目
        if (getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
            return;
        } else if (getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            chatModel.openUserInfoPage(getPrivateChatInfo(), data);
            return;
        } else if (getCozeType() == X51AppCozeType.X52ACT_Private) {
            //52游戏私聊页面 自己是自己的栏目 对方是对方的栏目
            HashMap<String, Object> map = new HashMap<>();
            if (data.isOwnPlayer) {
                X5GameAccountInfo dto = socialService.getDbHelper().getX52GameAccountInfo();
                // Without a stored X52 account the own card is not opened.
                if (dto == null) {
                    return;
                }
                map.put("cid", dto.getCid());
            } else {
                // The X52 and mobile branches both read the other party's cid from
                // getX52MessageInfo, so that info has to be set for those chats.
                map.put("cid", chatModel.getX52MessageInfo().getToCid());
            }
            map.put("gameId", String.valueOf(X5GameId.X52_GAME_ID.getValue()));
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("gotoRoleCardDetailPage", map);
        } else if (getCozeType() == X51AppCozeType.X5MOBILE_Private) {
            //MOBILE游戏私聊页面 自己是自己的栏目 对方是对方的栏目
            HashMap<String, Object> map = new HashMap<>();
            if (data.isOwnPlayer) {
                X5GameAccountInfo dto = socialService.getDbHelper().getX5MobileAccountInfo();
                // Without a stored MOBILE account the own card is not opened.
                if (dto == null) {
                    return;
                }
                map.put("cid", dto.getCid());
            } else {
                map.put("cid", chatModel.getX52MessageInfo().getToCid());
            }
            map.put("gameId", String.valueOf(X5GameId.X5_MOBILE_GAME_ID.getValue()));
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("gotoRoleCardDetailPage", map);
        } else {
            //51游戏私聊页面 自己是自己的栏目 对方是对方的栏目
            if (data.isOwnPlayer) {
                HashMap<String, Object> map = new HashMap<>();
                X5GameAccountInfo dto = socialService.getDbHelper().getX51GameAccountInfo();
                if (dto != null) {
                    map.put("cid", dto.getCid());
                    map.put("gameId", String.valueOf(X5GameId.X51_GAME_ID.getValue()));
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("gotoRoleCardDetailPage", map);
                }
            } else {
                openPlayerRoleCard(data);
            }

        }
    }

    /**
     * The title is not set here; it is posted as an EventTitleBean on the default EventBus for its
     * subscribers.
     */
    @Override
    public void showTitle(String title) {
        EventTitleBean eventTitleBean = new EventTitleBean();
        eventTitleBean.setTitle(title);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventTitleBean);
    }

    @Override
    public void onMessagesUpdated(List<X5SocialMsgInfo> messages) {
        notifySessionChanged(isSessionAllowed(), resolveSessionTitle(), getCurrentPlayerId(), getChannelIndex(), messages);
    }

    /**
     * Loads one older page: with a latest index of 120 this calls loadLocalMessagesFrom(119, 5).
     */
    @Override
    public void clearAll() {
        loadHistoryPage(getPreviousSequenceId(), requestLimit);
    }

    /**
     * Returns historyLoaded directly, so it is true when the server reported a positive last
     * index.
     */
    @Override
    public boolean isEmpty() {
        return historyLoaded;
    }

    @Override
    public ArrayList<ServerInfo> getChannels() {
        return chatModel.getChannelGroups();
    }

    /**
     * Opens the chat detail page through chatModel.openDetailFragment, with the first argument and
     * extras chosen by type. Community chats pass userKey and the community identity fields in the
     * map. X52 and mobile chats pass their common info as JSON, and do nothing when it is null.
     * All others pass userKey with a resolved player id.
     */
    @Override
    public void hideKeyboard() {
        HashMap<String, Object> map = new HashMap<>();
        if (getCozeType() == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            if (getPrivateChatInfo() != null) {
                map.put("nick", getPrivateChatInfo().getNickname());
                map.put("uid", getPrivateChatInfo().getUid());
                map.put("iMUserId", getPrivateChatInfo().getTim_user_id());
                map.put("conversationId", getPrivateChatInfo().getConversationId());
                map.put("avatarUrl", getPrivateChatInfo().getAvatar_url());
            }

            chatModel.openDetailFragment(userKey, getCozeType(), null, map);
        } else if (getCozeType() == X51AppCozeType.X52ACT_Private || getCozeType() == X51AppCozeType.X5MOBILE_Private) {
            X52MobileCommonBean commnInfo = chatModel.getX52MessageInfo();
            if (commnInfo != null) {
                Gson gson = new Gson();
                String jsonString = gson.toJson(commnInfo);
                chatModel.openDetailFragment(jsonString, getCozeType(), null, map);
            }
        } else {
            ContactSingle msgRequest = chatModel.getTargetContact();
            AppCozeFriendInfo requestHelper = chatModel.getTargetBaseInfo();

            // Player id preference: the target contact's id, then the target base info's id, then
            // chatModel's target player id. The result can still be null.
            GlobalPlayerId anonymous;
            if (msgRequest == null) {
                anonymous = requestHelper == null ? null : requestHelper.playerId;
            } else {
                anonymous = msgRequest.playerId;
            }

            if (anonymous == null) {
                anonymous = chatModel.getTargetPlayerId();
            }
            // The session key, and for X51 private or anonymous chats with a known non-empty zone
            // name that name too, are stored as SingletonUISwitcher extras before the page opens.
            SingletonUISwitcher.getInstance().putExtra("SOCIAL_MSG_SESSION", userKey);
            if ((getCozeType() == X51AppCozeType.X51ACT_Private || getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) && getEventCallback() != null) {
                X5ServerInfo server = IdcListManager.getInstance(mContext).getServerByZoneId(getEventCallback().zoneid);
                if (server != null) {
                    String zoneName = server.getName();
                    if (!TextUtils.isEmpty(zoneName)) {
                        SingletonUISwitcher.getInstance().putExtra("X5_ZONE_NAME", zoneName);
                    }
                }
            }


            // The resolved id object itself is changed: remark gets the private-chat title, and
            // anonymous chats also get the anonymous friend status.
            if (anonymous != null) {
                anonymous.remark = getPrivateChatTitle();
                //构造匿名好友状态
                if (getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate) {
                    anonymous.status = X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue();
                }
            }

            chatModel.openDetailFragment(userKey, getCozeType(), anonymous, map);
        }
    }

    /**
     * 被踢出小队
     */
    @Override
    public void onReset() {
        LogUtils.d(TAG, "(onNotifyQuitGroup) ");
        // Only a small-group chat is cleared, in the same way onRefresh clears guild chats.
        boolean isSmallGroupChannel = getCozeType() == X51AppCozeType.X51ACT_SmallGroup;
        if (isSmallGroupChannel) {
            chatModel.resetMsgList();
            notifySessionChanged(isSessionAllowed(), resolveSessionTitle(), getCurrentPlayerId(), getChannelIndex(), chatModel.getMsgList());
            showQuitDialog("抱歉，您现在不属于任何圈子，无法进行圈子聊天。");
        }
    }


    @Override
    public ArrayList<X5AppPocketChannelInfo> getChannelInfoList() {
        return chatModel.getCurrentGroupChannels();
    }

    /**
     * The global hall goes through switchGlobalHallChannel. Other halls call
     * chatModel.requestChannelJump under a loading lock. When sessionId and rank are both success
     * and a channel is listed, the first channel becomes current and the view is refreshed. A
     * failed rank shows a retry toast. A failed sessionId maps to a specific toast or the ban
     * dialog, followed by the view's onResume.
     */
    @Override
    public void bindChannel(ServerInfo data, X5AppPocketChannelInfo channel) {
        if (getCozeType() == X51AppCozeType.X51ACT_GlobalHall) {
            switchGlobalHallChannel(data, channel);
            return;
        }
        LockUiManager.getInstance().showLoading();
        RequestCallback<FriendListMessage> callback = new RequestCallback<FriendListMessage>(mContext, true) {
            @Override
            public void onRequestSucc(FriendListMessage data) {
                LockUiManager.getInstance().hideLoading();
                if (data.sessionId == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                    if (data.rank == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                        // A successful reply that lists no channels returns without refreshing the
                        // view or calling onResume.
                        if (data.social == null || data.social.channelInfo.size() == 0) {
                            return;
                        }
                        X5AppPocketChannelInfo info = data.social.channelInfo.get(0);
                        chatModel.setCurrentChannel(data.social, info);
                        notifySessionChanged(isSessionAllowed(), resolveSessionTitle(), getCurrentPlayerId(), getChannelIndex(), chatModel.getMsgList());
                        chatPresenter.onEmpty();
                    } else {
                        X5ToastUtil.showToast(mContext, "抱歉，跳转失败！请稍后再试。");
                    }
                } else {
                    if (data.sessionId == X5AppCozeErrCode.X5CEC_Full.ordinal()) {
                        X5ToastUtil.showToast(mContext, "抱歉，该频道已经达到人数上限，请您选择其他游戏频道进行游戏。成为紫钻贵族用户，可以优先加入人满的频道。");
                    } else if (data.sessionId == X5AppCozeErrCode.X5CEC_PCOnline.ordinal()) {
                        X5ToastUtil.showToast(mContext, "PC端在线，手机端无法切换频道。");
                    } else if (data.sessionId == X5AppPocketEventResult.XAPER_EventLimit.value) {
                        LogUtils.d("对不起","对不起，您的操作太频繁5");
                        X5ToastUtil.showToast(mContext, "对不起，您的操作太频繁");
                    } else if (data.sessionId == X5AppPocketEventResult.X5CEC_EsportLimit.value) {
                        showCannotSwitchDialog();
                    } else {
                        X5ToastUtil.showToast(mContext, "抱歉，跳转失败！请稍后再试。");
                    }
                    chatPresenter.onResume();
                }
            }


            @Override
            public void onRequestFaild(X5MobileErrorCode eventCode) {
                super.onRequestFaild(eventCode);

                LockUiManager.getInstance().hideLoading();
                chatPresenter.onResume();
            }

        };
        // The chosen channel is passed both as an object and by id, with the server id taken from
        // the selected group.
        chatModel.requestChannelJump(channel, data.serverId, channel.channelId, callback);
    }

}
