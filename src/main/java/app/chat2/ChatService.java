/*
 * Runs one chat page that serves several chat kinds, chosen by cozeType: game-hall and global-hall
 * channels, guild and small-group chats, private and anonymous-private chats served by
 * CozeChatManager, X52ACT_Private and X5MOBILE_Private chats whose messages travel through Flutter
 * method calls, and community private chats carried as IM messages. openChat resets the target
 * state, takes a per-kind path and ends with a switch to SocialChatFragment, whose ChatView then
 * attaches and calls the load and send methods. Loaded, sent and incoming messages become
 * X5SocialMsgInfo rows in msgList, and the sorts and prepends keep that list newest first before
 * it is pushed to the attached ChatView. EventBus subscribers feed new, deleted and picture-upload
 * events into the same list, and detachView clears most of the shared fields when the page goes
 * away.
 */
package app.chat2;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.FindPlayerInfo;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.MainThreadPoster;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.h5.X5CommonH5JsAction;
import com.h3d.x51gameapp.module.h5.model.X5CommonH5JSResult;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5LoginResInfoBean;
import com.h3d.x51gameapp.module.social.X52SendMessageCodeInfo;
import com.h3d.x51gameapp.module.social.X5MobileSendMessageCodeInfo;
import com.h3d.x51gameapp.module.social.bean.ChannelConfig;
import com.h3d.x51gameapp.module.social.bean.ChannelGroupConfig;
import com.h3d.x51gameapp.module.social.bean.ChannelGroupState;
import com.h3d.x51gameapp.module.social.bean.TimeRangeBean;
import com.h3d.x51gameapp.module.social.bean.ChannelState;
import com.h3d.x51gameapp.module.social.bean.ChatMessage;
import com.h3d.x51gameapp.module.social.bean.GameHallChatMessage;
import com.h3d.x51gameapp.module.social.bean.GlobalHallChatMessage;
import com.h3d.x51gameapp.module.social.bean.GuildChatMessage;
import com.h3d.x51gameapp.module.social.bean.PrivateChatMessage;
import com.h3d.x51gameapp.module.social.bean.SmallGroupChatMessage;
import com.h3d.x51gameapp.module.social.bean.X52ChatMessage;
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPictureUploadStatus;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateJKCommonBen;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateJKStatusCommonBen;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean;
import com.h3d.x51gameapp.module.social.bean.X5MobileChatMessage;
import com.h3d.x51gameapp.module.social.bean.X5PersonalTypeEnum;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ChatRequestCode;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5PrivateChatType;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ReportEntry;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ReportOption;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.chat_detail.enu.X5SocialMsgType;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus;
import com.h3d.x51gameapp.module.social.enu.X5CommunityMessageAddType;
import com.h3d.x51gameapp.module.social.enu.X5PictureUploadStatus;
import com.h3d.x51gameapp.module.social.event.CozePlayerHolder;
import com.h3d.x51gameapp.module.social.event.ServerInfo;
import com.h3d.x51gameapp.module.social.event.CozeFriendListRes;
import com.h3d.x51gameapp.module.social.event.CommunityPictureUpload;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeSetContactStateRes;
import com.h3d.x51gameapp.module.social.event.EventTypeBean;
import com.h3d.x51gameapp.module.social.event.CozeConfigNotify;
import com.h3d.x51gameapp.module.social.event.AppCozeFriendInfo;
import com.h3d.x51gameapp.module.social.event.PlayerListRes;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5AppPocketChannelInfo;
import com.h3d.x51gameapp.module.social.event.X5AppPocketCozeChatUIInfo;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeSetContactState;
import com.h3d.x51gameapp.module.social.event.X5CozePlayerOnlineState;
import com.h3d.x51gameapp.module.social.event.X5DeleteChatItemMessageSuccess;
import com.h3d.x51gameapp.module.social.event.X5DeleteChatMessageSuccess;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsListModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterListModel;
import com.h3d.x51gameapp.module.social.event.X5GameLoginStatusEvent;
import com.h3d.x51gameapp.module.social.event.X5RefreshCommunityRedPointEvent;
import com.h3d.x51gameapp.module.social.handler.MessageTags;
import com.h3d.x51gameapp.module.social.handler.ChatTextChecker;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;
import com.h3d.x51gameapp.ui.view.social.MessageItem;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.social.SocialFlags;
import com.h3d.x51gameapp.ui.view.social.X5MessageReportMsgType;
import com.h3d.x51gameapp.ui.view.social.message.X5ChatReportView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.h3d.x51gameapp.utils.chat.X5SocialChatFormatUtil;
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.backstack.SingletonUISwitcher;
import app.chat.mvp.SocialChatFragment;
import app.flutter.FlutterChannelHandler;
import app.request.EventHandler;
import app.request.RequestCallback;
import app.request.RequestManager;
import app.social.chat.CommunityPictureCache;
import app.social.chat.ChatDetailView;
import app.social.chat.ChatEventCallback;
import app.social.chat.ReloadCallback;
import app.social.chat.CozeChatManager;
import app.social.flame.ChatSessionFragment;
import app.social.message.FriendRequestMessage;
import app.social.message.FriendListMessage;

import io.flutter.plugin.common.MethodChannel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Pattern;

public class ChatService extends BaseModule implements CozeChatPresenter, EventHandler {
    /**
     * Paging cursor sent as last_msg_id to the Flutter game-message request. requestGameMessages
     * updates it from the reply's own last_msg_id, and detachView sets it back to 0.
     */
    public long lastGameMsgId;
    public ChatView chatView;
    public X5GameCharacterListModel characterListModel;
    public X5CommunityPrivateChatCommonBean communityChatBean;
    public WindowManager windowManager;
    /**
     * Flutter result for the send in progress. onSendCardResult answers it when needSendCallback
     * is set, and for non-game chat kinds it is handed to CozeChatManager.addNetworkCallback
     * instead.
     */
    public MethodChannel.Result sendCallback;
    /**
     * Report overlay that showReportView adds to the window manager once and reuses.
     * reportViewCallBack removes it and sets this field to null, so the next report builds a new
     * one.
     */
    public X5ChatReportView chatReportView;
    // oldest IM message loaded so far, used as the paging anchor
    public V2TIMMessage lastMessage;
    public final String logTag;
    public final int maxHallMsgCount;
    public ChatDetailView globalHallModule;
    public CozeChatManager socialChatModule;
    public LoginView loginModule;
    /**
     * Kind of chat the page shows. Almost every branch reads it; setCozeType, openSocialMsgView
     * and detachView write it, and event handlers drop messages whose kind differs from it.
     */
    public X51AppCozeType cozeType;
    /**
     * Entry code saved by openSocialMsgView and returned by getEntryType. It starts at 6 and
     * detachView sets it to 0.
     */
    public long entryType;
    public boolean isOpeningUserPage;
    /**
     * Rows shown by ChatView. Some resets assign a new list while onGameMessagesReady clears the
     * current one in place, so a list reference given to the view earlier may or may not change
     * with later resets.
     */
    public List<X5SocialMsgInfo> msgList;
    /**
     * Offset of loaded rows. advancePage adds the page size, updateMsgIndex sets it from the last
     * row's itemIndex, and queryGameMessages passes it as the query offset.
     */
    public long msgIndex;
    /**
     * Page size for game-message queries, 15 by default. reloadGameMessages widens it for a single
     * query, and queryGameMessages puts it back to 15 right after issuing that query.
     */
    public int msgNum;
    public int pageIndex;
    /**
     * Contact limit fetched from CozeChatManager when a guild or small-group chat opens;
     * resetChatState and detachView set it back to 0.
     */
    public int contactCount;
    /**
     * Set when a successful game login triggers a reload. detachView posts
     * X5RefreshCommunityRedPointEvent once and clears the flag.
     */
    public boolean needRefreshRedPoint;
    /**
     * Last global-hall channel list. Unlike globalHallResult, neither resetChatState nor
     * detachView clears it, so openChat can reuse it when the global hall is reopened.
     */
    public CozeFriendListRes globalHallResultCache;
    /**
     * Channel-group list for the global hall. normalResult below holds the list for the other hall
     * kinds; setChannelGroupResult picks one of the two by cozeType.
     */
    public CozeFriendListRes globalHallResult;
    public CozeFriendListRes normalResult;
    /**
     * Data version of the last channel config that carried group states. enterGlobalHall sends it
     * with the config request.
     */
    public int hallDataVersion;
    /**
     * Selected group and channel, kept as two pairs: the globalHall pair for the global hall and
     * the normal pair for the other kinds. saveCurrentGroup and saveCurrentChannel pick the pair
     * by cozeType.
     */
    public ServerInfo globalHallGroup;
    public X5AppPocketChannelInfo globalHallChannel;
    public ServerInfo normalGroup;
    public X5AppPocketChannelInfo normalChannel;
    /**
     * Online state of the private-chat target. It is read from the stored session, with 0 when no
     * session exists, and reset to CPOS_Offline when state is cleared.
     */
    public int targetOnlineState;
    /**
     * Object that last called registerEvents. unregisterEvents only unsubscribes when the caller
     * matches it or when it is null.
     */
    public Object eventOwner;
    /**
     * Own player id and user key, filled by openSocialMsgView from the DB helper. isSelf compares
     * pstid values against selfPlayerId.
     */
    public GlobalPlayerId selfPlayerId;
    public String selfUserKey;
    public HashMap<String, X5GameCharacterListModel> characterListMap;
    /**
     * Basic info of the private-chat target, found in targetBasicInfoResult by findBaseInfo; it is
     * refreshed when the player request or playerInfoListener runs.
     */
    public AppCozeFriendInfo targetBaseInfo;
    public GlobalPlayerId targetPlayerId;
    /**
     * Session description for X52ACT_Private and X5MOBILE_Private chats, parsed from JSON. It
     * supplies from/to cid and session id, and it records the last sent message after a successful
     * send.
     */
    public X52MobileCommonBean x52MessageInfo;
    public ContactSingle targetContact;
    public PlayerListRes targetBasicInfoResult;
    /**
     * Key of the open session. Anonymous-private chats use generateAnonymousUserKey(target) and
     * other kinds use the key passed in; isSameMsgSession matches incoming messages against it.
     */
    public String sessionKey;
    public ArrayList<String> sessionKeyList;
    /**
     * Set through setReopenGlobalHall. openChat uses it once to reopen the global hall from
     * globalHallResultCache, and clears it when it does.
     */
    public boolean reopenGlobalHall;
    /**
     * Chat kind remembered by backToChatFragment when it pops back to the chat fragment.
     * detachView copies it into cozeType and then resets it to X51ACT_None.
     */
    public X51AppCozeType restoreCozeType;
    /**
     * Whether the Flutter caller of the current send wants its result back through sendCallback.
     * sendMessage and clearSendCallback turn it off.
     */
    public boolean needSendCallback;
    /**
     * Nickname kept by openPrivateChatManageDialog so that showReportView can add it to the report
     * extras.
     */
    public String reportNickname;
    /**
     * Raw IM messages of the community chat. Resends look up the original message here by message
     * id; detachView sets the field to null and callers create it again before adding.
     */
    public ArrayList<V2TIMMessage> imMessages;
    public ArrayList<String> imMessageIds;
    /**
     * Whether older IM history may remain. loadCommunityHistory sets it to false when a page ends
     * on the same message as the previous anchor.
     */
    public boolean hasMoreHistory;
    /**
     * Player from a CozePlayerHolder event with enabled false. A later enabled event without a
     * player uses it to decide whether to return to the chat fragment.
     */
    public GlobalPlayerId pendingAnonymousPlayer;
    /**
     * Registered with CozeChatManager by openSocialMsgView and removed by detachView. It refreshes
     * the private-chat target whenever player data reloads.
     */
    public ReloadCallback playerInfoListener;
    /**
     * Global-hall channel list built by parseGlobalHallChannels. The same object is updated across
     * calls until a config without group states finds it empty.
     */
    public CozeFriendListRes globalHallChannelResult;
    /**
     * Added as a CozeChatManager callback when a guild or small-group chat opens. The page is
     * reset or refreshed only if cozeType still matches that kind.
     */
    public ChatEventCallback quitListener;
    public X5ChatReportView.ReportCallback reportViewCallBack;
    public Context context;

    /**
     * Sets every field to its empty state. The module references stay null until initialize looks
     * them up from ModuleManager, so no chat can be opened before initialize runs.
     */
    public ChatService(ModuleManager moduleManager, Context context) {
        super(moduleManager);
        logTag = "X5SocialModuleMsgModule";
        maxHallMsgCount = 200;
        globalHallModule = null;
        socialChatModule = null;
        loginModule = null;
        // type holds X51ACT_None here, so restoreCozeType below also starts as X51ACT_None and
        // detachView leaves cozeType at None until backToChatFragment records a kind.
        X51AppCozeType type = cozeType = X51AppCozeType.X51ACT_None;
        entryType = 6L;
        isOpeningUserPage = false;
        msgList = new ArrayList<>();
        msgIndex = 0L;
        msgNum = 15;
        pageIndex = 1;
        contactCount = 0;
        needRefreshRedPoint = false;
        globalHallResultCache = null;
        globalHallResult = null;
        normalResult = null;
        hallDataVersion = 0;
        globalHallGroup = null;
        globalHallChannel = null;
        normalGroup = null;
        normalChannel = null;
        targetOnlineState = X5CozePlayerOnlineState.CPOS_Offline.value;
        eventOwner = null;
        selfPlayerId = null;
        selfUserKey = "";
        characterListMap = new HashMap<>();
        targetBaseInfo = null;
        targetPlayerId = null;
        x52MessageInfo = null;
        targetContact = null;
        targetBasicInfoResult = null;
        sessionKey = "";
        sessionKeyList = new ArrayList<>();
        reopenGlobalHall = false;
        restoreCozeType = type;
        needSendCallback = false;
        reportNickname = "";
        imMessages = new ArrayList<>();
        imMessageIds = new ArrayList<>();
        hasMoreHistory = true;
        pendingAnonymousPlayer = null;
        playerInfoListener = new ReloadCallback() {
            @Override
            public void onUpdate() {
                // Only private and anonymous-private chats have a target. The listener does
                // nothing until requestTargetPlayerInfo has stored a basic-info result for the
                // current target.
                if ((cozeType == X51AppCozeType.X51ACT_Private || cozeType == X51AppCozeType.X51ACT_AnonymousPrivate)
                        && targetBasicInfoResult != null && targetPlayerId != null) {
                    targetBaseInfo = findBaseInfo(targetBasicInfoResult.entries, targetPlayerId);
                    if (cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
                        // Anonymous targets are looked up by the anonymous key, first through
                        // getSessionByName and then directly in the session map when the first
                        // lookup finds nothing.
                        targetContact = socialChatModule.getSessionByName(
                                socialChatModule.getDbHelper().generateAnonymousUserKey(targetPlayerId));
                        if (targetContact == null && socialChatModule.getSessionMap() != null) {
                            targetContact = socialChatModule.getSessionMap()
                                    .get(socialChatModule.getDbHelper().generateAnonymousUserKey(targetPlayerId));
                        }
                    } else {
                        targetContact = socialChatModule.getSessionByName(
                                socialChatModule.getDbHelper().generateUserKey(targetPlayerId));
                    }
                    // The online state and contact are taken again from the reloaded session data,
                    // and updateTargetContact passes the contact on to the view.
                    targetOnlineState = getOnlineState(targetPlayerId);
                    updateTargetContact(targetContact, targetPlayerId);
                }
            }
        };
        globalHallChannelResult = null;
        quitListener = new ChatEventCallback() {
            @Override
            public void onConfirm() {
                // The confirm branch acts only for small groups and the cancel branch only for
                // guilds, so a callback left over from another kind of chat does not touch the
                // page.
                LogUtils.d("X5SocialModuleMsgModule", "(onQuitGroup) mCozeTypeCache:" + cozeType);
                if (cozeType == X51AppCozeType.X51ACT_SmallGroup) {
                    chatView.onReset();
                }
            }

            @Override
            public void onCancel() {
                LogUtils.d("X5SocialModuleMsgModule", "(onQuitGuild) mCozeTypeCache:" + cozeType);
                if (cozeType == X51AppCozeType.X51ACT_Guild) {
                    chatView.onRefresh();
                }
            }
        };
        reportViewCallBack = new X5ChatReportView.ReportCallback() {
            @Override
            public void onReport(int code, String message, boolean result) {
                // Every report result, whatever its code, removes the overlay. The parent check
                // skips removeView when the view is no longer attached.
                if (chatReportView != null && windowManager != null && chatReportView.getParent() != null) {
                    windowManager.removeView(chatReportView);
                    chatReportView = null;
                }
            }
        };
        this.context = context;
    }

    /**
     * Posts the failure to the main thread through MainThreadPoster; a null callback makes the
     * posted task do nothing.
     */
    public static void postRequestFailed(X5MobileErrorCode code, RequestCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The callback is read when the task runs on the main thread, not when it is
                // posted.
                RequestCallback target = callback;
                if (target == null) {
                    return;
                }
                target.onRequestFaild(code);
            }
        };
        MainThreadPoster.getInstance().post(runnable);
    }

    /**
     * Main-thread counterpart of postRequestFailed for a successful result; a null callback is
     * skipped in the same way.
     */
    public static <T> void postRequestSucceeded(T result, RequestCallback<T> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                RequestCallback target = callback;
                if (target == null) {
                    return;
                }
                target.onRequestSucc(result);
            }
        };
        MainThreadPoster.getInstance().post(runnable);
    }

    /**
     * Plain accessor; the view reads it to choose its layout and actions.
     */
    @Override
    public X51AppCozeType getCozeType() {
        return cozeType;
    }

    /**
     * Resets page state only when the detaching view is the one attached, so a late detach from an
     * old view cannot wipe the state of a newer page.
     */
    @Override
    public void detachView(ChatView view) {
        if (chatView == view) {
            removePlayerInfoListener();
            // cozeType becomes X51ACT_None unless backToChatFragment recorded a kind. For example,
            // after backToChatFragment(X51ACT_Guild) the detach leaves cozeType at X51ACT_Guild,
            // and restoreCozeType goes back to None.
            X51AppCozeType type = X51AppCozeType.X51ACT_None;
            cozeType = type;
            X51AppCozeType restoreType = this.restoreCozeType;
            if (restoreType != type) {
                cozeType = restoreType;
            }
            this.restoreCozeType = type;
            entryType = 0L;
            sessionKey = "";
            chatView = null;
            msgList = new ArrayList<>();
            msgIndex = 0L;
            pageIndex = 1;
            lastGameMsgId = 0L;
            // The map is set to null; getCharacterListMap creates a new empty one on its next
            // call.
            HashMap<String, X5GameCharacterListModel> map = characterListMap;
            if (map != null) {
                map.clear();
                characterListMap = null;
            }
            if (characterListModel != null) {
                characterListModel = null;
            }
            // imMessages becomes null, so every later add first checks for null and creates a new
            // list.
            ArrayList<V2TIMMessage> messages = this.imMessages;
            if (messages != null) {
                messages.clear();
            }
            this.imMessages = null;
            x52MessageInfo = null;
            contactCount = 0;
            globalHallResult = null;
            normalResult = null;
            globalHallGroup = null;
            this.globalHallChannel = null;
            normalGroup = null;
            normalChannel = null;
            targetOnlineState = X5CozePlayerOnlineState.CPOS_Offline.value;
            targetBaseInfo = null;
            selfPlayerId = null;
            selfUserKey = "";
            hallDataVersion = 0;
            globalHallChannelResult = null;
            // Clears the shared page-showing flag so other screens see that the chat page is
            // closed.
            SocialFlags.chatPageShowing = false;
            // The red-point refresh waits until the page leaves, and it is posted at most once per
            // flag set.
            if (needRefreshRedPoint) {
                needRefreshRedPoint = false;
                EventBus.getDefault().post(new X5RefreshCommunityRedPointEvent());
            }
        }
    }

    /**
     * Builds the report overlay on the current activity's window once and reuses it on later
     * calls. Nothing is shown when there is no current activity.
     */
    @Override
    public void showReportView(HashMap<String, Object> map) {
        IX5BaseActivity activity;
        if (SingletonUISwitcher.getInstance() != null) {
            activity = SingletonUISwitcher.getInstance().getCurrentActivity();
        } else {
            activity = null;
        }
        if (activity != null) {
            windowManager = activity.getWindowManager();
            // The overlay is created and added only when none exists; otherwise the existing view
            // just receives the new extras through showWithExtra.
            if (chatReportView == null) {
                chatReportView = new X5ChatReportView(context);
                chatReportView.setViewCallBack(reportViewCallBack);
                if (chatReportView.getParent() != null) {
                    windowManager.removeView(chatReportView);
                }
                windowManager.addView(chatReportView, createReportLayoutParams());
            }
            // The nick entry in the caller's map is replaced only when openPrivateChatManageDialog
            // stored a non-empty nickname.
            if (!TextUtils.isEmpty(reportNickname)) {
                map.put("nick", reportNickname);
            }
            chatReportView.showWithExtra(map);
        }
    }

    /**
     * Looks up the player's session by the normal user key, or by the anonymous key when the id's
     * flags mark an anonymous friend, and returns its onlineState, or 0 when no session exists.
     */
    public final int getOnlineState(GlobalPlayerId playerId) {
        String key = socialChatModule.getDbHelper().generateUserKey(playerId);
        if (playerId.flags == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
            key = socialChatModule.getDbHelper().generateAnonymousUserKey(playerId);
        }
        return socialChatModule.getSessionByName(key) == null ? 0 : socialChatModule.getSessionByName(key).onlineState;
    }

    /**
     * Channel lists for the game hall come from CozeChatManager.loadMore; the callback gets the
     * CozeFriendListRes.
     */
    @Override
    public void requestGameHallChannels(RequestCallback<CozeFriendListRes> callback) {
        socialChatModule.loadMore(callback);
    }

    /**
     * Returns 0 while selfPlayerId is unknown, so before openSocialMsgView runs isSelf(0) is true
     * and every other id counts as another player.
     */
    public final long getSelfPlayerIdValue() {
        GlobalPlayerId playerId = selfPlayerId;
        return playerId == null ? 0L : playerId.pstid;
    }

    /**
     * Step of the game-message chain requestGameMessages, requestCharacterInfo, this method,
     * saveGameMessages, queryGameMessages. A non-empty list is saved together with the character
     * model before the local query; an empty or null list goes straight to the query.
     */
    public final void onGameMessagesLoaded(X5GameCharacterIdsModel model, List<X5GameMsgBean> list, boolean loadMore) {
        if (list != null && !list.isEmpty()) {
            saveGameMessages(model, list, loadMore);
        } else {
            queryGameMessages(loadMore, false);
        }
    }

    /**
     * Plain setter; getCharacterListModel returns the same object.
     */
    @Override
    public void setCharacterListModel(X5GameCharacterListModel model) {
        characterListModel = model;
    }

    /**
     * Passes the session, type and request map to ChatSessionFragment as extras before switching
     * to it. The player id is added only for kinds other than X5MOBILE_Private and X52ACT_Private,
     * and only when it is non-null.
     */
    @Override
    public void openDetailFragment(String session, X51AppCozeType type, GlobalPlayerId playerId,
            HashMap<String, Object> map) {
        LogUtils.d("X5SocialModuleMsgModule",
                "(openDetailFragment) session:" + session + "_cozeTypeCache:" + type + "_playerId:" + playerId);
        if (type != X51AppCozeType.X5MOBILE_Private && type != X51AppCozeType.X52ACT_Private) {
            SingletonUISwitcher.getInstance().putExtra("SOCIAL_MSG_SESSION", session);
            if (playerId != null) {
                SingletonUISwitcher.getInstance().putExtra("SOCIAL_PLAYER_ID", playerId);
            }
        } else {
            SingletonUISwitcher.getInstance().putExtra("SOCIAL_MSG_SESSION", session);
        }
        SingletonUISwitcher.getInstance().putExtra("SOCIAL_MSG_TYPE", type);
        SingletonUISwitcher.getInstance().putExtra("REQUEST_PARAMS", map);
        SingletonUISwitcher.getInstance().switchTo(ChatSessionFragment.class);
    }

    /**
     * Refreshes the private-chat target. Anonymous targets only need the game login and use the
     * local session; other targets also need the network and are fetched with queryBatch. When
     * refreshView is true the view shows its empty state and the session is marked read; when the
     * login or network check fails nothing happens at all.
     */
    public final void requestTargetPlayerInfo(GlobalPlayerId playerId, boolean refreshView) {
        if (cozeType == X51AppCozeType.X51ACT_AnonymousPrivate) {
            LoginView login = loginModule;
            // For anonymous chats no server request is made: the contact comes from the local
            // anonymous session and is passed to updateTargetContact right away.
            if (login != null && login.isGameLoggedIn()) {
                CozeChatManager module = socialChatModule;
                updateTargetContact(module.getSessionByName(module.getDbHelper().generateAnonymousUserKey(playerId)), playerId);
                if (refreshView) {
                    ChatView view = chatView;
                    if (view != null) {
                        view.showEmpty();
                    }
                    markCurrentSessionRead();
                }
            }
        } else if (NetworkUtils.isNetworkAvailable(context)) {
            // The request is skipped when the game is not logged in, so no callback, refresh or
            // read mark follows.
            LoginView login = loginModule;
            if (login != null && login.isGameLoggedIn()) {
                List<GlobalPlayerId> list = new ArrayList<>();
                list.add(playerId);
                RequestCallback callback = new RequestCallback<PlayerListRes>(context) {
                    @Override
                    public void onRequestSucc(PlayerListRes basicInfoResult) {
                        if (basicInfoResult.result == 0) {
                            // The reply is used only if the page still targets the same player; a
                            // reply for an earlier target is logged and dropped.
                            boolean isTarget = isCurrentTargetPlayer(playerId);
                            LogUtils.d("X5SocialModuleMsgModule",
                                    "(onRequestSucc) (jumpToPrivateView) baseInfoIsCurTargetPlayer:" + isTarget);
                            if (isTarget) {
                                targetBasicInfoResult = basicInfoResult;
                                targetOnlineState = getOnlineState(playerId);
                                targetBaseInfo = findBaseInfo(basicInfoResult.entries, playerId);
                                ContactSingle contact = socialChatModule
                                        .getSessionByName(socialChatModule.getDbHelper().generateUserKey(playerId));
                                updateTargetContact(contact, playerId);
                            } else {
                                LogUtils.e("X5SocialModuleMsgModule",
                                        "getPlayerBasicInfo resultInfo.m_result:" + basicInfoResult.result);
                            }
                        } else {
                            // A non-zero result shows the config toast, and the refresh below
                            // still runs.
                            X5ToastUtil.showFirstConfigToast(context);
                        }
                        // The refresh and read mark run after success, a non-zero result and
                        // failure alike, so a reload always ends with the view updated.
                        if (refreshView) {
                            if (chatView != null) {
                                chatView.showEmpty();
                            }
                            markCurrentSessionRead();
                        }
                    }

                    @Override
                    public void onRequestFaild(X5MobileErrorCode code) {
                        // The base failure handling runs first, then the same refresh as in the
                        // success path.
                        super.onRequestFaild(code);
                        LogUtils.e("X5SocialModuleMsgModule", "getPlayerBasicInfo resultInfo.m_result:" + code.errorMsg);
                        if (refreshView) {
                            if (chatView != null) {
                                chatView.showEmpty();
                            }
                            markCurrentSessionRead();
                        }
                    }
                };
                socialChatModule.queryBatch(list, callback);
            }
        }
    }

    /**
     * Unregisters before registering because EventBus throws when one subscriber is registered
     * twice; this lets repeated calls from new owners work.
     */
    @Override
    public void registerEvents(Object owner) {
        eventOwner = owner;
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Window params for the report overlay. Width and height come from DensityUtil's screen size,
     * so the overlay covers the whole screen; the other values are passed through as given.
     */
    public final WindowManager.LayoutParams createReportLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = DensityUtil.screenWidth;
        params.height = DensityUtil.screenHeight;
        params.type = 1000;
        params.format = 1;
        params.flags = 263168;
        params.gravity = 51;
        return params;
    }

    /**
     * Sends a text to the game chat described by x52MessageInfo through a Flutter method call, and
     * does nothing when that info is null. On success the sent message is stored, the session
     * status is updated and the list reloads. notifyResult decides whether onSendCardResult
     * receives the outcome.
     */
    public final void sendGameChatMessage(String text, int gameId, boolean notifyResult) {
        HashMap<String, Object> map = new HashMap<>();
        new HashMap<>();
        Gson gson = new Gson();
        X52MobileCommonBean messageInfo = this.x52MessageInfo;
        if (messageInfo != null) {
            map.put("from_cid", messageInfo.getFromCid());
            map.put("game_id", gameId);
            map.put("to_cid", this.x52MessageInfo.getToCid());
            map.put("msg_type", 1);
            map.put("text", text);
            // The Flutter map carries from_cid, to_cid, game_id, msg_type 1 and the text; the
            // result below handles a success reply, an error and a missing handler.
            FlutterChannelHandler.getInstance().callFlutter(FlutterChannelHandler.METHOD_SEND_GAME_MESSAGE, map,
                    new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                    // A success reply must be a HashMap whose code is an Integer; data, msg_id,
                    // msg_time and msg_type are read without null checks, while msg_body may be
                    // absent.
                    if (result != null) {
                        HashMap resultMap = (HashMap) result;
                        int code = (Integer) resultMap.get("code");
                        if (code == X52SendMessageCodeInfo.X52_SUCCESS.getValue()) {
                            HashMap data = (HashMap) resultMap.get("data");
                            String msgId = (String) data.get("msg_id");
                            String msgTime = (String) data.get("msg_time");
                            int msgType = (Integer) data.get("msg_type");
                            HashMap body = (HashMap) data.get("msg_body");
                            // A missing msg_body gives an empty content string instead of a null.
                            String content = body != null ? (String) body.get("text") : "";
                            LogUtils.d("X5SocialModuleMsgModule",
                                    "\u53d1\u9001X52\u6d88\u606f\u6210\u529f==" + content + "==msgId==" + msgId
                                    + "==msgtime==" + msgTime);
                            // Storing the sent id, time, type and content on x52MessageInfo lets
                            // updateCozeStatus save them as JSON for the session entry.
                            x52MessageInfo.setSendMsgId(msgId);
                            x52MessageInfo.setSendMsgTime(msgTime);
                            x52MessageInfo.setSendMsgType(msgType);
                            x52MessageInfo.setSendContent(content);
                            socialChatModule.updateCozeStatus(cozeType, gson.toJson(x52MessageInfo), content, true);
                            // The list is reloaded from the local store and the sent message is
                            // also added at once as a local READ row through
                            // appendSentGameMessage.
                            reloadGameMessages(false);
                            appendSentGameMessage(2, content, msgId, msgTime, msgType);
                            if (notifyResult) {
                                X5ToastUtil.showToast(context, "\u53d1\u9001\u6210\u529f");
                                onSendCardResult(true);
                            }
                        } else if (gameId == X5GameId.X52_GAME_ID.getValue()) {
                            if (notifyResult) {
                                onSendCardResult(false);
                            }
                            showX52SendError(code);
                        } else if (gameId == X5GameId.X5_MOBILE_GAME_ID.getValue()) {
                            if (notifyResult) {
                                onSendCardResult(false);
                            }
                            showX5MobileSendError(code);
                        }
                    } else {
                        // A null reply counts as a failed send, shown with a fixed failure toast.
                        if (notifyResult) {
                            onSendCardResult(false);
                        }
                        X5ToastUtil.showToast(context, "\u4fe1\u606f\u53d1\u9001\u5931\u8d25");
                    }
                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    // A Flutter error adds the error code to the failure toast; notImplemented
                    // below reports a failure without a toast.
                    X5ToastUtil.showToast(context, "\u4fe1\u606f\u53d1\u9001\u5931\u8d25" + errorCode);
                    if (notifyResult) {
                        onSendCardResult(false);
                    }
                }

                @Override
                public void notImplemented() {
                    if (notifyResult) {
                        onSendCardResult(false);
                    }
                }
            });
        }
    }

    @Override
    public int getTargetOnlineState() {
        return targetOnlineState;
    }

    /**
     * Linear search of the list by playerId.equals. Returns the first match, or null for a null or
     * empty list or when no entry matches.
     */
    public final AppCozeFriendInfo findBaseInfo(ArrayList<AppCozeFriendInfo> list, GlobalPlayerId playerId) {
        if (list != null && list.size() > 0) {
            for (AppCozeFriendInfo info : list) {
                if (info.playerId.equals(playerId)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Clears the shared page-showing flag; the open paths call it before switching fragments.
     */
    public final void resetChatPageFlag() {
        SocialFlags.chatPageShowing = false;
    }

    /**
     * Turns a channel config notify into the cached globalHallChannelResult. A failed result only
     * stores its code in total. A notify with group states rebuilds every group by joining each
     * state with its config (by configIndex) and each config channel with its state (by
     * channelId). A notify without states only renames the groups and channels already cached,
     * matched by groupId.
     */
    @Override
    public CozeFriendListRes parseGlobalHallChannels(CozeConfigNotify channelResult) {
        if (this.globalHallChannelResult == null) {
            this.globalHallChannelResult = new CozeFriendListRes();
        }
        // Success is the ordinal of X5CEC_Suc; any other code is returned in total with the
        // previous friends list left in place.
        int resultCode = channelResult.result;
        X5AppCozeErrCode success = X5AppCozeErrCode.X5CEC_Suc;
        if (resultCode != success.ordinal()) {
            CozeFriendListRes listResult = this.globalHallChannelResult;
            listResult.total = channelResult.result;
            return listResult;
        }
        this.globalHallChannelResult.total = success.ordinal();
        ArrayList<ChannelGroupState> groupStates = channelResult.groupStates;
        if (groupStates != null && groupStates.size() > 0) {
            // hallDataVersion changes only when group states arrive, so a rename-only notify does
            // not move the version sent in later requests.
            hallDataVersion = channelResult.dataVersion;
            ArrayList<ServerInfo> groups = new ArrayList<>();
            for (int i = 0; i < channelResult.groupStates.size(); i++) {
                ChannelGroupState state = channelResult.groupStates.get(i);
                ServerInfo group = new ServerInfo();
                // Example: state {configIndex 2, channel 5 with 30 players} and config
                // {configIndex 2, groupId 7, channel 5} give group 7 with channel 5 and
                // playerCount 30. A state whose configIndex matches no config is skipped.
                group.green = true;
                group.full = state.full;
                group.recommended = state.recommended;
                ChannelGroupConfig config = findGroupConfigByIndex(state.configIndex, channelResult.groupConfigs);
                if (config != null) {
                    group.serverId = config.groupId;
                    group.serverName = config.groupName;
                    ArrayList<X5AppPocketChannelInfo> channels = new ArrayList<>();
                    for (int j = 0; j < config.channels.size(); j++) {
                        ChannelConfig channelConfig = config.channels.get(j);
                        // Names and ids come from the config and counts, status and flags from the
                        // matching state; unread counts always start at 0.
                        ChannelState channelState = findChannelState(channelConfig.channelId, state.channelStates);
                        X5AppPocketChannelInfo info = new X5AppPocketChannelInfo();
                        info.channelId = channelConfig.channelId;
                        info.channelName = channelConfig.channelName;
                        info.playerCount = channelState.playerCount;
                        info.maxPlayerCount = channelState.maxPlayerCount;
                        info.channelStatus = channelState.channelStatus;
                        info.channelFlag = channelState.channelFlag;
                        info.unreadCount = 0;
                        channels.add(info);
                    }
                    group.channelInfo = channels;
                    groups.add(group);
                }
            }
            this.globalHallChannelResult.friends = groups;
        } else {
            // Without group states and with no groups cached there is nothing to rename, so the
            // cache is dropped and null is returned.
            if (this.globalHallChannelResult.friends == null) {
                this.globalHallChannelResult = null;
                return null;
            }
            for (int i = 0; i < this.globalHallChannelResult.friends.size(); i++) {
                ServerInfo group = this.globalHallChannelResult.friends.get(i);
                // Existing groups keep their counts and states; only group and channel names,
                // channel ids and unread counts are taken from the config.
                ChannelGroupConfig config = findGroupConfigById(group.serverId, channelResult.groupConfigs);
                if (config != null) {
                    group.serverName = config.groupName;
                    for (int j = 0; j < config.channels.size(); j++) {
                        ChannelConfig channelConfig = config.channels.get(j);
                        X5AppPocketChannelInfo info = findChannelInfo(channelConfig.channelId, group.channelInfo);
                        info.channelId = channelConfig.channelId;
                        info.channelName = channelConfig.channelName;
                        info.unreadCount = 0;
                    }
                }
            }
        }
        return this.globalHallChannelResult;
    }

    /**
     * Linear search by channelId; returns the first match, or null when none matches.
     */
    public X5AppPocketChannelInfo findChannelInfo(int channelId, ArrayList<X5AppPocketChannelInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            X5AppPocketChannelInfo info = list.get(i);
            if (info.channelId == channelId) {
                return info;
            }
        }
        return null;
    }

    /**
     * Marks the open session read through CozeChatManager.sendList. Non-game kinds use sessionKey;
     * X5MOBILE_Private and X52ACT_Private use the from cid and are skipped when x52MessageInfo is
     * null.
     */
    public final void markCurrentSessionRead() {
        if (getCozeType() != X51AppCozeType.X5MOBILE_Private && getCozeType() != X51AppCozeType.X52ACT_Private) {
            socialChatModule.sendList(getCozeType(), getSessionKey(), null, null);
        } else if (x52MessageInfo != null) {
            new Gson().toJson(x52MessageInfo);
            socialChatModule.sendList(getCozeType(), x52MessageInfo.getFromCid(), null, null);
        }
    }

    /**
     * Sends a channel-jump request. FriendRequestMessage fields carry other values here: sessionId
     * holds the target group, friendType the target channel, groupId and pageIndex the current
     * group and channel ids (0 when unknown), eventData the device info and pageSize the client
     * version. The reply comes back through handleEvent.
     */
    @Override
    public void requestChannelJump(X5AppPocketChannelInfo info, int targetGroupId, int targetChannelId,
            RequestCallback<FriendListMessage> callback) {
        FriendRequestMessage request = new FriendRequestMessage();
        request.sessionId = targetGroupId;
        request.friendType = targetChannelId;
        request.groupId = getCurrentGroup() == null ? 0 : getCurrentGroup().serverId;
        request.pageIndex = getCurrentChannel() != null ? getCurrentChannel().channelId : 0;
        request.eventData = loginModule.getDeviceInfo();
        request.pageSize = AppConstants.clientVersion;
        RequestManager.getInstance().send(request, callback);
    }

    /**
     * Linear search by channelId; returns the first match, or null when none matches.
     */
    public ChannelState findChannelState(int channelId, ArrayList<ChannelState> list) {
        for (int i = 0; i < list.size(); i++) {
            ChannelState state = list.get(i);
            if (state.channelId == channelId) {
                return state;
            }
        }
        return null;
    }

    /**
     * Stores the channel in the global-hall slot or the normal slot, chosen by cozeType.
     */
    public final void saveCurrentChannel(X5AppPocketChannelInfo channel) {
        if (cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            this.globalHallChannel = channel;
        } else {
            normalChannel = channel;
        }
    }

    /**
     * Plain accessor for the target info set by requestTargetPlayerInfo and playerInfoListener.
     */
    @Override
    public AppCozeFriendInfo getTargetBaseInfo() {
        return targetBaseInfo;
    }

    /**
     * Asks Flutter for a page of game messages after lastGameMsgId, with msgNum rows, for the
     * session in x52MessageInfo. Errors, notImplemented and bad replies all end in
     * onGameMessagesLoaded or requestCharacterInfo with a null list, so the local query still runs
     * and the view updates.
     */
    @Override
    public void requestGameMessages(boolean loadMore) {
        if (x52MessageInfo != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("cid", x52MessageInfo.getFromCid());
            // lastGameMsgId is 0 on the first request after detachView; each successful reply
            // moves it.
            map.put("last_msg_id", lastGameMsgId);
            map.put("msg_num", msgNum);
            map.put("session_id", x52MessageInfo.getSession_id());
            FlutterChannelHandler.getInstance().callFlutter(FlutterChannelHandler.METHOD_GET_GAME_MESSAGES, map,
                    new MethodChannel.Result() {
                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    onGameMessagesLoaded(null, null, loadMore);
                }

                @Override
                public void notImplemented() {
                    onGameMessagesLoaded(null, null, loadMore);
                }

                @Override
                public void success(@Nullable Object result) {
                    List list;
                    if (result != null) {
                        HashMap resultMap = (HashMap) result;
                        // Only the success code yields messages; any other code, a null reply or
                        // an empty list continues with a null list.
                        if (((Integer) resultMap.get("code")).intValue() == X5ChatRequestCode.REQUEST_CODE_SUCCESS.getValue()) {
                            HashMap data = (HashMap) resultMap.get("data");
                            ArrayList rawList = (ArrayList) data.get("list");
                            String lastMsgId = (String) data.get("last_msg_id");
                            // The cursor is updated even when the page has no messages, and it is
                            // parsed as a long.
                            if (!TextUtils.isEmpty(lastMsgId)) {
                                lastGameMsgId = Long.parseLong(lastMsgId);
                            }
                            if (rawList != null && !rawList.isEmpty()) {
                                Gson gson = new Gson();
                                // The raw list holds Flutter maps; a Gson round trip turns them
                                // into X5GameMsgBean objects.
                                list = (List) gson.fromJson(gson.toJson(rawList),
                                        new TypeToken<List<X5GameMsgBean>>() {}.getType());
                            } else {
                                list = null;
                            }
                        } else {
                            list = null;
                        }
                    } else {
                        list = null;
                    }
                    // The character lookup uses the game id that matches cozeType; for any other
                    // kind the reply is dropped.
                    if (cozeType == X51AppCozeType.X5MOBILE_Private) {
                        requestCharacterInfo(X5GameId.X5_MOBILE_GAME_ID.getValue(), list, loadMore);
                    } else if (cozeType == X51AppCozeType.X52ACT_Private) {
                        requestCharacterInfo(X5GameId.X52_GAME_ID.getValue(), list, loadMore);
                    }
                }
            });
        }
    }

    /**
     * Linear search by configIndex; returns the first match, or null when none matches.
     */
    public ChannelGroupConfig findGroupConfigByIndex(int configIndex, ArrayList<ChannelGroupConfig> list) {
        for (int i = 0; i < list.size(); i++) {
            ChannelGroupConfig config = list.get(i);
            if (config.configIndex == configIndex) {
                return config;
            }
        }
        return null;
    }

    /**
     * Stores the group in the global-hall slot or the normal slot, chosen by cozeType.
     */
    public void saveCurrentGroup(ServerInfo group) {
        if (cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            globalHallGroup = group;
        } else {
            normalGroup = group;
        }
    }

    /**
     * Reads the limit from CozeChatManager on each call, using the Guild UI type for guild chats
     * and Group for every other kind; it does not read contactCount.
     */
    @Override
    public int getContactCount() {
        X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType type = cozeType == X51AppCozeType.X51ACT_Guild
                ? X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Guild
                : X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Group;
        return socialChatModule.getContactLimit(type);
    }

    /**
     * Selects the global-hall group and channel that findGlobalHallGroup and findGlobalHallChannel
     * resolve from the saved record.
     */
    @Override
    public void restoreCurrentChannel() {
        setCurrentChannel(findGlobalHallGroup(), findGlobalHallChannel());
    }

    /**
     * The jump runs only when both sessionId and rank carry the X5CEC_Suc ordinal. The response is
     * dispatched to RequestManager in every case, so the caller's callback runs whether or not a
     * jump happened.
     */
    public final void onChannelJumpResponse(FriendListMessage response) {
        int result = response.sessionId;
        X5AppCozeErrCode success = X5AppCozeErrCode.X5CEC_Suc;
        if (result == success.ordinal() && response.rank == success.ordinal()) {
            handleChannelJump(response);
        }
        RequestManager.getInstance().dispatchResponse(response, response);
    }

    /**
     * Game-chat read mark keyed by session id, while markCurrentSessionRead uses the from cid;
     * onGameMessagesReady calls both.
     */
    public final void markX52SessionRead() {
        if (x52MessageInfo != null) {
            socialChatModule.sendList(getCozeType(), x52MessageInfo.getSession_id(), null, null);
        }
    }

    /**
     * Compares serverId with the selected group of the current hall kind. Null input or no
     * selected group gives false.
     */
    @Override
    public boolean isCurrentGroup(ServerInfo group) {
        boolean same = false;
        if (group == null) {
            return false;
        }
        if (cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            ServerInfo current = globalHallGroup;
            if (current != null) {
                return current.serverId == group.serverId;
            }
        } else {
            ServerInfo current = this.normalGroup;
            if (current != null && current.serverId == group.serverId) {
                same = true;
            }
        }
        return same;
    }

    /**
     * The character model and messages are stored through fetchCharacters; success and failure
     * both move on to the local query, so a failed save still updates the view.
     */
    public void saveGameMessages(X5GameCharacterIdsModel model, List<X5GameMsgBean> list, boolean loadMore) {
        RequestCallback callback = new RequestCallback<Boolean>(context) {
            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                queryGameMessages(loadMore, false);
            }

            @Override
            public void onRequestSucc(Boolean result) {
                queryGameMessages(loadMore, false);
            }
        };
        socialChatModule.fetchCharacters(cozeType, list, model, callback);
    }

    /**
     * Shows the generic failure toast with the code first, then a second toast for the known X52
     * and shared codes. For example, an unknown code 999 gives two generic toasts, both showing
     * 999.
     */
    public final void showX52SendError(int code) {
        X5ToastUtil.showToast(context, "\u4fe1\u606f\u53d1\u9001\u5931\u8d25=" + code);
        if (code == X52SendMessageCodeInfo.X52_CHAT_SPEED_LIMIT.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_SPEED_LIMIT.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_CHAT_MESSAGE_TO_LONG.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_MESSAGE_TO_LONG.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_CHAT_NO_IS_FRIEND.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_NO_IS_FRIEND.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_CHAT_FORBIDDEN_SPEECH.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_FORBIDDEN_SPEECH.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_CHAT_CHAT_SPECIAL_CHARACTER.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_CHAT_SPECIAL_CHARACTER.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_CHAT_DIRTY_WORDS.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_DIRTY_WORDS.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_CHAT_MESSAGE_SIZE_ZERO.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_MESSAGE_SIZE_ZERO.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_CHAT_MESSAGE_TRANSFORM_ERROR.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_MESSAGE_TRANSFORM_ERROR.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_CHAT_MESSAGE_TARGET_PLAYER_NAME_ERROR.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_MESSAGE_TARGET_PLAYER_NAME_ERROR.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_CHAT_CHECK_CREDIT_SCORE_ERROR.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_CHECK_CREDIT_SCORE_ERROR.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_ROLE_INFO_EXCEEDING_QUANTITY.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_ROLE_INFO_EXCEEDING_QUANTITY.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_CHAT_UNIVERSAL_ERROR.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_UNIVERSAL_ERROR.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_THE_OTHER_PARTY_IS_ON_MY_BLACKLIST.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_THE_OTHER_PARTY_IS_ON_MY_BLACKLIST.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_CHAT_I_AM_ON_THE_OTHER_BLACKLIST.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_CHAT_I_AM_ON_THE_OTHER_BLACKLIST.getCustomerDes());
        } else if (code == X52SendMessageCodeInfo.X52_TARGET_PLAYER_REFUSES_PRIVATE_CHAT.getValue()) {
            X5ToastUtil.showToast(context, X52SendMessageCodeInfo.X52_TARGET_PLAYER_REFUSES_PRIVATE_CHAT.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR1.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR1.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR2.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR2.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR3.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR3.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR4.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR4.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR5.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR5.getCustomerDes());
        } else {
            // Codes outside the list fall back to the generic toast with the code.
            X5ToastUtil.showToast(context, "\u4fe1\u606f\u53d1\u9001\u5931\u8d25,\u9519\u8bef\u7801:" + code);
        }
    }

    /**
     * True only when a community chat bean exists and the event's non-empty conversation id equals
     * the bean's.
     */
    public final boolean isCurrentConversation(CommunityPictureUpload event) {
        X5CommunityPrivateChatCommonBean bean = getCommunityChatBean();
        return bean != null && !TextUtils.isEmpty(event.getConversationId())
                && event.getConversationId().equals(bean.getConversationId());
    }

    /**
     * Unlike showX52SendError, this shows a single toast: the specific text for known codes or the
     * generic text with the code.
     */
    public final void showX5MobileSendError(int code) {
        if (code == X5MobileSendMessageCodeInfo.X52_CHAT_SPEED_LIMIT.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_SPEED_LIMIT.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_TO_LONG.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_TO_LONG.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_NO_IS_FRIEND.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_NO_IS_FRIEND.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_FORBIDDEN_SPEECH.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_FORBIDDEN_SPEECH.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_CHAT_SPECIAL_CHARACTER.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_CHAT_SPECIAL_CHARACTER.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_DIRTY_WORDS.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_DIRTY_WORDS.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_SIZE_ZERO.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_SIZE_ZERO.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_TRANSFORM_ERROR.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_TRANSFORM_ERROR.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_TARGET_PLAYER_NAME_ERROR.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_TARGET_PLAYER_NAME_ERROR.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR1.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR1.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR2.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR2.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR3.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR3.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR4.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR4.getCustomerDes());
        } else if (code == X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR5.getValue()) {
            X5ToastUtil.showToast(context, X5MobileSendMessageCodeInfo.X52_CHAT_MESSAGE_COMMON_ERROR5.getCustomerDes());
        } else {
            X5ToastUtil.showToast(context, "\u4fe1\u606f\u53d1\u9001\u5931\u8d25,\u9519\u8bef\u7801:" + code);
        }
    }

    /**
     * Fills in a missing conversation id on first access: a bean with tim user id abc and no
     * conversation id gets c2c_abc. A bean without a tim user id is returned unchanged.
     */
    @Override
    public X5CommunityPrivateChatCommonBean getCommunityChatBean() {
        X5CommunityPrivateChatCommonBean bean = this.communityChatBean;
        if (bean != null && TextUtils.isEmpty(bean.getConversationId())
                && !TextUtils.isEmpty(this.communityChatBean.getTim_user_id())) {
            String conversationId = "c2c_" + this.communityChatBean.getTim_user_id();
            this.communityChatBean.setConversationId(conversationId);
        }
        return this.communityChatBean;
    }

    /**
     * Matches an IM message to the open community chat by its user id, which for a one-to-one
     * message is the peer's id. A message with an empty sender never matches.
     */
    public final boolean isCurrentImMessage(V2TIMMessage message) {
        X5CommunityPrivateChatCommonBean bean = getCommunityChatBean();
        return bean != null && !TextUtils.isEmpty(message.getSender())
                && message.getUserID().equals(bean.getTim_user_id());
    }

    /**
     * Sorts game rows by their game message id, largest first, so the newest ones stay at index 0.
     */
    public final void sortByGameMessageId() {
        Collections.sort(msgList, new Comparator<X5SocialMsgInfo>() {
            @Override
            public int compare(X5SocialMsgInfo first, X5SocialMsgInfo second) {
                return Long.compare(second.x52AndMobileMessageId, first.x52AndMobileMessageId);
            }
        });
    }

    /**
     * A private message belongs to the page when its session id equals sessionKey and its owner
     * key equals selfUserKey; a null key never matches.
     */
    public final boolean isSameMsgSession(PrivateChatMessage message) {
        return message.getSessionId() != null && message.getOwnerKey() != null
                && message.getSessionId().equals(sessionKey) && message.getOwnerKey().equals(selfUserKey);
    }

    /**
     * Builds a picture row; isOwnPlayer comes from isSelf, so the result depends on selfPlayerId
     * being set.
     */
    public final X5SocialMsgInfo createPictureMsgInfo(long playerId, String playerName, int playerLevel,
            String msgContent, long msgTime) {
        X5SocialMsgInfo info = new X5SocialMsgInfo();
        info.playerId = playerId;
        info.playerName = playerName;
        info.playerLevel = playerLevel;
        info.msgContent = msgContent;
        info.msgTime = msgTime;
        info.msgType = X5SocialMsgType.XAOT_PIC.ordinal();
        info.isOwnPlayer = isSelf(playerId);
        return info;
    }

    /**
     * Unsubscribes only for the owner that registered, or when no owner is recorded, so a page
     * closing late cannot stop events for a newer owner.
     */
    @Override
    public void unregisterEvents(Object owner) {
        Object current = eventOwner;
        if (current == null || current.equals(owner)) {
            EventBus.getDefault().unregister(this);
            eventOwner = null;
        }
    }

    /**
     * The version stored by parseGlobalHallChannels and sent with the next config request.
     */
    @Override
    public int getHallDataVersion() {
        return hallDataVersion;
    }

    /**
     * Opens a community private chat from a bean in JSON. The steps: return to the chat fragment,
     * log the tab click, store the bean, ask Flutter for the block status of the peer uid, clear
     * the unread count and show the title, then switch to SocialChatFragment.
     */
    public final void openCommunityPrivateChat(X51AppCozeType type, String json) {
        backToChatFragment(type);
        X5TGLogUtils.Companion.postTabarClickEvent(2, 4);
        setCozeType(type);
        X5CommunityPrivateChatCommonBean bean = new Gson().fromJson(json, X5CommunityPrivateChatCommonBean.class);
        setCommunityChatBean(bean);
        if (bean != null) {
            // Only the bean's own uid is queried, and isClearCache false is passed with it.
            HashMap<String, Object> map = new HashMap<>();
            map.put("uids", bean.getUid());
            map.put("isClearCache", Boolean.FALSE);
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("request_batch_query_black_status", map);
        }
        // The unread count is cleared on the stored conversation id, or on c2c_ plus the tim user
        // id when there is none; in both cases success shows the tim user id as title.
        if (bean != null && !TextUtils.isEmpty(bean.getConversationId())) {
            ImUtils.INSTANCE.cleanConversationUnreadMessageCount(bean.getConversationId(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    LogUtils.d("X5SocialModuleMsgModule", "failure, code:" + code + ", desc:" + desc);
                }

                @Override
                public void onSuccess() {
                    LogUtils.d("X5SocialModuleMsgModule", "\u6e05\u9664\u672a\u8bfb\u6d88\u606f\u6570success");
                    if (chatView != null) {
                        chatView.showTitle(bean.getTim_user_id());
                    }
                }
            });
        } else if (bean != null) {
            String conversationId = "c2c_" + bean.getTim_user_id();
            ImUtils.INSTANCE.cleanConversationUnreadMessageCount(conversationId, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    LogUtils.d("X5SocialModuleMsgModule", "failure, code:" + code + ", desc:" + desc);
                }

                @Override
                public void onSuccess() {
                    LogUtils.d("X5SocialModuleMsgModule", "\u6e05\u9664\u672a\u8bfb\u6d88\u606f\u6570success");
                    if (chatView != null) {
                        chatView.showTitle(bean.getTim_user_id());
                    }
                }
            });
        }
        // Transition animation is turned off before the switch, and cozeType is set again just
        // before it.
        SingletonUISwitcher.getInstance().setTransitionAnimEnabled(false);
        setCozeType(type);
        SingletonUISwitcher.getInstance().switchTo(SocialChatFragment.class);
    }

    /**
     * Builds a text row; it has the same fields as createPictureMsgInfo and differs only in
     * msgType.
     */
    public final X5SocialMsgInfo createTextMsgInfo(long playerId, String playerName, int playerLevel,
            String msgContent, long msgTime) {
        X5SocialMsgInfo info = new X5SocialMsgInfo();
        info.playerId = playerId;
        info.playerName = playerName;
        info.playerLevel = playerLevel;
        info.msgContent = msgContent;
        info.msgTime = msgTime;
        info.msgType = X5SocialMsgType.XSMT_TEXT.ordinal();
        info.isOwnPlayer = isSelf(playerId);
        return info;
    }

    /**
     * Plain accessor for the target's session contact.
     */
    @Override
    public ContactSingle getTargetContact() {
        return targetContact;
    }

    /**
     * Opens the global hall through the ChatDetailView module; enterGlobalHall receives the config
     * result.
     */
    public final void openGlobalHall(String session, int entry) {
        resetChatPageFlag();
        backToChatFragment(X51AppCozeType.X51ACT_GlobalHall);
        globalHallModule.enterGlobalHall(session, entry);
    }

    /**
     * Builds a voice row; it has the same fields as createTextMsgInfo and differs only in msgType.
     */
    public final X5SocialMsgInfo createVoiceMsgInfo(long playerId, String playerName, int playerLevel,
            String msgContent, long msgTime) {
        X5SocialMsgInfo info = new X5SocialMsgInfo();
        info.playerId = playerId;
        info.playerName = playerName;
        info.playerLevel = playerLevel;
        info.msgContent = msgContent;
        info.msgTime = msgTime;
        info.msgType = X5SocialMsgType.XAOT_VOICE.ordinal();
        info.isOwnPlayer = isSelf(playerId);
        return info;
    }

    /**
     * Plain accessor for the model set by setCharacterListModel.
     */
    @Override
    public X5GameCharacterListModel getCharacterListModel() {
        return characterListModel;
    }

    /**
     * Entry point for opening any chat. Target and channel state is reset first, then the kind
     * picks the path; each path ends by switching to SocialChatFragment, for game and global halls
     * after a channel request succeeds.
     */
    @Override
    public void openChat(X51AppCozeType type, String session, int entry) {
        // Clears the previous target, group and channel selections but keeps msgList and cozeType,
        // which the chosen path sets.
        resetChatState();
        if (type != X51AppCozeType.X51ACT_Private && type != X51AppCozeType.X51ACT_AnonymousPrivate) {
            if (type == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                openCommunityPrivateChat(type, session);
            } else if (type == X51AppCozeType.X51ACT_GlobalHall) {
                // When the hall chat is already open and a reopen was requested, the cached
                // channel list is reused instead of sending a new config request.
                if (globalHallModule.isChatOpen() && reopenGlobalHall) {
                    reopenGlobalHall = false;
                    setCozeType(type);
                    CozeFriendListRes cached = globalHallResultCache;
                    if (cached != null) {
                        setChannelGroupResult(cached);
                    }
                    openSocialMsgView(type, session, entry);
                } else {
                    openGlobalHall(session, entry);
                }
            } else if (type == X51AppCozeType.X51ACT_GameHall) {
                openGameHall(type, session, entry);
            } else if (type == X51AppCozeType.X51ACT_Guild) {
                openGuildChat(type, session, entry);
            } else if (type == X51AppCozeType.X51ACT_SmallGroup) {
                openSmallGroupChat(type, session, entry);
            } else if (type == X51AppCozeType.X52ACT_Private || type == X51AppCozeType.X5MOBILE_Private) {
                openX52OrMobileChat(type, session);
            }
        } else {
            // With no network only a toast is shown; the private chat still opens and shows local
            // data.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                Context ctx = context;
                X5ToastUtil.showToast(ctx, ctx.getResources().getString(com.tencent.qqxwandroid.R.string.x5_app_net_work));
            }
            openPrivateChat(type, session, entry);
        }
    }

    /**
     * The page opens only after the channel list arrives; a failed request opens nothing and
     * leaves the failure to RequestCallback's default handling.
     */
    public final void openGameHall(X51AppCozeType type, String session, int entry) {
        requestGameHallChannels(new RequestCallback<CozeFriendListRes>(context) {
            @Override
            public void onRequestSucc(CozeFriendListRes listResult) {
                setCozeType(type);
                setChannelGroupResult(listResult);
                openSocialMsgView(type, session, entry);
            }
        });
    }

    /**
     * Turns cached upload statuses into own picture rows. msgContent is localImg plus the sign,
     * which other code uses to recognise a picture that was never confirmed by IM. With no
     * community bean the result is empty.
     */
    public ArrayList<X5SocialMsgInfo> pictureStatusToMsgInfo(List<X5CommunityPictureUploadStatus> list) {
        ArrayList<X5SocialMsgInfo> infos = new ArrayList<>();
        if (communityChatBean != null) {
            for (X5CommunityPictureUploadStatus status : list) {
                X5SocialMsgInfo info = new X5SocialMsgInfo();
                info.privateChatType = X5PrivateChatType.PRIVATE_CHAT_COMMUNITY_CHAT.getValue();
                info.msgType = X5SocialMsgType.XAOT_PIC.ordinal();
                info.msgContent = "localImg" + status.getImgMsgSign();
                // Time, name, uid and avatar come from the stored login info; without login info
                // msgTime stays at its default.
                X5LoginResInfoBean bean = X5SharedPreferencesUtils.getLoginInfo();
                if (bean != null) {
                    info.msgTime = status.getSendTime();
                    String uid = bean.getUid();
                    info.playerName = bean.getNickname();
                    info.communityId = uid;
                    if (!TextUtils.isEmpty(bean.getAvatar_url())) {
                        info.avatar = bean.getAvatar_url();
                    }
                }
                info.isOwnPlayer = true;
                info.localPictureUploadStatus = status.getLocalPictureUploadStatus();
                info.netPictureUrl = status.getUploadUrl();
                info.localPictureUpLoadProgress = status.getUploadProgress();
                info.localPictureUrl = status.getLocalFileUrl();
                info.pictureH = status.getPictureH();
                info.pictureW = status.getPictureW();
                info.imgMsgSign = status.getImgMsgSign();
                info.itemIndex = status.getPictureIndex();
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * Loads the newest count local messages of the current session and type. Both are read when
     * the call is made, and the result replaces msgList through onLocalMessagesLoaded.
     */
    @Override
    public void loadLocalMessages(boolean loadMore, long count) {
        X51AppCozeType type = cozeType;
        String key = this.sessionKey;
        RequestCallback callback = new RequestCallback<List<ChatMessage>>(context) {
            @Override
            public void onRequestSucc(List<ChatMessage> list) {
                ArrayList infos = (ArrayList) chatMessagesToMsgInfo(list);
                onLocalMessagesLoaded(infos);
            }
        };
        socialChatModule.loadRecentList(type, key, (int) count, false, callback);
    }

    /**
     * Registers quitListener and stores the guild contact limit before opening the page.
     */
    public final void openGuildChat(X51AppCozeType type, String session, int entry) {
        socialChatModule.addCallback(quitListener);
        contactCount = socialChatModule.getContactLimit(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Guild);
        openSocialMsgView(type, session, entry);
    }

    /**
     * Prepares rows for display. For kinds other than community and game chats, text is passed to
     * formatDisplayText unless it is plain (not rich) text made of a link or emoji. Picture rows
     * of those kinds get mPhotoId parsed from msgContent, so their content must be a decimal
     * number.
     */
    public final void formatMsgContents(ArrayList<X5SocialMsgInfo> list) {
        if (list != null && list.size() > 0) {
            for (X5SocialMsgInfo info : list) {
                String msgContent = info.msgContent;
                X51AppCozeType type = cozeType;
                X51AppCozeType communityType = X51AppCozeType.X51COMMUNITY_PrivateChat;
                if (type != communityType && type != X51AppCozeType.X52ACT_Private && type != X51AppCozeType.X5MOBILE_Private) {
                    if (info.msgType == X5SocialMsgType.XSMT_TEXT.ordinal()
                            && !MessageTags.isRichText(msgContent)
                            && (ChatTextChecker.isLinkText(msgContent) || ChatTextChecker.isEmojiText(msgContent))) {
                        info.msgContent = msgContent;
                    } else {
                        info.msgContent = X5SocialChatFormatUtil.formatDisplayText(msgContent, context);
                    }
                }
                X51AppCozeType currentType = cozeType;
                if (currentType != X51AppCozeType.X5MOBILE_Private && currentType != X51AppCozeType.X52ACT_Private
                        && currentType != communityType && info.msgType == X5SocialMsgType.XAOT_PIC.ordinal()) {
                    info.mPhotoId = Long.parseLong(info.msgContent);
                }
            }
        }
    }

    /**
     * Opens a private or anonymous-private chat from a user-key session. An unparseable key opens
     * the page without a target. Otherwise sessionKey and the target are set, the page opens, and
     * the target's info is requested without a view refresh.
     */
    @Override
    public final void openPrivateChat(X51AppCozeType type, String session, int entry) {
        GlobalPlayerId playerId = socialChatModule.getDbHelper().parseUserKey(session);
        if (playerId == null) {
            openSocialMsgView(type, session, entry);
            return;
        }
        targetPlayerId = playerId;
        // Anonymous chats take their contact and online state from the local session at once,
        // because requestTargetPlayerInfo sends no network request for them.
        if (type == X51AppCozeType.X51ACT_AnonymousPrivate) {
            sessionKey = socialChatModule.getDbHelper().generateAnonymousUserKey(targetPlayerId);
            CozeChatManager module = socialChatModule;
            ContactSingle contact = module.getSessionByName(module.getDbHelper().generateAnonymousUserKey(targetPlayerId));
            if (contact != null) {
                targetContact = contact;
            }
            targetOnlineState = getOnlineState(targetPlayerId);
        } else {
            sessionKey = socialChatModule.getDbHelper().generateUserKey(targetPlayerId);
        }
        openSocialMsgView(type, session, entry);
        requestTargetPlayerInfo(playerId, false);
    }

    /**
     * Fills card-transfer details on rows whose content starts with jk0 and whose IM message has
     * localCustomInt 0. Their card ids are sent to Flutter in one call, and the rows receive
     * status and expiry from the reply. callback.onResult gets the same list in every outcome,
     * updated or not.
     */
    public void loadCardTransferInfo(ArrayList<X5SocialMsgInfo> infos,
            MessageListCallback<ArrayList<X5SocialMsgInfo>> callback) {
        if (infos != null && !infos.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            List<Integer> cardIndexes = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) {
                X5SocialMsgInfo info = infos.get(i);
                V2TIMMessage v2TIMMessage = info.v2TIMMessage;
                // Rows that qualify must carry a v2TIMMessage; a non-zero localCustomInt means the
                // card status was saved earlier.
                if (info.msgContent.startsWith("jk0") && v2TIMMessage.getLocalCustomInt() == 0) {
                    X5CommunityPrivateJKCommonBen card = ImUtils.INSTANCE.parseJsonData(info.msgContent,
                            X5CommunityPrivateJKCommonBen.class);
                    if (card != null && card.getId() != null) {
                        builder.append(card.getId());
                        builder.append(",");
                        cardIndexes.add(Integer.valueOf(i));
                    }
                }
            }
            // No qualifying card means no Flutter call; the list goes back as it is.
            if (builder.length() == 0) {
                callback.onResult(infos);
                return;
            }
            // Removes the trailing comma: ids 11 and 12 give 11,12.
            String cardIds = builder.substring(0, builder.length() - 1);
            HashMap<String, Object> map = new HashMap<>();
            map.put("card_transfer_ids", cardIds);
            Gson gson = new Gson();
            FlutterChannelHandler.getInstance().callFlutter("x5_chat_request_card_transfer_info", map,
                    new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                    try {
                        LogUtils.i("X5SocialModuleMsgModule", "\u83b7\u53d6\u5361\u724c\u4fe1\u606f\u6210");
                        Map resultMap = (Map) result;
                        // Only code 0 with a data list changes rows; other replies return the list
                        // unchanged.
                        if (((Integer) resultMap.get("code")).intValue() == 0) {
                            Map data = (Map) resultMap.get("data");
                            if (data != null) {
                                List list = (List) data.get("list");
                                if (list != null) {
                                    for (Map item : (List<Map>) list) {
                                        X5CommunityPrivateJKStatusCommonBen cardStatus = gson.fromJson(gson.toJson(item),
                                                X5CommunityPrivateJKStatusCommonBen.class);
                                        if (cardStatus == null) {
                                            continue;
                                        }
                                        // Each status is matched against the stored card row
                                        // positions and stops at the first row with the same card
                                        // id.
                                        for (Integer index : cardIndexes) {
                                            int position = index;
                                            X5SocialMsgInfo info = infos.get(position);
                                            X5CommunityPrivateJKCommonBen card = ImUtils.INSTANCE.parseJsonData(info.msgContent,
                                                    X5CommunityPrivateJKCommonBen.class);
                                            if (card != null && card.getId().equals(cardStatus.getCard_transfer_id())) {
                                                // A non-zero status is also written into the IM
                                                // message's localCustomInt; modifyMessage then saves
                                                // it with the reply item as cloud custom data.
                                                if (cardStatus.getStatus().intValue() != 0) {
                                                    infos.get(position).v2TIMMessage.setLocalCustomInt(cardStatus.getStatus());
                                                }
                                                String cloudData = gson.toJson(item).toString();
                                                infos.get(position).v2TIMMessage.setCloudCustomData(cloudData);
                                                V2TIMManager.getMessageManager().modifyMessage(infos.get(position).v2TIMMessage,
                                                        new V2TIMCompleteCallback<V2TIMMessage>() {
                                                    @Override
                                                    public void onComplete(int code, String desc, V2TIMMessage message) {
                                                        LogUtils.d("X5SocialModuleMsgModule",
                                                                "\u4fee\u6539im\u6d88\u606fcode=" + code + "desc=" + desc);
                                                    }
                                                });
                                                infos.get(position).user_card_id = cardStatus.getUser_card_id();
                                                infos.get(position).card_transfer_id = cardStatus.getCard_transfer_id();
                                                infos.get(position).status = cardStatus.getStatus();
                                                infos.get(position).expire_time = cardStatus.getExpire_time();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any error while reading the reply still returns the list, possibly
                        // partly updated.
                        callback.onResult(infos);
                        return;
                    }
                    callback.onResult(infos);
                }

                @Override
                public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    LogUtils.i("X5SocialModuleMsgModule",
                            "\u83b7\u53d6\u5361\u724c\u4fe1\u606f\u5931\u8d25\u8fd4\u56de\u539f\u59cb\u6570\u636e+error");
                    callback.onResult(infos);
                }

                @Override
                public void notImplemented() {
                    LogUtils.i("X5SocialModuleMsgModule",
                            "\u83b7\u53d6\u5361\u724c\u4fe1\u606f\u5931\u8d25\u8fd4\u56de\u539f\u59cb\u6570\u636e+notImplemented");
                    callback.onResult(infos);
                }
            });
            return;
        }
        callback.onResult(infos);
    }

    /**
     * Only attaches; detachView later checks this reference before resetting state.
     */
    @Override
    public void attachView(ChatView view) {
        chatView = view;
    }

    /**
     * Plain accessor for the session key matched against incoming messages.
     */
    @Override
    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Plain accessor; see msgIndex for how it moves.
     */
    @Override
    public long getMsgIndex() {
        return msgIndex;
    }

    /**
     * Same as openGuildChat but reads the Group contact limit.
     */
    public final void openSmallGroupChat(X51AppCozeType type, String session, int entry) {
        socialChatModule.addCallback(quitListener);
        contactCount = socialChatModule.getContactLimit(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType.Group);
        openSocialMsgView(type, session, entry);
    }

    /**
     * Converts IM messages into community chat rows. The text becomes msgContent, and content
     * starting with img or localImg marks a picture. Own messages take name and avatar from the
     * login info; others take them from the chat bean. With no chat bean the result is empty.
     */
    public ArrayList<X5SocialMsgInfo> imMessagesToMsgInfo(List<V2TIMMessage> list) {
        ArrayList<X5SocialMsgInfo> infos = new ArrayList<>();
        if (communityChatBean != null) {
            for (V2TIMMessage message : list) {
                X5SocialMsgInfo info = new X5SocialMsgInfo();
                info.v2TIMMessage = message;
                info.privateChatType = X5PrivateChatType.PRIVATE_CHAT_COMMUNITY_CHAT.getValue();
                // element type 1 is a text element
                if (message.getElemType() == 1) {
                    if (message.getTextElem() != null) {
                        String text = message.getTextElem().getText();
                        // A text carrying the #2 marker is cut to the part before the marker only
                        // when that part is non-empty and the text has none of the reserved
                        // prefixes; otherwise the full text is kept.
                        if (text.startsWith("#2\u5f53\u524d\u7248\u672c\u6682\u4e0d\u652f\u6301\u8be5\u529f\u80fd$$")) {
                            String[] parts = text.split(Pattern.quote("#2\u5f53\u524d\u7248\u672c\u6682\u4e0d\u652f\u6301\u8be5\u529f\u80fd$$"));
                            if (parts.length > 1 && !TextUtils.isEmpty(parts[0]) && !parts[0].startsWith("000")
                                    && !text.startsWith("00l") && !text.startsWith("localImg")
                                    && !text.startsWith("img")) {
                                text = parts[0];
                            }
                        } else if (!"\u4f60\u597d\u5440\uff0c\u6d3e\u6d3e\u5728\u5462~".equals(text)
                                && !text.startsWith("#1\u5f53\u524d\u7248\u672c\u6682\u4e0d\u652f\u6301\u8be5\u529f\u80fd$$")
                                && !text.startsWith("000") && !text.startsWith("00l") && !text.startsWith("localImg")
                                && !text.startsWith("img") && !text.startsWith("jk2") && !text.startsWith("jk0")
                                && !text.startsWith("jk1")) {
                            text = message.getTextElem().getText();
                        }
                        info.msgContent = text;
                    }
                    // The picture check reads the text element again, so a text message without a
                    // text element would fail here.
                    if (!TextUtils.isEmpty(message.getTextElem().getText()) && (message.getTextElem().getText()
                            .startsWith("img") || message.getTextElem().getText().startsWith("localImg"))) {
                        info.msgType = X5SocialMsgType.XAOT_PIC.ordinal();
                    } else {
                        info.msgType = X5SocialMsgType.XSMT_TEXT.ordinal();
                    }
                } else {
                    // Non-text elements use face data decoded as a string; they still count as
                    // text unless a text element starts with img or localImg.
                    if (message.getFaceElem() != null) {
                        byte[] data = message.getFaceElem().getData();
                        info.msgContent = new String(data);
                    }
                    if (message.getTextElem() != null && !TextUtils.isEmpty(message.getTextElem().getText())
                            && (message.getTextElem().getText()
                            .startsWith("img") || message.getTextElem().getText().startsWith("localImg"))) {
                        info.msgType = X5SocialMsgType.XAOT_PIC.ordinal();
                    } else {
                        info.msgType = X5SocialMsgType.XSMT_TEXT.ordinal();
                    }
                }
                info.avatar = message.getFaceUrl();
                info.msgTime = message.getTimestamp();
                // For own messages X5SharedPreferencesUtils.getLoginInfo must not return null; its
                // uid and nickname fill the row.
                if (message.isSelf()) {
                    X5LoginResInfoBean bean = X5SharedPreferencesUtils.getLoginInfo();
                    String uid = bean.getUid();
                    info.playerName = bean.getNickname();
                    info.communityId = uid;
                    if (!TextUtils.isEmpty(bean.getAvatar_url())) {
                        info.avatar = bean.getAvatar_url();
                    }
                    // Own report id is msgID_teamId_userID, a received one is msgID_sender_teamId;
                    // both take the team id from ImUtils.
                    info.privateMessageReportingMessageId = message.getMsgID() + "_"
                            + ImUtils.INSTANCE.getCurrentLoginTeamId() + "_" + message.getUserID();
                } else {
                    info.communityId = communityChatBean.getUid();
                    info.playerName = communityChatBean.getNickname();
                    if (!TextUtils.isEmpty(communityChatBean.getAvatar_url())) {
                        info.avatar = communityChatBean.getAvatar_url();
                    }
                    info.privateMessageReportingMessageId = message.getMsgID() + "_" + message.getSender() + "_"
                            + ImUtils.INSTANCE.getCurrentLoginTeamId();
                }
                info.imMsgID = message.getMsgID();
                info.imCommunicationId = message.getSender();
                info.isOwnPlayer = message.isSelf();
                info.sendStatus = message.getStatus();
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * True when the message status is the UNREAD ordinal.
     */
    public final boolean isUnread(ChatMessage message) {
        return message.getStatus() == X5ChatStatus.UNREAD.ordinal();
    }

    /**
     * Converts local game chat messages into rows. With no x52MessageInfo the result is empty.
     * Peer avatars come from the head image in toUserInfoJson; own avatars come from the account
     * info of the game that matches cozeType.
     */
    public final List<X5SocialMsgInfo> gameMessagesToMsgInfo(List<ChatMessage> list) {
        List<X5SocialMsgInfo> infos = new ArrayList<>();
        X52MobileCommonBean messageInfo = this.x52MessageInfo;
        if (messageInfo == null) {
            return infos;
        }
        String toUserInfoJson = messageInfo.getToUserInfoJson();
        X5GameCharacterIdsModel model;
        if (!TextUtils.isEmpty(toUserInfoJson)) {
            model = new Gson().fromJson(toUserInfoJson, X5GameCharacterIdsModel.class);
        } else {
            model = null;
        }
        for (ChatMessage message : list) {
            X5SocialMsgInfo info = X5SocialMsgInfo.transX52AndX5MobileToMsgInfo(message, cozeType,
                    this.x52MessageInfo.getFromCid());
            // The own-row flag is set by transX52AndX5MobileToMsgInfo, which compares the sender
            // against the from cid passed in.
            if (!info.isOwnPlayer) {
                if (model != null && model.getBase() != null) {
                    info.avatar = model.getBase().getHead_img();
                }
            } else {
                X51AppCozeType type = cozeType;
                if (type == X51AppCozeType.X52ACT_Private) {
                    info.avatar = socialChatModule.getDbHelper().getX52GameAccountInfo().getCon_icon();
                } else if (type == X51AppCozeType.X5MOBILE_Private) {
                    info.avatar = socialChatModule.getDbHelper().getX5MobileAccountInfo().getCon_icon();
                }
            }
            infos.add(info);
        }
        return infos;
    }

    /**
     * Adds or updates one IM message of the community chat. A message already in msgList only gets
     * its send status. A new one is stored in imMessages, converted, and inserted; card messages
     * first go through loadCardTransferInfo.
     */
    public final void onCommunityMessage(X51AppCozeType type, V2TIMMessage message, String imgMsgSign) {
        if (cozeType != type) {
            return;
        }
        if (message != null) {
            // Any new message for the open conversation clears its unread count, since the user is
            // looking at it.
            ImUtils.INSTANCE.cleanConversationUnreadMessageCount(getCommunityChatBean().getConversationId());
            boolean found = false;
            for (int i = 0; i < msgList.size(); i++) {
                String imMsgID = msgList.get(i).imMsgID;
                if (imMsgID != null && imMsgID.equals(message.getMsgID())) {
                    msgList.get(i).sendStatus = message.getStatus();
                    found = true;
                    break;
                }
            }
            // A match by IM message id means a status update, for example a send that finished;
            // the list refreshes without a new row.
            if (found) {
                notifyMessageList(true);
                return;
            }
            if (imMessages == null) {
                imMessages = new ArrayList<>();
            }
            imMessages.add(message);
            ArrayList<V2TIMMessage> list = new ArrayList<>();
            list.add(message);
            ArrayList<X5SocialMsgInfo> infos = imMessagesToMsgInfo(list);
            // Only picture texts starting with img are sorted by time after insert; every other
            // message is placed at the top without sorting.
            boolean sortByTime = true;
            if (message.getElemType() == 1 && message.getTextElem() != null
                    && !TextUtils.isEmpty(message.getTextElem().getText())
                    && message.getTextElem().getText().startsWith("img")) {
                if (!infos.isEmpty() && !TextUtils.isEmpty(imgMsgSign)) {
                    // The sign holds three parts split by underscores, and the middle one is the
                    // local file path: a sign a_path_b gives localImg plus path, so the row keeps
                    // showing the local image.
                    String[] parts = imgMsgSign.split("_");
                    if (parts != null && parts.length == 3) {
                        String localPath = parts[1];
                        infos.get(0).msgContent = "localImg" + localPath;
                        infos.get(0).localPictureUrl = localPath;
                    }
                }
            } else {
                sortByTime = false;
            }
            // Messages starting with jk0, jk1 or jk2 are card messages and are resolved before
            // insert.
            if (!infos.isEmpty() && infos.get(0).msgContent != null
                    && (infos.get(0).msgContent.startsWith("jk0")
                    || infos.get(0).msgContent.startsWith("jk1")
                    || infos.get(0).msgContent.startsWith("jk2"))) {
                loadCardTransferInfo(infos, new MessageListCallback<ArrayList<X5SocialMsgInfo>>() {
                    @Override
                    public void onError(String code, String errorMessage) {
                        insertMessages(infos, false);
                    }

                    @Override
                    public void onResult(ArrayList<X5SocialMsgInfo> result) {
                        try {
                            // A jk1 or jk2 reply marks the matching sent jk0 card: its
                            // localCustomInt becomes 3 for jk2 and 1 for jk1. The cards are
                            // matched by id, parsed from the content after its three-character
                            // prefix.
                            if (result.size() == 1) {
                                if (result.get(0).msgContent.startsWith("jk2")
                                        || result.get(0).msgContent.startsWith("jk1")) {
                                    Gson gson = new Gson();
                                    X5CommunityPrivateJKCommonBen card = gson.fromJson(result.get(0).msgContent.substring(3),
                                            X5CommunityPrivateJKCommonBen.class);
                                    if (msgList != null) {
                                        for (int i = 0; i < msgList.size(); i++) {
                                            if (msgList.get(i) != null && msgList.get(i).msgContent.startsWith("jk0")) {
                                                X5CommunityPrivateJKCommonBen sentCard = gson.fromJson(
                                                        msgList.get(i).msgContent.substring(3),
                                                        X5CommunityPrivateJKCommonBen.class);
                                                if (sentCard != null && card != null && sentCard.getId().equals(card.getId())) {
                                                    int cardStatus = result.get(0).msgContent.startsWith("jk2") ? 3 : 1;
                                                    msgList.get(i).v2TIMMessage.setLocalCustomInt(cardStatus);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                insertMessages(infos, false);
                            } else {
                                insertMessages(infos, false);
                            }
                        } catch (Exception e) {
                            // Any parse error still inserts the row, only without the card update.
                            insertMessages(infos, false);
                        }
                    }
                });
                return;
            }
            insertMessages(infos, sortByTime);
        }
    }

    /**
     * Converts local chat messages into rows, with the sender's account, zone and pstid parsed
     * from the sender key. A key that does not parse leaves these fields at their defaults, and
     * isOwnPlayer then compares the default id.
     */
    public final List<X5SocialMsgInfo> chatMessagesToMsgInfo(List<ChatMessage> list) {
        List<X5SocialMsgInfo> infos = new ArrayList<>();
        for (ChatMessage message : list) {
            X5SocialMsgInfo info = X5SocialMsgInfo.transX5ChatToX5SocialMsgInfo(message);
            GlobalPlayerId playerId = socialChatModule.getDbHelper().parseUserKey(message.getSenderKey());
            info.globalPlayerId = playerId;
            if (playerId != null) {
                info.playerQQ = playerId.account;
                info.playerZone = playerId.zoneid;
                info.playerId = playerId.pstid;
            }
            info.isOwnPlayer = isSelf(info.playerId);
            infos.add(info);
        }
        return infos;
    }

    /**
     * Takes a local chat message for the open kind only. Unread and read messages are inserted at
     * the top. A failed message is inserted for private kinds, while for other kinds the list only
     * refreshes. Other statuses are ignored.
     */
    public final void onChatMessage(X51AppCozeType type, ChatMessage message) {
        if (cozeType != type) {
            return;
        }
        if (message.getStatus() != X5ChatStatus.UNREAD.ordinal() && message.getStatus() != X5ChatStatus.READ.ordinal()) {
            if (message.getStatus() == X5ChatStatus.FAILED.ordinal()) {
                if (type != X51AppCozeType.X51ACT_Private && type != X51AppCozeType.X51ACT_AnonymousPrivate) {
                    refreshList();
                } else {
                    ArrayList<ChatMessage> list = new ArrayList<>();
                    list.add(message);
                    insertChatMessages(list);
                }
            }
        } else {
            ArrayList<ChatMessage> list = new ArrayList<>();
            list.add(message);
            insertChatMessages(list);
        }
    }

    /**
     * Pairs with addPlayerInfoListener; detachView calls it so reloads stop updating the closed
     * page.
     */
    public void removePlayerInfoListener() {
        socialChatModule.removeReloadCallback(playerInfoListener);
    }

    /**
     * The first page is merged at once, and then again after card details arrive; the second merge
     * adds nothing when the list's last IM id already matches, so the rows are not doubled. Later
     * pages are merged only after card details.
     */
    public final void onCommunityHistoryLoaded(boolean loadMore, ArrayList<X5SocialMsgInfo> list) {
        if (!loadMore) {
            mergeCommunityMessages(loadMore, list);
        }
        loadCardTransferInfo(list, new MessageListCallback<ArrayList<X5SocialMsgInfo>>() {
            @Override
            public void onError(String code, String errorMessage) {
                mergeCommunityMessages(loadMore, list);
            }

            @Override
            public void onResult(ArrayList<X5SocialMsgInfo> result) {
                mergeCommunityMessages(loadMore, result);
            }
        });
    }

    /**
     * Applies the first upload status in the list to its picture row, matched by sign among rows
     * still showing a local image. With no match every status is inserted as a new row. A finished
     * upload with a URL is then sent as an img message.
     */
    public final void updatePictureUploadStatus(List<X5CommunityPictureUploadStatus> list) {
        boolean found = false;
        X5CommunityPictureUploadStatus status = list.get(0);
        // The list is sorted newest first, with equal times ordered by itemIndex, before the
        // search, so the index passed to showErrorCode matches the view's order.
        Collections.sort(msgList, new Comparator<X5SocialMsgInfo>() {
            @Override
            public int compare(X5SocialMsgInfo first, X5SocialMsgInfo second) {
                int compare = Long.compare(second.msgTime, first.msgTime);
                if (compare != 0) {
                    return compare;
                }
                return Long.compare(first.itemIndex, second.itemIndex);
            }
        });
        int index = -1;
        for (int i = 0; i < msgList.size(); i++) {
            X5SocialMsgInfo info = msgList.get(i);
            if (info.localPictureUrl != null && info.msgContent.startsWith("localImg")) {
                String imgMsgSign = info.imgMsgSign;
                if (imgMsgSign != null && imgMsgSign.equals(status.getImgMsgSign())) {
                    info.localPictureUpLoadProgress = status.getUploadProgress();
                    info.localPictureUploadStatus = status.getLocalPictureUploadStatus();
                    info.netPictureUrl = status.getUploadUrl();
                    found = true;
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            chatView.showErrorCode(index);
        }
        // A status for a picture not yet on screen, for example one started before the page
        // opened, becomes a new row.
        if (!found) {
            insertMessages(pictureStatusToMsgInfo(list), true);
        }
        LogUtils.i("X5SocialModuleMsgModule",
                "pictureBean.getLocalPictureUploadStatus()==" + status.getLocalPictureUploadStatus() + "====");
        // For upload URL U the sent text is img followed by U. The send is skipped when the
        // current activity has no login token.
        if (status.getLocalPictureUploadStatus() == X5PictureUploadStatus.PICTURE_PICTURE_UPLOAD_SUCCESS.getValue()
                && !TextUtils.isEmpty(status.getUploadUrl())) {
            StringBuilder builder = new StringBuilder().append("img").append(status.getUploadUrl());
            IX5BaseActivity currentActivity = X5ActivityManager.INSTANCE.getCurrentActivity();
            if (currentActivity != null && currentActivity instanceof Context
                    && TextUtils.isEmpty(X5SharedPreferencesUtils.getToken((Context) currentActivity))) {
                return;
            }
            sendMessage(X51AppCozeType.X51COMMUNITY_PrivateChat, "", builder.toString(), false, null,
                    status.getImgMsgSign());
        }
    }

    /**
     * Plain setter; openChat reads and clears the flag.
     */
    @Override
    public void setReopenGlobalHall(boolean reopen) {
        this.reopenGlobalHall = reopen;
    }

    /**
     * Sends or resends a message with cozeType set to type and the Flutter result kept for
     * onSendCardResult. Community chats send through ImUtils, game chats through the Flutter call,
     * and other kinds through CozeChatManager with the result registered as a network callback.
     */
    @Override
    public void sendMessageWithCallback(X51AppCozeType type, String session, String content, boolean isResend,
            X5SocialMsgInfo info, String imgMsgSign, boolean needSendCallback, MethodChannel.Result sendCallback) {
        X5SocialMsgInfo resendInfo = info;
        this.sendCallback = sendCallback;
        this.needSendCallback = needSendCallback;
        setCozeType(type);
        // Only first sends are logged; community sends log picture or text by the img prefix and
        // skip empty content.
        if (!isResend) {
            if (type == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                if (!TextUtils.isEmpty(content)) {
                    if (content.startsWith("img")) {
                        reportChatMessage(type, true, X5MessageReportMsgType.MSG_TYPE_PICTURE.getValue());
                    } else {
                        reportChatMessage(type, true, X5MessageReportMsgType.MSG_TYPE_TEXT.getValue());
                    }
                }
            } else {
                reportChatMessage(type, true, X5MessageReportMsgType.MSG_TYPE_UNKNOWN.getValue());
            }
        }
        X51AppCozeType communityType = X51AppCozeType.X51COMMUNITY_PrivateChat;
        V2TIMMessage message = null;
        if (type == communityType) {
            // Without a tim user id there is no one to send to; a toast is shown and nothing is
            // sent.
            if (TextUtils.isEmpty(communityChatBean.getTim_user_id())) {
                X5ToastUtil.showToast(context, "\u7f51\u7edc\u5f02\u5e38");
                return;
            }
            // A resend looks up the original IM message by the row's IM id so that ImUtils or
            // resendCommunityPicture can reuse it.
            if (isResend && imMessages != null) {
                for (int i = 0; i < imMessages.size(); i++) {
                    if (imMessages.get(i).getMsgID().equals(info.imMsgID)) {
                        message = imMessages.get(i);
                        break;
                    }
                }
            }
            // Picture resends go through resendCommunityPicture. A sent img row is first removed
            // with its IM message, so the resend does not leave a duplicate row.
            if (isResend) {
                String msgContent = info.msgContent;
                if (msgContent != null && msgContent.startsWith("localImg") || info.msgContent.startsWith("img")) {
                    if (info.msgContent.startsWith("img") && message != null) {
                        removeImMessage(new X5DeleteChatMessageSuccess(message));
                    }
                    resendCommunityPicture(message, info);
                } else {
                    ImUtils.INSTANCE.sendCommunityTextMsg(content, communityChatBean.getTim_user_id(),
                            communityChatBean.getUid(), message, imgMsgSign, Boolean.FALSE);
                }
            } else {
                ImUtils.INSTANCE.sendCommunityTextMsg(content, communityChatBean.getTim_user_id(),
                        communityChatBean.getUid(), message, imgMsgSign, Boolean.FALSE);
            }
        } else if (type == X51AppCozeType.X52ACT_Private) {
            sendGameChatMessage(content, X5GameId.X52_GAME_ID.getValue(), needSendCallback);
        } else if (type == X51AppCozeType.X5MOBILE_Private) {
            sendGameChatMessage(content, X5GameId.X5_MOBILE_GAME_ID.getValue(), needSendCallback);
        } else {
            // Other kinds pass the row for a resend and null for a first send.
            socialChatModule.addNetworkCallback(this.sendCallback);
            socialChatModule.sendCozeCommand(type, session, content, true, isResend ? resendInfo : null);
        }
    }

    /**
     * After a successful game login with a private target, waits 2000 ms, clears the rows, marks
     * the red point for refresh and reloads the target with a view refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void X5UpdateRole(X5GameLoginStatusEvent event) {
        if (event != null && targetPlayerId != null && event.getLoginSuccess()) {
            MainThreadPoster.getInstance().postDelayed(2000L, new Runnable() {
                @Override
                public void run() {
                    needRefreshRedPoint = true;
                    if (msgList != null) {
                        msgList.clear();
                    }
                    requestTargetPlayerInfo(targetPlayerId, true);
                }
            });
        }
    }

    /**
     * Plain setter; getCharacterListMap creates an empty map when this is null.
     */
    @Override
    public void setCharacterListMap(HashMap<String, X5GameCharacterListModel> map) {
        characterListMap = map;
    }

    /**
     * Merges a page of IM rows with locally cached picture uploads and sorts the list newest first
     * before showing it. Pictures are placed among the pages by time: a page smaller than the IM
     * page size is the oldest, so every picture not yet shown is added. A full page takes pictures
     * inside its time span, or newer than it when not yet shown.
     */
    public final void mergeCommunityMessages(boolean loadMore, ArrayList<X5SocialMsgInfo> list) {
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        List<X5SocialMsgInfo> localPictures = new ArrayList<>();
        ArrayList<X5SocialMsgInfo> missingPictures = new ArrayList<>();
        // The cache is read per conversation id from getCommunityChatBean, so a community chat
        // bean must exist before history loads.
        List<X5CommunityPictureUploadStatus> statuses = CommunityPictureCache.loadStatuses(context,
                getCommunityChatBean().getConversationId());
        if (statuses != null) {
            localPictures.addAll(pictureStatusToMsgInfo(statuses));
        }
        if (!list.isEmpty()) {
            // A page whose last IM id equals the list's last IM id was merged already and is
            // skipped, which keeps the double merge in onCommunityHistoryLoaded from adding rows
            // twice.
            if (msgList.isEmpty() || TextUtils.isEmpty(msgList.get(msgList.size() - 1).imMsgID)
                    || !msgList.get(msgList.size() - 1).imMsgID.equals(list.get(list.size() - 1).imMsgID)) {
                int size = list.size();
                ImUtils utils = ImUtils.INSTANCE;
                if (size < utils.getPageSize()) {
                    if (!localPictures.isEmpty()) {
                        collectMissingPictures(localPictures, missingPictures);
                    }
                } else if (list.size() >= utils.getPageSize() && !localPictures.isEmpty()) {
                    // Example for a full page spanning times 900 to 500: a picture at 700 is
                    // added, one at 400 waits for an older page, and one at 950 is added only if
                    // its sign is not yet in the list.
                    Collections.sort(list, new Comparator<X5SocialMsgInfo>() {
                        @Override
                        public int compare(X5SocialMsgInfo first, X5SocialMsgInfo second) {
                            int compare = Long.compare(second.msgTime, first.msgTime);
                            if (compare != 0) {
                                return compare;
                            }
                            return Long.compare(first.itemIndex, second.itemIndex);
                        }
                    });
                    Set<String> signs = new HashSet<>();
                    if (msgList != null) {
                        for (int i = 0; i < msgList.size(); i++) {
                            X5SocialMsgInfo info = msgList.get(i);
                            if (!TextUtils.isEmpty(info.imgMsgSign)) {
                                signs.add(info.imgMsgSign);
                            }
                        }
                    }
                    for (int i = 0; i < localPictures.size(); i++) {
                        X5SocialMsgInfo info = localPictures.get(i);
                        if (info != null && info.imgMsgSign != null && info.msgTime <= list.get(0).msgTime
                                && info.msgTime >= list.get(list.size() - 1).msgTime) {
                            missingPictures.add(info);
                        } else if (info != null && info.imgMsgSign != null && info.msgTime > list.get(0).msgTime
                                && !signs.contains(info.imgMsgSign)) {
                            missingPictures.add(info);
                        }
                    }
                }
                if (!missingPictures.isEmpty()) {
                    msgList.addAll(missingPictures);
                }
                msgList.addAll(list);
            }
        } else if (!localPictures.isEmpty()) {
            // With no IM rows, cached pictures are still shown: only the missing ones when rows
            // exist, or all of them into an empty list.
            if (!msgList.isEmpty()) {
                collectMissingPictures(localPictures, missingPictures);
                if (!missingPictures.isEmpty()) {
                    msgList.addAll(missingPictures);
                }
            } else {
                msgList.addAll(localPictures);
            }
        }
        // Newest first; equal times keep ascending itemIndex, the order in which the pictures were
        // picked.
        Collections.sort(msgList, new Comparator<X5SocialMsgInfo>() {
            @Override
            public int compare(X5SocialMsgInfo first, X5SocialMsgInfo second) {
                int compare = Long.compare(second.msgTime, first.msgTime);
                if (compare != 0) {
                    return compare;
                }
                return Long.compare(first.itemIndex, second.itemIndex);
            }
        });
        ChatView view = chatView;
        if (view != null) {
            view.onListLoaded(loadMore, msgList, false);
        }
    }

    /**
     * Sets msgIndex to the last row's itemIndex, or 0 for a null or empty list; appendMessages
     * calls it before adding rows.
     */
    public final void updateMsgIndex(ArrayList<X5SocialMsgInfo> list) {
        X5SocialMsgInfo last;
        if (list != null && list.size() != 0) {
            last = list.get(list.size() - 1);
        } else {
            last = null;
        }
        msgIndex = last == null ? 0L : last.itemIndex;
    }

    /**
     * Fast repeated taps are ignored. The nickname is kept for showReportView, and Flutter gets
     * uid, nick, option and entry; with a null bean an empty map is sent.
     */
    @Override
    public void openPrivateChatManageDialog(X5CommunityPrivateChatCommonBean bean, X51AppCozeType type) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        if (bean != null) {
            this.reportNickname = bean.getNickname();
            map.put("uid", bean.getUid());
            if (!TextUtils.isEmpty(this.reportNickname)) {
                map.put("nick", this.reportNickname);
            } else {
                map.put("nick", "");
            }
            map.put("option", X5ReportOption.REPORT_PERSONAL_HOME_PAGE.getValue());
            map.put("entry", X5ReportEntry.REPORT_PERSONAL_PAGE.getValue());
        }
        FlutterChannelHandler.getInstance().notifyFlutterWithParams("request_private_chat_manage_dialog", map);
    }

    @Override
    public GlobalPlayerId getSelfPlayerId() {
        return selfPlayerId;
    }

    /**
     * Replaces msgList with a new empty list and shows it. For community chats the conversation's
     * cached picture uploads are cleared as well, so mergeCommunityMessages cannot bring them
     * back.
     */
    public final void clearChatHistory() {
        msgList = new ArrayList<>();
        ArrayList list = (ArrayList) msgList;
        msgIndex = 0L;
        ChatView view = chatView;
        if (view != null) {
            view.onMessagesUpdated(list);
        }
        if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat && getCommunityChatBean() != null) {
            CommunityPictureCache.clearCache(context, getCommunityChatBean().getConversationId());
        }
    }

    /**
     * Removes a pending picture by sign from the cache and from msgList. The scan does not stop
     * early, so the last row with that sign is removed. An empty sign does nothing.
     */
    public final void removePictureMessage(String imgMsgSign) {
        if (!TextUtils.isEmpty(imgMsgSign)) {
            ImUtils.INSTANCE.cleanConversationUnreadMessageCount(getCommunityChatBean().getConversationId());
            CommunityPictureCache.removePicture(context, getCommunityChatBean().getConversationId(), imgMsgSign);
            int index = -1;
            for (int i = 0; i < msgList.size(); i++) {
                String sign = msgList.get(i).imgMsgSign;
                if (sign != null && sign.equals(imgMsgSign)) {
                    index = i;
                }
            }
            if (index != -1) {
                msgList.remove(index);
                notifyMessageList(true);
            }
        }
    }

    /**
     * Appends rows from an offset load to the end of msgList; msgIndex follows the last row's
     * itemIndex.
     */
    public final void onLocalMessagesFromLoaded(ArrayList<X5SocialMsgInfo> list) {
        formatMsgContents(list);
        appendMessages(list);
        ChatView view = chatView;
        if (view != null) {
            view.onMessagesUpdated(msgList);
        }
    }

    /**
     * Handles the IM confirmation of an own picture. With a sign, the local row with that sign
     * gets the IM id, status and sender details and is redrawn. Without a sign, the row is matched
     * by IM id or inserted as a new row.
     */
    public final void onCommunityPictureSent(X51AppCozeType type, V2TIMMessage message, String imgMsgSign) {
        if (cozeType != type) {
            return;
        }
        ImUtils.INSTANCE.cleanConversationUnreadMessageCount(getCommunityChatBean().getConversationId());
        CommunityPictureCache.removePicture(context, getCommunityChatBean().getConversationId(), imgMsgSign);
        // The cache entry is removed first, so the picture is not merged again as a pending
        // upload.
        if (!TextUtils.isEmpty(imgMsgSign)) {
            int index = -1;
            for (int i = 0; i < msgList.size(); i++) {
                X5SocialMsgInfo info = msgList.get(i);
                String sign = info.imgMsgSign;
                if (sign == null || !sign.equals(imgMsgSign)) {
                    continue;
                }
                info.sendStatus = message.getStatus();
                info.privateChatType = X5PrivateChatType.PRIVATE_CHAT_COMMUNITY_CHAT.getValue();
                info.msgType = X5SocialMsgType.XAOT_PIC.ordinal();
                info.avatar = message.getFaceUrl();
                X5LoginResInfoBean bean = X5SharedPreferencesUtils.getLoginInfo();
                String uid = bean.getUid();
                info.playerName = bean.getNickname();
                info.communityId = uid;
                if (!TextUtils.isEmpty(bean.getAvatar_url())) {
                    info.avatar = bean.getAvatar_url();
                }
                info.privateMessageReportingMessageId = message.getMsgID() + "_"
                        + ImUtils.INSTANCE.getCurrentLoginTeamId() + "_" + message.getUserID();
                info.imMsgID = message.getMsgID();
                info.imCommunicationId = message.getSender();
                info.isOwnPlayer = message.isSelf();
                info.sendStatus = message.getStatus();
                index = i;
                break;
            }
            // Only the changed row is redrawn, through showErrorCode with its index; when no row
            // has the sign nothing is redrawn.
            if (index != -1 && index < msgList.size()) {
                chatView.showErrorCode(index);
            }
            return;
        }
        int position = -1;
        boolean found = false;
        for (int i = 0; i < msgList.size(); i++) {
            String imMsgID = msgList.get(i).imMsgID;
            if (imMsgID != null && imMsgID.equals(message.getMsgID())) {
                msgList.get(i).sendStatus = message.getStatus();
                position = i;
                found = true;
                break;
            }
        }
        if (!found) {
            if (message != null) {
                if (imMessages == null) {
                    imMessages = new ArrayList<>();
                }
                imMessages.add(message);
            }
            ArrayList<V2TIMMessage> list = new ArrayList<>();
            list.add(message);
            insertMessages(imMessagesToMsgInfo(list), false);
        } else if (position != -1 && position < msgList.size()) {
            chatView.showErrorCode(position);
        }
    }

    /**
     * Opens a profile in Flutter after 500 ms. isOpeningUserPage drops taps until the posted task
     * runs. A row whose community id equals the login uid opens the own page; any other row opens
     * the chat peer's page.
     */
    @Override
    public void openUserInfoPage(X5CommunityPrivateChatCommonBean bean, X5SocialMsgInfo info) {
        if (isOpeningUserPage) {
            return;
        }
        isOpeningUserPage = true;
        MainThreadPoster.getInstance().postDelayed(500L, new Runnable() {
            @Override
            public void run() {
                X5LoginResInfoBean loginInfo = X5SharedPreferencesUtils.getLoginInfo();
                X5CommunityPrivateChatCommonBean chatBean = getCommunityChatBean();
                Map<String, Object> map = new HashMap<>();
                // getLoginInfo must not be null here; the self check compares its uid with the
                // row's community id.
                if (!TextUtils.isEmpty(info.communityId) && info.communityId.equals(loginInfo.getUid())) {
                    map.put("uid", loginInfo.getUid());
                    map.put("type", X5PersonalTypeEnum.SELF.ordinal());
                } else {
                    map.put("type", X5PersonalTypeEnum.OTHER.ordinal());
                    map.put("uid", chatBean.getUid());
                }
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("openUserInfoPage", map);
                isOpeningUserPage = false;
            }
        });
    }

    /**
     * Replaces msgList with the loaded rows, marks the session read and hands the list to the
     * view's prepend callback.
     */
    public final void onLocalMessagesLoaded(ArrayList<X5SocialMsgInfo> list) {
        formatMsgContents(list);
        resetMessages(list);
        markCurrentSessionRead();
        ChatView view = chatView;
        if (view != null) {
            view.onMessagesPrepended(msgList);
        }
    }

    /**
     * Moves paging forward by one page and by the page's row count: 15 rows at msgIndex 15 give
     * msgIndex 30.
     */
    public final void advancePage(ArrayList<X5SocialMsgInfo> list) {
        pageIndex++;
        msgIndex += (long) list.size();
    }

    /**
     * Requests the channel config with the stored version. Success opens the page with the list
     * stored; a rate limit shows a toast, a closed hall dismisses the keyboard, and anything else
     * shows the config toast.
     */
    @Override
    public void enterGlobalHall(X51AppCozeType type, String session, int entry) {
        RequestCallback callback = new RequestCallback<CozeFriendListRes>(context) {
            @Override
            public void onRequestSucc(CozeFriendListRes listResult) {
                // total carries the result code in this response, not a count.
                if (listResult != null && listResult.total == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                    setCozeType(type);
                    setChannelGroupResult(listResult);
                    openSocialMsgView(type, session, entry);
                } else if (listResult != null && listResult.total == X5AppPocketEventResult.XAPER_EventLimit.value) {
                    X5ToastUtil.showToast(context, "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684\u64cd\u4f5c\u592a\u9891\u7e41");
                } else if (listResult != null && listResult.total == X5AppCozeErrCode.X5CEC_GlobalHallClose.ordinal()) {
                    globalHallModule.dismissKeyboard();
                } else {
                    X5ToastUtil.showFirstConfigToast(context);
                }
            }
        };
        globalHallModule.requestCozeConfig(hallDataVersion, callback);
    }

    /**
     * Final step of a game-message load. A fresh load clears the rows and msgIndex first. Rows are
     * then added at the top, sorted by game id, and shown; the session is marked read even when
     * nothing arrived.
     */
    public final void onGameMessagesReady(boolean loadMore, ArrayList<X5SocialMsgInfo> list, boolean scrollToBottom) {
        if (msgList == null) {
            msgList = new ArrayList<>();
        }
        if (!loadMore) {
            msgIndex = 0L;
            msgList.clear();
        }
        markCurrentSessionRead();
        // An empty page leaves msgIndex unchanged, so the next load asks for the same offset.
        if (list != null && !list.isEmpty()) {
            formatMsgContents(list);
            markX52SessionRead();
            advancePage(list);
            prependMessages(list);
        }
        // Sorting by game message id keeps rows from the reload and from appendSentGameMessage in
        // order.
        sortByGameMessageId();
        ChatView view = chatView;
        if (view != null) {
            view.onListLoaded(loadMore, msgList, scrollToBottom);
        }
    }

    /**
     * True when the message's session id equals x52MessageInfo's and its owner key equals the own
     * X52 user key; null keys or modules give false.
     */
    public final boolean isCurrentX52Session(X52ChatMessage message) {
        X52MobileCommonBean messageInfo = this.x52MessageInfo;
        boolean same = false;
        if (messageInfo != null) {
            CozeChatManager module = socialChatModule;
            if (module != null && module.getDbHelper() != null && message.getSessionId() != null
                    && message.getOwnerKey() != null
                    && message.getSessionId().equals(this.x52MessageInfo.getSession_id())
                    && message.getOwnerKey().equals(socialChatModule.getDbHelper().generateX52UserKey())) {
                same = true;
            }
        }
        return same;
    }

    /**
     * Returns the live list, not a copy, so callers see later in-place changes.
     */
    @Override
    public List<X5SocialMsgInfo> getMsgList() {
        return msgList;
    }

    /**
     * Redraws the list without scrolling to the bottom.
     */
    public final void refreshList() {
        notifyMessageList(false);
    }

    /**
     * Same check as isCurrentX52Session with the X5 mobile user key.
     */
    public final boolean isCurrentX5MobileSession(X5MobileChatMessage message) {
        X52MobileCommonBean messageInfo = this.x52MessageInfo;
        boolean same = false;
        if (messageInfo != null) {
            CozeChatManager module = socialChatModule;
            if (module != null && module.getDbHelper() != null && message.getSessionId() != null
                    && message.getOwnerKey() != null
                    && message.getSessionId().equals(this.x52MessageInfo.getSession_id())
                    && message.getOwnerKey().equals(socialChatModule.getDbHelper().generateX5MobileUserKey())) {
                same = true;
            }
        }
        return same;
    }

    /**
     * Formats and prepends rows, then redraws with a scroll to the bottom.
     */
    public final void insertMessagesAndRefresh(ArrayList<X5SocialMsgInfo> list) {
        formatMsgContents(list);
        prependMessages(list);
        notifyMessageList(true);
    }

    /**
     * Formats and prepends rows. With sortByTime the whole list is then sorted newest first, equal
     * times by itemIndex, so a picture with an older time moves to its place.
     */
    public final void insertMessages(ArrayList<X5SocialMsgInfo> list, boolean sortByTime) {
        formatMsgContents(list);
        prependMessages(list);
        if (sortByTime) {
            Collections.sort(msgList, new Comparator<X5SocialMsgInfo>() {
                @Override
                public int compare(X5SocialMsgInfo first, X5SocialMsgInfo second) {
                    int compare = Long.compare(second.msgTime, first.msgTime);
                    if (compare != 0) {
                        return compare;
                    }
                    return Long.compare(first.itemIndex, second.itemIndex);
                }
            });
        }
        notifyMessageList(true);
    }

    /**
     * Passes the new contact name to the view's showToast.
     */
    public final void updateContactName(String name) {
        ChatView view = chatView;
        if (view != null) {
            view.showToast(name);
        }
    }

    /**
     * Creates an empty map on demand, so callers never get null.
     */
    @Override
    public HashMap<String, X5GameCharacterListModel> getCharacterListMap() {
        if (characterListMap == null) {
            characterListMap = new HashMap<>();
        }
        return characterListMap;
    }

    /**
     * Null or empty input changes nothing, including msgIndex.
     */
    public final void appendMessages(ArrayList<X5SocialMsgInfo> list) {
        if (list != null && list.size() != 0) {
            updateMsgIndex(list);
            msgList.addAll(list);
        }
    }

    /**
     * Local chat messages go through the same format and prepend path as other inserts.
     */
    public final void insertChatMessages(ArrayList<ChatMessage> list) {
        insertMessagesAndRefresh((ArrayList) chatMessagesToMsgInfo(list));
    }

    /**
     * Plain setter; most open and send paths call it before they act.
     */
    @Override
    public void setCozeType(X51AppCozeType type) {
        cozeType = type;
    }

    /**
     * msgList is newest first, so new rows go to index 0. Hall chats keep only the newest 200
     * rows, copied into a new list.
     */
    public final void prependMessages(ArrayList<X5SocialMsgInfo> list) {
        msgList.addAll(0, list);
        X51AppCozeType type = cozeType;
        if (type == X51AppCozeType.X51ACT_GameHall || type == X51AppCozeType.X51ACT_GlobalHall) {
            List<X5SocialMsgInfo> current = msgList;
            if (current != null && current.size() > 200) {
                msgList = new ArrayList<>(msgList.subList(0, 200));
            }
        }
    }

    /**
     * Drops contacts for any player other than the current private target, so a late reply cannot
     * show another player's contact.
     */
    public final void updateTargetContact(ContactSingle contact, GlobalPlayerId playerId) {
        if (isCurrentTargetPlayer(playerId)) {
            this.targetContact = contact;
            ChatView view = chatView;
            if (view != null) {
                view.onRequestResult(contact);
            }
        }
    }

    /**
     * Handles only the packet class registered in registerModuleMessageCallBacks; the cast matches
     * NetUtil's registration of that id.
     */
    @Override
    public void handleEvent(BasePacket packet) {
        if (packet.CLSID() == 56693) {
            onChannelJumpResponse((FriendListMessage) packet);
        }
    }

    /**
     * Loads one page of C2C history before lastMessage. A fresh load clears the anchor to start at
     * the newest message. A page ending on the anchor itself means there are no older messages, so
     * an empty list is merged. Errors also merge an empty list, so cached pictures still show.
     */
    @Override
    public void loadCommunityHistory(boolean loadMore) {
        if (!loadMore) {
            lastMessage = null;
        }
        ImUtils.INSTANCE.getC2CHistoryMessageList(communityChatBean.getTim_user_id(), lastMessage,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                if (list != null && !list.isEmpty()) {
                    // Example: anchor M5 and a returned page ending in M5 stops paging; a page
                    // ending in M3 moves the anchor to M3.
                    if (lastMessage != null && !TextUtils.isEmpty(lastMessage.getMsgID())
                            && lastMessage.getMsgID().equals(list.get(list.size() - 1).getMsgID())) {
                        hasMoreHistory = false;
                    } else {
                        hasMoreHistory = true;
                        lastMessage = list.get(list.size() - 1);
                    }
                }
                // An empty or null page keeps hasMoreHistory as it was.
                if (!hasMoreHistory) {
                    onCommunityHistoryLoaded(loadMore, new ArrayList<>());
                } else {
                    if (list != null) {
                        if (imMessages == null) {
                            imMessages = new ArrayList<>();
                        }
                        imMessages.addAll(list);
                    }
                    onCommunityHistoryLoaded(loadMore, imMessagesToMsgInfo(list));
                }
            }

            @Override
            public void onError(int code, String desc) {
                mergeCommunityMessages(loadMore, new ArrayList<>());
            }
        });
    }

    /**
     * Carries out a confirmed channel jump. The response fields are read as server IP (nickName),
     * port (level) and server id (hotValue) for loginModule.jumpToChannel. When the response marks
     * the player online, the view gets the data and the group's first channel is selected.
     */
    public void handleChannelJump(FriendListMessage response) {
        String serverIp = response.nickName;
        int serverPort = response.level;
        int serverId = response.hotValue;
        FindPlayerInfo jumpTarget = response.callCenterEvent;
        loginModule.jumpToChannel(serverIp, serverPort, serverId, jumpTarget);
        ChatView view = chatView;
        if (view != null && response.online) {
            view.onDataReceived(response);
        }
        if (response.online) {
            ServerInfo group = response.social;
            if (group != null && group.channelInfo.size() != 0) {
                X5AppPocketChannelInfo info = response.social.channelInfo.get(0);
                setCurrentChannel(response.social, info);
            }
        }
    }

    /**
     * Looks up the three modules from ModuleManager; the open, load and send paths use them
     * without null checks.
     */
    @Override
    public void initialize() {
        globalHallModule = ModuleManager.getInstance().getModule(ChatDetailView.class);
        socialChatModule = ModuleManager.getInstance().getModule(CozeChatManager.class);
        loginModule = ModuleManager.getInstance().getModule(LoginView.class);
    }

    /**
     * Common last step of most open paths. It registers the reload listener, reads the own ids,
     * stores the kind and entry, picks the target and session key, and switches to
     * SocialChatFragment.
     */
    public void openSocialMsgView(X51AppCozeType type, String key, int entry) {
        LogUtils.d("X5SocialModuleMsgModule", "(openSocialMsgView) ");
        addPlayerInfoListener();
        selfPlayerId = socialChatModule.getDbHelper().getPlayerID();
        selfUserKey = socialChatModule.getDbHelper().generateUserKey(selfPlayerId);
        setCozeType(type);
        entryType = entry;
        // The target is parsed from the key only for private kinds with no target set yet, so a
        // target set by openPrivateChat is kept.
        if ((type == X51AppCozeType.X51ACT_Private || type == X51AppCozeType.X51ACT_AnonymousPrivate)
                && targetPlayerId == null && !TextUtils.isEmpty(key)) {
            targetPlayerId = socialChatModule.getDbHelper().parseUserKey(key);
        }
        // An anonymous chat with a target always uses the anonymous key, whatever key was passed
        // in.
        if (type == X51AppCozeType.X51ACT_AnonymousPrivate && targetPlayerId != null) {
            this.sessionKey = socialChatModule.getDbHelper().generateAnonymousUserKey(targetPlayerId);
        } else {
            this.sessionKey = key;
        }
        resetChatPageFlag();
        backToChatFragment(type);
        SingletonUISwitcher.getInstance().setTransitionAnimEnabled(false);
        SingletonUISwitcher.getInstance().switchTo(SocialChatFragment.class);
    }

    /**
     * The global hall uses the saved hall record. Other kinds use the first channel of the group
     * stored in CozeChatManager, which setCurrentChannel saves with only the chosen channel.
     */
    @Override
    public X5AppPocketChannelInfo getCurrentChannel() {
        if (cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            return findGlobalHallChannel();
        }
        ServerInfo group = getCurrentGroup();
        if (group != null) {
            ArrayList<X5AppPocketChannelInfo> channels = group.channelInfo;
            if (channels != null && channels.size() != 0) {
                return getCurrentGroup().channelInfo.get(0);
            }
        }
        return null;
    }

    /**
     * True only in private or anonymous-private chats whose target equals the given non-null id.
     */
    public final boolean isCurrentTargetPlayer(GlobalPlayerId playerId) {
        X51AppCozeType type = cozeType;
        if (type == X51AppCozeType.X51ACT_Private || type == X51AppCozeType.X51ACT_AnonymousPrivate) {
            GlobalPlayerId target = targetPlayerId;
            if (target != null && playerId != null && target.equals(playerId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the session JSON when given and keeps the previous info otherwise. A session marked
     * cancelled only shows a toast. Otherwise the kind is stored, paging restarts, and the page
     * opens.
     */
    public final void openX52OrMobileChat(X51AppCozeType type, String json) {
        if (json != null && !TextUtils.isEmpty(json)) {
            this.x52MessageInfo = new Gson().fromJson(json, X52MobileCommonBean.class);
        }
        X52MobileCommonBean messageInfo = this.x52MessageInfo;
        if (messageInfo != null && Boolean.TRUE.equals(messageInfo.getCancelled())) {
            Context ctx = context;
            X5ToastUtil.showToast(ctx, ctx.getString(com.tencent.qqxwandroid.R.string.x5_app_user_cancelled));
            return;
        }
        setCozeType(type);
        msgIndex = 0L;
        backToChatFragment(type);
        SingletonUISwitcher.getInstance().setTransitionAnimEnabled(false);
        SingletonUISwitcher.getInstance().switchTo(SocialChatFragment.class);
    }

    /**
     * Looks up only the first message's from_cid through batchUpdate. A failure, a missing list or
     * missing data continues with a null model, so messages are still saved and shown.
     */
    public final void requestCharacterInfo(int gameId, List<X5GameMsgBean> list, boolean loadMore) {
        if (list != null && !list.isEmpty()) {
            List<Map<String, Object>> cidList = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("cid", list.get(0).getFrom_cid());
            cidList.add(map);
            ModuleManager.getInstance().getModule(CozeChatManager.class)
                    .batchUpdate(cidList, gameId, false, new ResultCallback() {
                @Override
                public void getCallBackFailure() {
                    onGameMessagesLoaded(null, list, loadMore);
                }

                @Override
                public void getCallBackSuccess(Object result) {
                    Map resultMap = (Map) result;
                    Gson gson = new Gson();
                    HashMap data = (HashMap) resultMap.get("data");
                    X5GameCharacterIdsListModel listModel;
                    X5GameCharacterIdsModel model;
                    if (data != null && !data.isEmpty()
                            && (listModel = gson.fromJson(gson.toJson(data), X5GameCharacterIdsListModel.class)) != null
                            && listModel.getCharacter_infos().size() > 0) {
                        model = listModel.getCharacter_infos().get(0);
                    } else {
                        model = null;
                    }
                    onGameMessagesLoaded(model, list, loadMore);
                }
            });
        } else {
            onGameMessagesLoaded(null, list, loadMore);
        }
    }

    /**
     * Sends like sendMessageWithCallback but clears the Flutter result first. The branch is chosen
     * by cozeType rather than the type argument, while logging and the CozeChatManager command
     * still use the type argument.
     */
    @Override
    public void sendMessage(X51AppCozeType type, String session, String content, boolean isResend,
            X5SocialMsgInfo info, String imgMsgSign) {
        X5SocialMsgInfo resendInfo = info;
        int i = 0;
        needSendCallback = false;
        V2TIMMessage message = null;
        sendCallback = null;
        if (!isResend) {
            if (cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
                if (!TextUtils.isEmpty(content)) {
                    if (content.startsWith("img")) {
                        reportChatMessage(type, true, X5MessageReportMsgType.MSG_TYPE_PICTURE.getValue());
                    } else {
                        reportChatMessage(type, true, X5MessageReportMsgType.MSG_TYPE_TEXT.getValue());
                    }
                }
            } else {
                reportChatMessage(type, true, X5MessageReportMsgType.MSG_TYPE_UNKNOWN.getValue());
            }
        }
        X51AppCozeType currentType = cozeType;
        if (currentType == X51AppCozeType.X51COMMUNITY_PrivateChat) {
            if (TextUtils.isEmpty(communityChatBean.getTim_user_id())) {
                X5ToastUtil.showToast(context, "\u7f51\u7edc\u5f02\u5e38");
                return;
            }
            if (isResend && imMessages != null) {
                for (; i < imMessages.size(); i++) {
                    if (imMessages.get(i).getMsgID().equals(info.imMsgID)) {
                        message = imMessages.get(i);
                        break;
                    }
                }
            }
            if (isResend) {
                String msgContent = info.msgContent;
                if (msgContent != null && msgContent.startsWith("localImg") || info.msgContent.startsWith("img")) {
                    if (info.msgContent.startsWith("img") && message != null) {
                        removeImMessage(new X5DeleteChatMessageSuccess(message));
                    }
                    resendCommunityPicture(message, info);
                } else {
                    ImUtils.INSTANCE.sendCommunityTextMsg(content, communityChatBean.getTim_user_id(),
                            communityChatBean.getUid(), message, imgMsgSign, Boolean.FALSE);
                }
            } else {
                ImUtils.INSTANCE.sendCommunityTextMsg(content, communityChatBean.getTim_user_id(),
                        communityChatBean.getUid(), message, imgMsgSign, Boolean.FALSE);
            }
        } else if (currentType == X51AppCozeType.X52ACT_Private) {
            sendGameChatMessage(content, X5GameId.X52_GAME_ID.getValue(), false);
        } else if (currentType == X51AppCozeType.X5MOBILE_Private) {
            sendGameChatMessage(content, X5GameId.X5_MOBILE_GAME_ID.getValue(), false);
        } else {
            socialChatModule.addNetworkCallback(sendCallback);
            socialChatModule.sendCozeCommand(type, session, content, true, isResend ? resendInfo : null);
        }
    }

    /**
     * Assigns a new empty list; a list handed to the view earlier keeps its rows.
     */
    @Override
    public void resetMsgList() {
        msgList = new ArrayList<>();
    }

    /**
     * Resets the callback state so a later result cannot answer an earlier Flutter call.
     */
    public void clearSendCallback() {
        needSendCallback = false;
        sendCallback = null;
    }

    /**
     * Compares with the own pstid; see getSelfPlayerIdValue for the case before it is known.
     */
    public final boolean isSelf(long playerId) {
        return playerId == getSelfPlayerIdValue();
    }

    /**
     * Tracks an anonymous chat turning public while an anonymous chat is open. A disabled event
     * with a player remembers that player. An enabled event uses its own player, or the remembered
     * one, and returns to the chat fragment when that player's anonymous key is the open session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnonymousToPublicSuccessEvent(CozePlayerHolder event) {
        if (event != null) {
            X51AppCozeType type = cozeType;
            X51AppCozeType anonymousType = X51AppCozeType.X51ACT_AnonymousPrivate;
            if (type == anonymousType) {
                if (event.getEnabled()) {
                    if (socialChatModule.getDbHelper() != null && event.getPlayer() != null) {
                        if (socialChatModule.getDbHelper().generateAnonymousUserKey(event.getPlayer()).equals(sessionKey)) {
                            backToChatFragment(anonymousType);
                        }
                        pendingAnonymousPlayer = null;
                    } else if (pendingAnonymousPlayer != null) {
                        if (socialChatModule.getDbHelper().generateAnonymousUserKey(pendingAnonymousPlayer).equals(sessionKey)) {
                            backToChatFragment(anonymousType);
                        }
                        pendingAnonymousPlayer = null;
                    }
                } else if (!event.getEnabled() && event.getPlayer() != null) {
                    pendingAnonymousPlayer = event.getPlayer();
                }
            }
        }
    }

    /**
     * Picture events count only while the chat fragment is on screen for a community chat with the
     * same conversation id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityAddOrUploadPictureEvent(CommunityPictureUpload event) {
        if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof SocialChatFragment
                && cozeType == X51AppCozeType.X51COMMUNITY_PrivateChat && isCurrentConversation(event)) {
            LogUtils.d("X5SocialModuleMsgModule",
                    "\u6dfb\u52a0\u6216\u8005\u66f4\u65b0\u793e\u533a\u56fe\u7247event.getPictureDealType()=="
                    + event.getPictureDealType());
            handleCommunityPictureEvent(event);
        }
    }

    /**
     * Clears the list for game and community private chats without checking the event's session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteChatHistoryEvent(EventTypeBean event) {
        if (event != null && (event.getType() == X51AppCozeType.X52ACT_Private
                || event.getType() == X51AppCozeType.X5MOBILE_Private
                || event.getType() == X51AppCozeType.X51COMMUNITY_PrivateChat)) {
            clearChatHistory();
        }
    }

    /**
     * Handles a private message for the open session. Messages from others are logged as received,
     * as anonymous when the own id carries the anonymous flag. The message is routed as anonymous
     * or normal private according to the target's flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrivateChatMessage message) {
        LogUtils.d("X5SocialModuleMsgModule", "(onMessageEvent) isSameMsgSession:" + isSameMsgSession(message));
        if (isSameMsgSession(message)) {
            String senderKey = message.getSenderKey();
            CozeChatManager module = socialChatModule;
            if (module != null) {
                GlobalPlayerId sender = module.getDbHelper().parseUserKey(senderKey);
                if (!isSelf(sender != null ? sender.pstid : 0L)) {
                    GlobalPlayerId self = selfPlayerId;
                    if (self != null && self.flags == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                        reportChatMessage(X51AppCozeType.X51ACT_AnonymousPrivate, false,
                                X5MessageReportMsgType.MSG_TYPE_UNKNOWN.getValue());
                    } else {
                        reportChatMessage(X51AppCozeType.X51ACT_Private, false,
                                X5MessageReportMsgType.MSG_TYPE_UNKNOWN.getValue());
                    }
                }
            } else {
                LogUtils.i("X5SocialModuleMsgModule", "mX5SocialChatModule \u4e3anull");
            }
            GlobalPlayerId target = targetPlayerId;
            if (target != null && target.flags == X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue()) {
                onChatMessage(X51AppCozeType.X51ACT_AnonymousPrivate, message);
            } else {
                onChatMessage(X51AppCozeType.X51ACT_Private, message);
            }
        }
    }

    /**
     * Sends a game message from a Flutter call. The session JSON, when given, replaces
     * x52MessageInfo, and a cancelled session only shows a toast. Game kinds use the Flutter send;
     * other kinds convert the text with convertToX5Format and send it through CozeChatManager.
     */
    @Override
    public void sendGameMessage(X51AppCozeType type, String session, String json, String content,
            boolean needSendCallback, MethodChannel.Result sendCallback) {
        this.sendCallback = sendCallback;
        this.needSendCallback = needSendCallback;
        if (json != null && !TextUtils.isEmpty(json)) {
            this.x52MessageInfo = new Gson().fromJson(json, X52MobileCommonBean.class);
        }
        X52MobileCommonBean messageInfo = this.x52MessageInfo;
        if (messageInfo != null && Boolean.TRUE.equals(messageInfo.getCancelled())) {
            Context ctx = context;
            X5ToastUtil.showToast(ctx, ctx.getString(com.tencent.qqxwandroid.R.string.x5_app_user_cancelled));
            return;
        }
        setCozeType(type);
        X51AppCozeType currentType = cozeType;
        if (currentType == X51AppCozeType.X52ACT_Private) {
            sendGameChatMessage(content, X5GameId.X52_GAME_ID.getValue(), needSendCallback);
        } else if (currentType == X51AppCozeType.X5MOBILE_Private) {
            sendGameChatMessage(content, X5GameId.X5_MOBILE_GAME_ID.getValue(), needSendCallback);
        } else {
            String text = X5SocialChatFormatUtil.convertToX5Format(content, new ArrayList<>());
            socialChatModule.addNetworkCallback(this.sendCallback);
            socialChatModule.sendCozeCommand(type, session, text, true, null);
        }
    }

    /**
     * Returns to the chat fragment. If it is current it is switched to again. Otherwise the last
     * activity in the stack whose back tag ends with the fragment's class name is popped to, and
     * type is stored in restoreCozeType for detachView. Nothing happens when no such activity is
     * found.
     */
    public final void backToChatFragment(X51AppCozeType type) {
        X5ActivityManager manager = X5ActivityManager.INSTANCE;
        if (manager.getCurrentFragment() instanceof SocialChatFragment) {
            SingletonUISwitcher.getInstance().switchTo(SocialChatFragment.class);
        } else {
            Stack<IX5BaseActivity> stack = manager.getStack();
            int index = -1;
            // The loop keeps the last match, the one nearest the top of the stack.
            for (int i = 0; i < stack.size(); i++) {
                IX5BaseActivity activity = stack.get(i);
                if (!TextUtils.isEmpty(activity.getBackTagName())
                        && activity.getBackTagName().endsWith(SocialChatFragment.class.getName())) {
                    index = i;
                }
            }
            if (index != -1) {
                IX5BaseActivity activity = stack.get(index);
                this.restoreCozeType = type;
                X5ActivityManager.INSTANCE.pop(activity.getBackTagName());
            }
        }
    }

    /**
     * Logs a private-kind message through Flutter; other kinds are ignored. EventType is 10 for a
     * send and 11 for a receive, and GameID comes from formatPrivateTypeToId.
     */
    public final void reportChatMessage(X51AppCozeType type, boolean isSend, int msgType) {
        if (X51AppCozeType.isPrivateType(type)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("reportType", "MsgLog");
            HashMap logInfo = new HashMap<>();
            logInfo.put("EventType", isSend ? "10" : "11");
            logInfo.put("GameID", X51AppCozeType.formatPrivateTypeToId(type));
            map.put("logInfo", logInfo);
            map.put("MsgType", msgType);
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("tgLogUploadChatMessage", map);
        }
    }

    /**
     * Plain setter; getCommunityChatBean fills in the conversation id on read.
     */
    @Override
    public void setCommunityChatBean(X5CommunityPrivateChatCommonBean bean) {
        this.communityChatBean = bean;
    }

    /**
     * Plain accessor for the entry saved by openSocialMsgView.
     */
    @Override
    public long getEntryType() {
        return entryType;
    }

    /**
     * True only when ImUtils has a non-empty team id equal to the given one.
     */
    public final boolean isCurrentLoginTeam(String teamId) {
        ImUtils utils = ImUtils.INSTANCE;
        return !TextUtils.isEmpty(utils.getCurrentLoginTeamId()) && utils.getCurrentLoginTeamId().equals(teamId);
    }

    /**
     * Resends an own community picture according to its state. Only an own row with a chat bean is
     * handled. A sent row is only redrawn. A failed IM send posts the stored URL again or
     * re-uploads the file. Other rows are chosen by upload status: a missing file shows a toast, a
     * failed upload or review re-uploads, and any other status sends the URL or re-uploads.
     */
    public final void resendCommunityPicture(V2TIMMessage message, X5SocialMsgInfo info) {
        if (info != null && getCommunityChatBean() != null && communityChatBean != null && info.isOwnPlayer) {
            int sendStatus = info.sendStatus;
            // IM send status: 2 sent, 3 failed
            if (sendStatus == 2) {
                int index;
                // The row is found by sign when it has one, otherwise by IM id; in both scans the
                // last match wins, and with no match the whole list redraws.
                if (!TextUtils.isEmpty(info.imgMsgSign)) {
                    index = -1;
                    for (int i = 0; i < msgList.size(); i++) {
                        X5SocialMsgInfo item = msgList.get(i);
                        if (!TextUtils.isEmpty(item.imgMsgSign) && item.imgMsgSign.equals(info.imgMsgSign)) {
                            index = i;
                        }
                    }
                } else if (!TextUtils.isEmpty(info.imMsgID)) {
                    index = -1;
                    for (int i = 0; i < msgList.size(); i++) {
                        X5SocialMsgInfo item = msgList.get(i);
                        if (!TextUtils.isEmpty(item.imMsgID) && item.imMsgID.equals(info.imMsgID)) {
                            index = i;
                        }
                    }
                } else {
                    index = -1;
                }
                if (index != -1) {
                    chatView.showErrorCode(index);
                } else {
                    notifyMessageList(true);
                }
            } else if (sendStatus == 3) {
                if (!TextUtils.isEmpty(info.msgContent)) {
                    // A local row that already has a URL is sent as img plus the URL, and an img
                    // row sends its content; only a row with neither but a local file is uploaded
                    // again.
                    if (info.msgContent.startsWith("localImg") && !TextUtils.isEmpty(info.netPictureUrl)) {
                        String netPictureUrl = info.netPictureUrl;
                        ImUtils.INSTANCE.sendCommunityTextMsg("img" + netPictureUrl, communityChatBean.getTim_user_id(),
                                communityChatBean.getUid(), message, info.imgMsgSign, Boolean.TRUE);
                    } else if (info.msgContent.startsWith("img")) {
                        ImUtils.INSTANCE.sendCommunityTextMsg(info.msgContent, communityChatBean.getTim_user_id(),
                                communityChatBean.getUid(), message, info.imgMsgSign, Boolean.TRUE);
                    } else if (!TextUtils.isEmpty(info.localPictureUrl)) {
                        resendPictureThroughFlutter(info);
                    }
                }
            } else if (info.localPictureUploadStatus == X5PictureUploadStatus.PICTURE_NOT_EXIST.getValue()) {
                X5ToastUtil.showToast(context, "\u53d1\u9001\u5931\u8d25\uff0c\u539f\u56fe\u5df2\u4e22\u5931");
                LogUtils.i("X5SocialModuleMsgModule",
                        "\u793e\u533a\u53d1\u9001\u5931\u8d25\uff0c\u539f\u56fe\u5df2\u4e22\u5931=="
                        + info.localPictureUrl);
            } else if (info.localPictureUploadStatus != X5PictureUploadStatus.PICTURE_UPLOAD_FAIL.getValue()
                    && info.localPictureUploadStatus != X5PictureUploadStatus.PICTURE_REVIEW_FAIL.getValue()) {
                // A local row without a URL is uploaded again through Flutter; an img row sends
                // its content again.
                String msgContent = info.msgContent;
                if (msgContent != null && msgContent.startsWith("localImg")) {
                    if (!TextUtils.isEmpty(info.netPictureUrl)) {
                        String netPictureUrl = info.netPictureUrl;
                        ImUtils.INSTANCE.sendCommunityTextMsg("img" + netPictureUrl, communityChatBean.getTim_user_id(),
                                communityChatBean.getUid(), message, info.imgMsgSign, Boolean.TRUE);
                    } else {
                        resendPictureThroughFlutter(info);
                    }
                } else {
                    String content = info.msgContent;
                    if (content != null && content.startsWith("img")) {
                        ImUtils.INSTANCE.sendCommunityTextMsg(info.msgContent, communityChatBean.getTim_user_id(),
                                communityChatBean.getUid(), message, info.imgMsgSign, Boolean.TRUE);
                    }
                }
            } else {
                resendPictureThroughFlutter(info);
            }
        }
    }

    /**
     * The global hall resolves the group from the saved hall record; other kinds read the group
     * stored in CozeChatManager's config.
     */
    @Override
    public ServerInfo getCurrentGroup() {
        if (cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            return findGlobalHallGroup();
        }
        return socialChatModule.getChatConfig();
    }

    /**
     * Stores the pair for the current kind. Outside the global hall a clone of the group holding
     * only the chosen channel is written to CozeChatManager, so getCurrentChannel later returns
     * that channel as the first one. For example, group 7 with channel 5 stores a copy of group 7
     * whose channelInfo is just channel 5.
     */
    @Override
    public void setCurrentChannel(ServerInfo group, X5AppPocketChannelInfo info) {
        saveCurrentGroup(group);
        saveCurrentChannel(info);
        if (cozeType != X51AppCozeType.X51ACT_GlobalHall && group != null) {
            ServerInfo copy = group.clone();
            ArrayList<X5AppPocketChannelInfo> list = new ArrayList<>();
            list.add(info);
            copy.channelInfo = list;
            socialChatModule.setChatConfig(copy);
        }
    }

    /**
     * Add events insert the event's pictures as rows sorted by time. Update events apply the first
     * status through updatePictureUploadStatus. Other types are ignored.
     */
    public final void handleCommunityPictureEvent(CommunityPictureUpload event) {
        if (imMessages == null) {
            imMessages = new ArrayList<>();
        }
        if (event != null && event.getPictureDealType() == X5CommunityMessageAddType.ADD_LOCAL_PICTURE_MESSAGE.ordinal()) {
            insertMessages(pictureStatusToMsgInfo(event.getPictures()), true);
        } else if (event != null
                && event.getPictureDealType() == X5CommunityMessageAddType.UPDATE_PICTURE_STATUS_MESSAGE.ordinal()) {
            List<X5CommunityPictureUploadStatus> list = event.getPictures();
            if (list != null && !list.isEmpty()) {
                updatePictureUploadStatus(list);
            }
        }
    }

    /**
     * Uploads a picture again through Flutter. The row and its cache entry are removed first, and
     * the Flutter side sends the status, sign, file, size, URL, conversation and uid. Nothing is
     * sent when there is no current activity or chat bean. The reply is only logged.
     */
    public final void resendPictureThroughFlutter(X5SocialMsgInfo info) {
        clearSendCallback();
        if (info != null) {
            IX5BaseActivity activity;
            if (SingletonUISwitcher.getInstance() != null) {
                activity = SingletonUISwitcher.getInstance().getCurrentActivity();
            } else {
                activity = null;
            }
            if (activity != null && getCommunityChatBean() != null) {
                CommunityPictureCache.removePicture((Context) activity, getCommunityChatBean().getConversationId(), info.imgMsgSign);
                removePictureMessage(info.imgMsgSign);
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", info.localPictureUploadStatus);
                map.put("imgMsgSign", info.imgMsgSign);
                map.put("fileLocalUrl", info.localPictureUrl);
                // Width and height are rounded to whole numbers before crossing the channel.
                map.put("pictureW", Math.round(info.pictureW));
                map.put("pictureH", Math.round(info.pictureH));
                if (!TextUtils.isEmpty(info.netPictureUrl)) {
                    map.put("uploadUrl", info.netPictureUrl);
                }
                map.put("conversationId", getCommunityChatBean().getConversationId());
                map.put("uid", getCommunityChatBean().getUid());
                LogUtils.i("X5SocialModuleMsgModule", "\u793e\u533a\u91cd\u53d1\u901a\u9053" + info.imgMsgSign);
                FlutterChannelHandler.getInstance().callFlutter("x5_native_community_resend_picture_message", map,
                        new MethodChannel.Result() {
                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        LogUtils.i("X5SocialModuleMsgModule", "\u793e\u533a\u91cd\u53d1\u901a\u9053\u5931\u8d25");
                    }

                    @Override
                    public void notImplemented() {
                        LogUtils.i("X5SocialModuleMsgModule", "\u793e\u533a\u91cd\u53d1\u901a\u9053\u672a\u5b9e\u73b0");
                    }

                    @Override
                    public void success(@Nullable Object result) {
                        LogUtils.i("X5SocialModuleMsgModule", "\u793e\u533a\u91cd\u53d1\u901a\u9053\u6210\u529f");
                    }
                });
            }
        }
    }

    /**
     * Routes the channel-jump reply id to handleEvent; registerModuleMessages maps the same id to
     * FriendListMessage.
     */
    @Override
    public void registerModuleMessageCallBacks() {
        RequestManager.getInstance().addEventHandler(56693, this);
    }

    /**
     * Maps the request and reply ids to their packet classes so NetUtil can build them.
     */
    @Override
    public void registerModuleMessages() {
        NetUtil.registerPacket(56692, FriendRequestMessage.class);
        NetUtil.registerPacket(56693, FriendListMessage.class);
    }

    /**
     * Plain accessor for the game session info.
     */
    @Override
    public X52MobileCommonBean getX52MessageInfo() {
        return x52MessageInfo;
    }

    /**
     * Adds to missing every picture whose sign is not in msgList yet; rows without a sign are
     * skipped.
     */
    public final void collectMissingPictures(List<X5SocialMsgInfo> list, ArrayList<X5SocialMsgInfo> missing) {
        Set<String> signs = new HashSet<>();
        int i = 0;
        for (int j = 0; j < msgList.size(); j++) {
            X5SocialMsgInfo info = msgList.get(j);
            if (!TextUtils.isEmpty(info.imgMsgSign)) {
                signs.add(info.imgMsgSign);
            }
        }
        for (; i < list.size(); i++) {
            X5SocialMsgInfo info = list.get(i);
            String imgMsgSign = info.imgMsgSign;
            if (imgMsgSign != null && !signs.contains(imgMsgSign)) {
                missing.add(info);
            }
        }
    }

    /**
     * Reloads all loaded game rows plus one page from offset 0. For example, msgIndex 30 gives
     * msgNum 45 for one query; queryGameMessages then puts msgNum back to 15.
     */
    public final void reloadGameMessages(boolean scrollToBottom) {
        msgNum = (int) (msgIndex + 15L);
        pageIndex = 1;
        msgIndex = 0L;
        queryGameMessages(false, scrollToBottom);
    }

    /**
     * Removes the first row with the event message's IM id and redraws; with no match nothing
     * changes.
     */
    public final void removeImMessage(X5DeleteChatMessageSuccess event) {
        boolean found = false;
        int index = -1;
        for (int i = 0; i < msgList.size(); i++) {
            String imMsgID = msgList.get(i).imMsgID;
            if (imMsgID != null && imMsgID.equals(event.getV2TimMessage().getMsgID())) {
                found = true;
                index = i;
                break;
            }
        }
        if (found && index != -1 && index < msgList.size()) {
            msgList.remove(index);
            notifyMessageList(true);
        }
    }

    /**
     * Hands the list to the view's append callback; a detached page is skipped.
     */
    public final void notifyMessageList(boolean scrollToBottom) {
        ChatView view = chatView;
        if (view != null) {
            view.onMessagesAppended(scrollToBottom, msgList);
        }
    }

    /**
     * Opens ChatSessionFragment for the X51ACT_GuanFang kind with the description and player id as
     * extras.
     */
    @Override
    public void openOfficialDetail(String desc, GlobalPlayerId playerId) {
        SingletonUISwitcher.getInstance().putExtra("SOCIAL_MSG_TYPE", X51AppCozeType.X51ACT_GuanFang);
        SingletonUISwitcher.getInstance().putExtra("SOCIAL_GONGNENG_DESC", desc);
        SingletonUISwitcher.getInstance().putExtra("SOCIAL_PLAYER_ID", playerId);
        SingletonUISwitcher.getInstance().switchTo(ChatSessionFragment.class);
    }

    /**
     * Registered on every open; detachView removes it.
     */
    public void addPlayerInfoListener() {
        socialChatModule.addReloadCallback(playerInfoListener);
    }

    @Override
    public void uninitialize() {}

    /**
     * Stores the list for the current hall kind; the global hall also keeps it in the cache that
     * survives resetChatState. Group and channel are then chosen again from the new list.
     */
    @Override
    public void setChannelGroupResult(CozeFriendListRes listResult) {
        if (cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            globalHallResult = listResult;
            globalHallResultCache = listResult;
        } else {
            normalResult = listResult;
        }
        saveCurrentGroup(getCurrentGroup());
        saveCurrentChannel(getCurrentChannel());
    }

    /**
     * Adds a sent game message to the list before the server copy is read back. The message is
     * built with READ status and the sender's name and avatar, id and time parsed only when
     * present. It is converted with the own key and added with loadMore true, so existing rows
     * stay.
     */
    public final void appendSentGameMessage(int source, String content, String msgId, String msgTime, int msgType) {
        if (x52MessageInfo != null) {
            X51AppCozeType type = cozeType;
            X51AppCozeType mobileType = X51AppCozeType.X5MOBILE_Private;
            ChatMessage message;
            // X5MOBILE_Private builds an X5MobileChatMessage; any other kind builds an
            // X52ChatMessage.
            if (type == mobileType) {
                message = new X5MobileChatMessage();
            } else {
                message = new X52ChatMessage();
            }
            message.setSenderId(x52MessageInfo.getFromCid());
            message.setSessionId(x52MessageInfo.getSession_id());
            if (!TextUtils.isEmpty(msgTime)) {
                message.setMsgTime(Long.parseLong(msgTime));
            }
            message.setContent(content);
            message.setStatus(X5ChatStatus.READ.ordinal());
            if (!TextUtils.isEmpty(msgId)) {
                message.setMsgId(Long.parseLong(msgId));
            }
            X5DbHelper helper = socialChatModule.getDbHelper();
            String selfKey;
            if (cozeType == mobileType) {
                selfKey = helper.generateX5MobileUserKey();
                if (helper.getX5MobileAccountInfo() != null) {
                    message.setAvatar(helper.getX5MobileAccountInfo().getCon_icon());
                    message.setNickName(helper.getX5MobileAccountInfo().getNick_name());
                }
            } else {
                selfKey = helper.generateX52UserKey();
                if (helper.getX52GameAccountInfo() != null) {
                    message.setNickName(helper.getX52GameAccountInfo().getNick_name());
                    message.setAvatar(helper.getX52GameAccountInfo().getCon_icon());
                }
            }
            message.setMsgType(msgType);
            X5SocialMsgInfo info = X5SocialMsgInfo.transX52AndX5MobileToMsgInfo(message, cozeType, selfKey);
            ArrayList<X5SocialMsgInfo> list = new ArrayList<>();
            list.add(info);
            onGameMessagesReady(true, list, false);
        }
    }

    public final ServerInfo findGlobalHallGroup() {
        // The hall state keeps the last server in status and its channel in level.
        TimeRangeBean record = globalHallModule.getChatInfo();
        // The saved record's server is matched by serverId; with no match the first group is used.
        // This needs friends to be non-null whenever globalHallResult is set.
        if (globalHallResult != null) {
            for (int i = 0; i < globalHallResult.friends.size(); i++) {
                ServerInfo group = globalHallResult.friends.get(i);
                if (record.status == group.serverId) {
                    return group;
                }
            }
        }
        CozeFriendListRes listResult = globalHallResult;
        if (listResult != null) {
            ArrayList<ServerInfo> groups = listResult.friends;
            if (groups != null && groups.size() > 0) {
                return globalHallResult.friends.get(0);
            }
        }
        return null;
    }

    /**
     * Returns the stored friends list of the current hall kind itself, not a copy, or an empty
     * list when none exists.
     */
    @Override
    public ArrayList<ServerInfo> getChannelGroups() {
        ArrayList list = new ArrayList<>();
        ArrayList<ServerInfo> groups;
        if (cozeType == X51AppCozeType.X51ACT_GlobalHall) {
            CozeFriendListRes listResult = globalHallResult;
            if (listResult == null) {
                return list;
            }
            groups = listResult.friends;
            if (groups == null) {
                return list;
            }
        } else {
            CozeFriendListRes listResult = normalResult;
            if (listResult == null) {
                return list;
            }
            groups = listResult.friends;
            if (groups == null) {
                return list;
            }
        }
        list = groups;
        return list;
    }

    /**
     * Answers the Flutter send call once per send when a result was requested, showing a toast on
     * failure. Replying twice on the same Flutter result throws, and the catch absorbs that. An H5
     * SENDCARD result with 1 or 0 is posted on the EventBus.
     */
    @Override
    public void onSendCardResult(boolean success) {
        if (needSendCallback && sendCallback != null) {
            if (!success) {
                X5ToastUtil.showToast(context,
                        "\u8d60\u9001\u5931\u8d25\uff0c\u5361\u724c\u9000\u8fd8\u4e2d\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85\u3002");
            }
            LogUtils.d("callBackSendGameMessage", "\u6d88\u606f\u53d1\u9001\u662f\u5426\u6210\u529f");
            try {
                sendCallback.success(success);
            } catch (Exception e) {
                LogUtils.d("callBackSendGameMessage",
                        "jkCallresult.success\u51fa\u73b0\u591a\u6b21\u56de\u8c03\u5f02\u5e38\u6355\u83b7");
            }
            X5CommonH5JSResult result = new X5CommonH5JSResult();
            result.setAction(X5CommonH5JsAction.SENDCARD.index());
            result.setResult(success ? "1" : "0");
            EventBus.getDefault().post(result);
        }
    }

    /**
     * Plain accessor; isCurrentTargetPlayer compares against it.
     */
    @Override
    public GlobalPlayerId getTargetPlayerId() {
        return targetPlayerId;
    }

    /**
     * The channel is matched by the record's server and channel ids; otherwise the first channel
     * of the first group is used, or null when there is none.
     */
    public final X5AppPocketChannelInfo findGlobalHallChannel() {
        // The hall state keeps the last server in status and its channel in level.
        TimeRangeBean record = globalHallModule.getChatInfo();
        if (globalHallResult != null) {
            for (int i = 0; i < globalHallResult.friends.size(); i++) {
                ServerInfo group = globalHallResult.friends.get(i);
                if (record.status == group.serverId) {
                    for (int j = 0; j < group.channelInfo.size(); j++) {
                        X5AppPocketChannelInfo info = group.channelInfo.get(j);
                        if (info.channelId == record.level) {
                            return info;
                        }
                    }
                }
            }
        }
        CozeFriendListRes listResult = globalHallResult;
        if (listResult != null && listResult.friends.size() > 0) {
            ServerInfo group = globalHallResult.friends.get(0);
            if (group != null) {
                ArrayList<X5AppPocketChannelInfo> channels = group.channelInfo;
                if (channels != null && channels.size() > 0) {
                    return group.channelInfo.get(0);
                }
            }
        }
        return null;
    }

    /**
     * Loads game rows from the local store through loadCozeList with page size msgNum at offset
     * msgIndex. Success and failure both end in onGameMessagesReady, so the view updates in every
     * outcome. Nothing is loaded without x52MessageInfo.
     */
    public void queryGameMessages(boolean loadMore, boolean scrollToBottom) {
        if (x52MessageInfo != null) {
            RequestCallback callback = new RequestCallback<List<ChatMessage>>(context) {
                @Override
                public void onRequestFaild(X5MobileErrorCode code) {
                    super.onRequestFaild(code);
                    onGameMessagesReady(loadMore, null, scrollToBottom);
                }

                @Override
                public void onRequestSucc(List<ChatMessage> list) {
                    if (list != null && !list.isEmpty()) {
                        ArrayList infos = (ArrayList) gameMessagesToMsgInfo(list);
                        onGameMessagesReady(loadMore, infos, scrollToBottom);
                    } else {
                        onGameMessagesReady(loadMore, null, scrollToBottom);
                    }
                }
            };
            socialChatModule.loadCozeList(cozeType, x52MessageInfo.getSession_id(), msgNum, (int) msgIndex, callback);
            // msgNum returns to 15 right after the query is sent, so the wider size from
            // reloadGameMessages applies to that one query only.
            msgNum = 15;
        }
    }

    /**
     * Returns the channels of the last group that isCurrentGroup accepts, or an empty list when
     * none matches.
     */
    @Override
    public ArrayList<X5AppPocketChannelInfo> getCurrentGroupChannels() {
        ArrayList<ServerInfo> groups = getChannelGroups();
        ArrayList<X5AppPocketChannelInfo> channels = new ArrayList<>();
        if (groups != null && groups.size() > 0) {
            for (ServerInfo group : groups) {
                if (isCurrentGroup(group)) {
                    channels = group.channelInfo;
                }
            }
        }
        return channels;
    }

    /**
     * Replaces msgList with a new list holding the given rows; msgIndex follows the last row.
     */
    public final void resetMessages(ArrayList<X5SocialMsgInfo> list) {
        msgList = new ArrayList<>();
        appendMessages(list);
    }

    /**
     * Resends through sendCozeImage with the resend flag set and a null fourth argument.
     */
    @Override
    public void resendMessage(X51AppCozeType type, String session, String content, @Nullable X5SocialMsgInfo info) {
        socialChatModule.sendCozeImage(type, session, content, null, true, info);
    }

    /**
     * Loads count local rows from offset for the current kind and session and appends them through
     * onLocalMessagesFromLoaded.
     */
    @Override
    public void loadLocalMessagesFrom(long count, int offset) {
        X51AppCozeType type = cozeType;
        String key = this.sessionKey;
        RequestCallback callback = new RequestCallback<List<ChatMessage>>(context) {
            @Override
            public void onRequestSucc(List<ChatMessage> list) {
                ArrayList infos = (ArrayList) chatMessagesToMsgInfo(list);
                onLocalMessagesFromLoaded(infos);
            }
        };
        socialChatModule.loadPagedList(type, key, (int) count, offset, false, callback);
    }

    /**
     * Linear search by groupId; returns the first match, or null when none matches.
     */
    public ChannelGroupConfig findGroupConfigById(int groupId, ArrayList<ChannelGroupConfig> list) {
        for (int i = 0; i < list.size(); i++) {
            ChannelGroupConfig config = list.get(i);
            if (config.groupId == groupId) {
                return config;
            }
        }
        return null;
    }

    /**
     * Clears target, session and channel selections before a new chat opens. msgList, cozeType,
     * selfPlayerId and globalHallResultCache are kept.
     */
    public final void resetChatState() {
        msgIndex = 0L;
        contactCount = 0;
        globalHallResult = null;
        normalResult = null;
        globalHallGroup = null;
        globalHallChannel = null;
        normalGroup = null;
        normalChannel = null;
        targetOnlineState = X5CozePlayerOnlineState.CPOS_Offline.value;
        targetBaseInfo = null;
        targetPlayerId = null;
        sessionKey = "";
        targetContact = null;
        targetBasicInfoResult = null;
    }

    /**
     * Reads the chat UI info from CozeChatManager on each call.
     */
    @Override
    public X5AppPocketCozeChatUIInfo getChatUIInfo() {
        return socialChatModule.getChatUiInfo();
    }

    /**
     * A new X52 message for the open X52 session while the chat fragment shows. Messages from
     * others are logged as received, and the list reloads and scrolls to the bottom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(X52ChatMessage message) {
        if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof SocialChatFragment) {
            X51AppCozeType type = cozeType;
            X51AppCozeType x52Type = X51AppCozeType.X52ACT_Private;
            if (type == x52Type && isCurrentX52Session(message)) {
                // A sender key different from the owner key means another player sent it.
                if (!message.getOwnerKey().equals(message.getSenderKey())) {
                    reportChatMessage(x52Type, false, X5MessageReportMsgType.MSG_TYPE_UNKNOWN.getValue());
                }
                reloadGameMessages(true);
            }
        }
    }

    /**
     * X5 mobile counterpart of the X52 handler, using the X5 mobile user key for the session
     * check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(X5MobileChatMessage message) {
        if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof SocialChatFragment) {
            X51AppCozeType type = cozeType;
            X51AppCozeType mobileType = X51AppCozeType.X5MOBILE_Private;
            if (type == mobileType && isCurrentX5MobileSession(message)) {
                if (!message.getOwnerKey().equals(message.getSenderKey())) {
                    reportChatMessage(mobileType, false, X5MessageReportMsgType.MSG_TYPE_UNKNOWN.getValue());
                }
                reloadGameMessages(true);
            }
        }
    }

    /**
     * Handles IM messages for the open community chat. Own picture messages are treated as new
     * rows when event.isSelected() is true, and otherwise as confirmations of a sent picture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageItem event) {
        V2TIMMessage message = event.getMessage();
        if (message != null) {
            boolean sameSession = isCurrentImMessage(message);
            if (sameSession) {
                // Messages from the peer are logged as received, as picture or text by the img
                // prefix.
                if (!message.isSelf()) {
                    if (message.getElemType() == 1 && message.getTextElem() != null
                            && !TextUtils.isEmpty(message.getTextElem().getText())
                            && message.getTextElem().getText().startsWith("img")) {
                        reportChatMessage(X51AppCozeType.X51COMMUNITY_PrivateChat, false,
                                X5MessageReportMsgType.MSG_TYPE_PICTURE.getValue());
                    } else {
                        reportChatMessage(X51AppCozeType.X51COMMUNITY_PrivateChat, false,
                                X5MessageReportMsgType.MSG_TYPE_TEXT.getValue());
                    }
                }
                LogUtils.d("X5SocialModuleMsgModule", "(onMessageEvent) isSameMsgSession:" + sameSession);
                if (message.isSelf() && message.getElemType() == 1
                        && !TextUtils.isEmpty(message.getTextElem().getText())
                        && message.getTextElem().getText().startsWith("img")) {
                    if (event.isSelected()) {
                        onCommunityMessage(X51AppCozeType.X51COMMUNITY_PrivateChat, message, event.getText());
                    } else {
                        onCommunityPictureSent(X51AppCozeType.X51COMMUNITY_PrivateChat, message, event.getText());
                    }
                } else {
                    onCommunityMessage(X51AppCozeType.X51COMMUNITY_PrivateChat, message, "");
                }
            }
        }
    }

    /**
     * Removes a deleted IM message only when it belongs to the open community chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(X5DeleteChatMessageSuccess event) {
        if (event.getV2TimMessage() == null) {
            return;
        }
        if (isCurrentImMessage(event.getV2TimMessage())) {
            removeImMessage(event);
        }
    }

    /**
     * Removes deleted local messages of the open private session. Only the first message is
     * checked for the session. Each id removes the newest-index row with that local DB id,
     * scanning from the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(X5DeleteChatItemMessageSuccess event) {
        if (event.getChatMsg() == null || event.getChatMsg().isEmpty()) {
            return;
        }
        List chatMsg = event.getChatMsg();
        int i = 0;
        ChatMessage first = (ChatMessage) chatMsg.get(0);
        boolean sameSession;
        if (first instanceof PrivateChatMessage && isSameMsgSession((PrivateChatMessage) first)) {
            sameSession = true;
        } else {
            sameSession = false;
        }
        LogUtils.d("X5SocialModuleMsgModule", "(onMessageEvent) \u975e\u793e\u533a isSameMsgSession:" + sameSession);
        if (sameSession) {
            for (; i < chatMsg.size(); i++) {
                LogUtils.d("X5SocialModuleMsgModule",
                        "(onMessageEvent) \u975e\u793e\u533a isSameMsgSession:id = "
                        + ((ChatMessage) chatMsg.get(i)).getId());
                for (int j = msgList.size() - 1; j >= 0; j--) {
                    if (Objects.equals(msgList.get(j).localDbMsgId, ((ChatMessage) chatMsg.get(i)).getId())) {
                        msgList.remove(j);
                        break;
                    }
                }
            }
            notifyMessageList(true);
        }
    }

    /**
     * Hall and group messages share onChatMessage, which drops them unless the page shows that
     * kind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GameHallChatMessage message) {
        onChatMessage(X51AppCozeType.X51ACT_GameHall, message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GlobalHallChatMessage message) {
        onChatMessage(X51AppCozeType.X51ACT_GlobalHall, message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SmallGroupChatMessage message) {
        onChatMessage(X51AppCozeType.X51ACT_SmallGroup, message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GuildChatMessage message) {
        onChatMessage(X51AppCozeType.X51ACT_Guild, message);
    }

    /**
     * Delete operations clear the list when the event's kind matches the page. Rename operations
     * update the name only for private or anonymous-private pages of the same kind. Other
     * operations are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CozeSetContactStateRes event) {
        X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType opType = event.opType;
        if (opType != X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Del_Chat
                && opType != X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Del_Anonymous_Chat) {
            if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Name) {
                if (getCozeType() == X51AppCozeType.X51ACT_Private && getCozeType() == event.msgType) {
                    updateContactName(event.name);
                }
            } else if (opType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_AnonymousFriend_Name
                    && getCozeType() == X51AppCozeType.X51ACT_AnonymousPrivate && getCozeType() == event.msgType) {
                updateContactName(event.name);
            }
        } else if (getCozeType() == event.msgType) {
            clearChatHistory();
        }
    }

    /**
     * Receives the card lookup result; loadCardTransferInfo calls only onResult, while callers
     * also implement onError.
     */
    public interface MessageListCallback<T> {
        void onError(String code, String message);

        void onResult(ArrayList<X5SocialMsgInfo> list);
    }
}
