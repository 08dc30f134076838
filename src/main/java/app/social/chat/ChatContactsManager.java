/*
 * Keeps the player's chat contacts and per-player states in memory and sends chat storage work to
 * a SocialRequestDispatcher, which the constructor builds with one handler per chat kind. Contacts
 * replies come in through handleEvent and are applied by onContactsUi before the waiting request
 * is released. Pushed messages are turned into stored rows by onMessagePushed. An outgoing message
 * is written with status SENDING and kept in the sending map under a sign; onSent rewrites that
 * row as SUCCESS or FAILED when the server answers. The pin, mute and blacklist sets are filled
 * from contacts replies and changed by applyContactState once the server confirms a contact-state
 * request; resetState clears them together with the contact maps.
 */
package app.social.chat;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.chat2.ChatService;
import app.flutter.FlutterChannelHandler;
import app.request.EventHandler;
import app.request.RequestCallback;
import app.request.RequestManager;
import app.social.db.SocialDbManager;
import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.common.bean.X5X51RoleOnlineModel;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.social.bean.ContactGroupBean;
import com.h3d.x51gameapp.module.social.bean.GameEventBean;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.GuildChatMessage;
import com.h3d.x51gameapp.module.social.bean.SmallGroupChatMessage;
import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;
import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.bean.SocialRoomBean;
import com.h3d.x51gameapp.module.social.bean.X52ChatMessage;
import com.h3d.x51gameapp.module.social.bean.X5ChatMessage;
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean;
import com.h3d.x51gameapp.module.social.bean.X5MobileChatMessage;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5ChatRequestCode;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.module.social.event.CozeChatUiInfoRes;
import com.h3d.x51gameapp.module.social.event.CozeContactsUiRes;
import com.h3d.x51gameapp.module.social.event.CozeFriendListRes;
import com.h3d.x51gameapp.module.social.event.CozeSetContactStateRes;
import com.h3d.x51gameapp.module.social.event.EventEntryListMsg;
import com.h3d.x51gameapp.module.social.event.FriendsListRes;
import com.h3d.x51gameapp.module.social.event.PlayerInfoData;
import com.h3d.x51gameapp.module.social.event.PlayerListRes;
import com.h3d.x51gameapp.module.social.event.ReqPlayerBasicInfo;
import com.h3d.x51gameapp.module.social.event.ServerInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5AppPocketCozeChatUIInfo;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeSetContactState;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketSendCozeMsg;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketSendCozeMsgRes;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.handler.ChannelSessionHandler;
import com.h3d.x51gameapp.module.social.handler.ChatSessionHandler;
import com.h3d.x51gameapp.module.social.handler.MessageTags;
import com.h3d.x51gameapp.module.social.handler.MobileChatSessionHandler;
import com.h3d.x51gameapp.module.social.handler.PrivateMessageHandler;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;
import com.h3d.x51gameapp.module.social.handler.SmallGroupChatHandler;
import com.h3d.x51gameapp.module.social.handler.SystemMessageHandler;
import com.h3d.x51gameapp.module.social.handler.TopSessionHandler;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The contacts and chat sessions store (registered module, CozeChatManager): the player's
 * contacts by kind as the game server sends them, the per-player pin, mute and blacklist states,
 * cached profiles, and the chat database through SocialRequestDispatcher and its handlers.
 * Chat messages are sent to the game server and stored with their send state; messages the
 * server pushes are stored and posted on EventBus by the handlers.
 */
public class ChatContactsManager extends BaseModule implements CozeChatManager, EventHandler {

    /** A reply that carries a map (game backend requests made through other callers). */
    public interface ResultCallback {
        /**
         * Gets the reply's data map itself, and only when the reply's code equals
         * REQUEST_CODE_SUCCESS and its data entry is a HashMap.
         */
        void onSuccess(HashMap<String, Object> data);

        /**
         * sendRawRequest passes the reply's integer code, or the ordinal of Mobile_Error_Data when
         * there is no integer code or Flutter gave no answer. msg is String.valueOf of the reply's
         * msg entry, so a missing entry arrives as the text "null".
         */
        void onError(int code, String msg);
    }

    /** The result of saving a list of sessions: the session keys saved. */
    public interface BatchUpdateCallback {
        void onSuccess(List<String> userIds);

        /**
         * The BatchUpdateCallback overload of batchUpdate in this class calls this with the
         * ordinal of Mobile_Error_Data and the text "no game backend".
         */
        void onFailed(int errorCode, String errorMsg);
    }

    /** A session's state (top, mute) as the game backend answers it. */
    public interface CozeToutCallback {
        /**
         * The map holds the single key coze_status: 1 when the stored session's is_mute is 1, and
         * 0 for any other value or when no session matched.
         */
        void onCozeToutSuccess(Map<String, Object> data);

        /**
         * sendCozeQuery passes the text "no session" when loading the mixed sessions fails.
         */
        void onCozeToutFailure(String errorMsg);
    }

    /** The result of loading a game conversation's messages. */
    public interface Callback {
        void onPeopleCountUpdated(int count, X51AppCozeType type);

        /**
         * fetchCharacters passes the result's cid ("" when there is no result), the account's pst
         * id from dbHelper, and the same list it just saved.
         */
        void onMessagesReceived(String characterId, String currentUserId, List<X5GameMsgBean> messages);

        /**
         * Gets the failing code's errorMsg, or "" when the code is null.
         */
        void onFailed(String errorMsg);
    }

    public static final String TAG = "X5ChatContactsManager";

    public final Context context;
    public final X5DbHelper dbHelper;
    /**
     * Built in the constructor around this manager and dbHelper. Every database read and write of
     * chats and sessions in this class goes through it.
     */
    public final SocialRequestDispatcher dispatcher;
    /**
     * Set by setGameAccount, which also hands it to dbHelper. While it is null, getGameAccount
     * falls back to dbHelper's copy.
     */
    public X5GameAccountInfo gameAccount;
    /**
     * setToken stores "" in place of null, so getToken does not return null after a setToken call.
     */
    public String token = "";
    /**
     * saveDraft maps null to "", and clearDraft and deleteChatById both reset it to "".
     */
    public String draft = "";
    public long globalLoverId;
    /**
     * Written by setActiveUser and read back by getCurrentUserId.
     */
    public long activeUserId;
    /**
     * getMaxCount returns this value. getRetryCount returns it or twice it, so 100 or 200 with the
     * default.
     */
    public int maxCount = 100;
    public boolean anonymousCleanupStarted;
    /**
     * Raised by incrementTimerCount and set back to 0 by resetState. Helpers read it through
     * getTimerCount next to getTimerLimit.
     */
    public int timerCount;
    public int timerLimit = 10;
    /**
     * Takes the contacts reply's updateTime only when it is non-zero, so a reply carrying 0 keeps
     * the earlier time.
     */
    public long lastSyncTime;
    /**
     * Read only through getUnreadCount, which narrows it to int.
     */
    public long serverTimeOffset;
    public ServerInfo chatConfig;
    /**
     * Starts as an empty reply, so getUiState and queryStatus have an object to read before any
     * contacts arrive. Only a successful contacts reply replaces it, and resetState puts a new
     * empty one back.
     */
    public CozeContactsUiRes uiState = new CozeContactsUiRes();
    public CozeChatUiInfoRes cozeUiInfo;
    public X5AppPocketCozeChatUIInfo chatUiInfo;
    /**
     * applyConfig merges into this map with putAll, so a repeated key takes the newer value and no
     * key is ever removed. loadExtras answers with a copy.
     */
    public final HashMap<String, String> config = new HashMap<>();
    /** Contacts by kind, as the contacts replies give them. */
    public final HashMap<X5ContactUiType, List<ContactSingle>> contactUiMap = new HashMap<>();
    /** Contacts and known sessions by user key. */
    public final HashMap<String, ContactSingle> friendsByKey = new HashMap<>();
    /**
     * Official accounts' profiles by player id, taken from systemAccountInfo of successful
     * contacts replies. A later reply overwrites the same id.
     */
    public final HashMap<Long, PlayerInfoData> profiles = new HashMap<>();
    public final HashMap<String, X5X51RoleOnlineModel> roleOnlineMap = new HashMap<>();
    /**
     * updateCozeStatus stores moduleId here under the session key, replacing any earlier value.
     */
    public final HashMap<String, String> lastMessages = new HashMap<>();
    /**
     * Player pst ids. Filled from the blacklist of each contacts reply and changed by the normal
     * and global black ops. isBlocked and getFriendType read it.
     */
    public final Set<Long> blacklist = new HashSet<>();
    /**
     * Filled from pinned contacts in contacts replies and changed by the normal and anonymous top
     * ops. isDuplicate reads it.
     */
    public final Set<Long> pinnedPlayers = new HashSet<>();
    /**
     * Changed only by the DND ops in applyContactState and cleared by resetState. canSend reads
     * it.
     */
    public final Set<Long> mutedPlayers = new HashSet<>();
    /**
     * Group chat types muted through setUnDisturbStatus when the session names no player. Kept
     * only in memory, without a server request.
     */
    public final Set<X51AppCozeType> mutedTypes = new HashSet<>();
    /**
     * Guid by player pst id, written by cachePendingMessage and read by getRequestTag.
     */
    public final HashMap<Long, String> playerGuids = new HashMap<>();
    /**
     * Player pst ids. This class removes and checks them (handleResult, cancelRequest,
     * isRequestPending) and clears them in resetState.
     */
    public final Set<Long> pendingRequests = new HashSet<>();
    /**
     * A type missing from this map counts as enabled in hasNewMessage and isModuleEnabled.
     */
    public final HashMap<X51AppCozeType, Boolean> chatEnabled = new HashMap<>();
    /**
     * applyFilter replaces its whole content. getSelectedItems returns this same list, so callers
     * see and cause later changes.
     */
    public final ArrayList<FriendsListRes.RelationInfo> selectedItems = new ArrayList<>();
    public final ArrayList<FriendsListRes.RelationInfo> pendingItems = new ArrayList<>();
    /**
     * Keyed by the int passed to registerHandler or registerBatchHandler. Registering again under
     * the same key replaces the earlier handler.
     */
    public final HashMap<Integer, com.h3d.x51gameapp.module.social.handler.ResultCallback> handlers = new HashMap<>();
    /**
     * Duplicates are refused on add. Notifications loop over a copy, so a callback can remove
     * itself while it is being called.
     */
    public final List<ContactsCallback> contactsCallbacks = new ArrayList<>();
    public final List<ReloadCallback> reloadCallbacks = new ArrayList<>();
    public final List<ChatEventCallback> chatEventCallbacks = new ArrayList<>();
    /**
     * Holds one Flutter result at a time. addNetworkCallback overwrites an earlier one, and onSent
     * answers and clears it after the next send result of any message.
     */
    public MethodChannel.Result sendResult;
    /** Messages waiting for the server's answer, by message sign. */
    public final HashMap<String, SocialPostInfo> sending = new HashMap<>();

    public ChatContactsManager(ModuleManager manager, Context context) {
        super(manager);
        this.context = context;
        // dbHelper is built from the X5LoginModule of the ModuleManager singleton, not from the
        // manager argument.
        this.dbHelper = new X5DbHelper(ModuleManager.getInstance().getModule(X5LoginModule.class));
        this.dispatcher = new SocialRequestDispatcher(this, dbHelper);
        dispatcher.registerHandler(new PrivateMessageHandler(dbHelper));
        dispatcher.registerHandler(new ChatSessionHandler(dbHelper));
        dispatcher.registerHandler(new MobileChatSessionHandler(dbHelper));
        dispatcher.registerHandler(new SmallGroupChatHandler(dbHelper));
        dispatcher.registerHandler(new ChannelSessionHandler(dbHelper));
        dispatcher.registerHandler(new TopSessionHandler(dbHelper));
        // SystemMessageHandler is the only handler given this manager, and it is set as the
        // session handler instead of being registered with the others.
        dispatcher.setSessionHandler(new SystemMessageHandler(dbHelper, this));
    }

    // Accessors the manager's helper classes use.

    public static Context getContext(ChatContactsManager manager) {
        return manager.context;
    }

    public static String getTag() {
        return TAG;
    }

    public static int getTimerCount(ChatContactsManager manager) {
        return manager.timerCount;
    }

    public static int getTimerLimit(ChatContactsManager manager) {
        return manager.timerLimit;
    }

    public static void incrementTimerCount(ChatContactsManager manager) {
        manager.timerCount++;
    }

    /**
     * Returns the live map, so changes a helper makes show up in this manager's lookups.
     */
    public static Map<X5ContactUiType, List<ContactSingle>> getContactUiMap(ChatContactsManager manager) {
        return manager.contactUiMap;
    }

    /**
     * Hands out dbHelper itself, the object that builds and parses the user keys this class uses
     * as session keys.
     */
    public static X5DbHelper getUserKeyProvider(ChatContactsManager manager) {
        return manager.dbHelper;
    }

    /** Saves the X5 mobile sessions of the next batch; the rest of the list waits for the next. */
    public static void processSessions(ChatContactsManager manager, ArrayList fallbackList, boolean flag,
                                       com.h3d.x51gameapp.module.social.handler.ResultCallback callback) {
        // Keeps only GameEventBean items. Objects of any other class are dropped without notice.
        ArrayList<GameEventBean> sessions = new ArrayList<>();
        for (Object item : fallbackList) {
            if (item instanceof GameEventBean) {
                sessions.add((GameEventBean) item);
            }
        }
        // The caller's list is emptied before the save starts, so its items are gone whether the
        // save succeeds or fails. All GameEventBean items found are saved in this one call.
        fallbackList.clear();
        saveSessions(manager, callback, sessions);
    }

    public static void saveSessions(ChatContactsManager manager,
                                    com.h3d.x51gameapp.module.social.handler.ResultCallback callback,
                                    ArrayList<GameEventBean> sessions) {
        // Goes through updateGroupMembers, so the sessions end up in dispatcher.updateContacts.
        // The Boolean result is passed on unchanged.
        manager.updateGroupMembers(sessions, new RequestCallback<Boolean>(manager.context) {
            @Override
            public void onRequestSucc(Boolean result) {
                callback.getCallBackSuccess(result);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                // The error code is not passed on. The handler callback only learns that the save
                // failed.
                callback.getCallBackFailure();
            }
        });
    }

    // Module lifecycle and server packets.

    @Override
    public void initialize() {
        // Calls SocialDbManager.getInstance with this context. isReady later reports whether
        // SocialDbManager.instance is non-null.
        SocialDbManager.getInstance(context);
    }

    @Override
    public void uninitialize() {
    }

    @Override
    public void registerModuleMessages() {
        // Requests and replies come in pairs: 56684 and 56685 for contacts, 56688 and 56689 for
        // player info, 56694 and 56695 for contact state, 56699 and 56700 for a chat message and
        // its send result.
        NetUtil.registerPacket(56684, X5CEventX51AppPocketReqCozeContactsUI.class);
        NetUtil.registerPacket(56685, CozeContactsUiRes.class);
        NetUtil.registerPacket(56688, ReqPlayerBasicInfo.class);
        NetUtil.registerPacket(56689, PlayerListRes.class);
        NetUtil.registerPacket(56694, X5CEventX51AppPocketReqCozeSetContactState.class);
        NetUtil.registerPacket(56695, CozeSetContactStateRes.class);
        NetUtil.registerPacket(56699, X5CEventX51AppPocketSendCozeMsg.class);
        NetUtil.registerPacket(56700, X5CEventX51AppPocketSendCozeMsgRes.class);
    }

    @Override
    public void registerModuleMessageCallBacks() {
        RequestManager.getInstance().registerEventHandler(56685, this);
        RequestManager.getInstance().registerEventHandler(56695, this);
        // 56699 is the same class that sendCozeCommand sends. When it arrives here it is handled
        // as a message pushed by the server.
        RequestManager.getInstance().registerEventHandler(56699, this);
        RequestManager.getInstance().registerEventHandler(56700, this);
    }

    @Override
    public void handleEvent(BasePacket packet) {
        // The contacts reply is applied to the caches before handleResponse releases the waiting
        // callback, so that callback already sees the new contacts.
        if (packet instanceof CozeContactsUiRes) {
            onContactsUi((CozeContactsUiRes) packet);
            RequestManager.getInstance().handleResponse(packet, packet);
        } else if (packet instanceof CozeSetContactStateRes || packet instanceof X5CEventX51AppPocketSendCozeMsgRes) {
            // These replies only release their waiting callbacks. Any local state change happens
            // inside those callbacks, for example in setContactState.
            RequestManager.getInstance().handleResponse(packet, packet);
        } else if (packet instanceof X5CEventX51AppPocketSendCozeMsg) {
            // A push has no waiting request, so it does not go through handleResponse.
            onMessagePushed((X5CEventX51AppPocketSendCozeMsg) packet);
        }
    }

    /** Keeps the contacts of the reply's kinds and the official accounts' profiles, and tells the pages. */
    public void onContactsUi(CozeContactsUiRes res) {
        // On a failed code or a missing uiInfo, every contacts callback gets Mobile_Error_Data and
        // no cache changes. Reload callbacks are not told.
        if (res.result != X5AppCozeErrCode.X5CEC_Suc.ordinal() || res.uiInfo == null) {
            for (ContactsCallback callback : new ArrayList<>(contactsCallbacks)) {
                if (callback != null) callback.onLoadFailed(X5MobileErrorCode.Mobile_Error_Data);
            }
            return;
        }
        // Stored before the loop, so getUiState and queryStatus see this reply even when it loaded
        // only some kinds.
        uiState = res;
        if (res.systemAccountInfo != null) {
            for (PlayerInfoData account : res.systemAccountInfo) profiles.put(account.playerId, account);
        }
        List<GlobalPlayerId> ids = new ArrayList<>();
        // Each kind whose bit is set in loadType gets its own copy of uiInfo.friends, and All is
        // skipped. For example, when loadType holds both the Friend and Anonymous bits, both kinds
        // get the same friends list, stored under the normal and the anonymous user key forms.
        for (X5ContactUiType type : X5ContactUiType.values()) {
            if (type == X5ContactUiType.All || (res.loadType & type.toValue()) == 0) {
                continue;
            }
            // A null friends list still replaces the kind's earlier list, with an empty one.
            List<ContactSingle> list = res.uiInfo.friends == null ? new ArrayList<>() : new ArrayList<>(res.uiInfo.friends);
            contactUiMap.put(type, list);
            for (ContactSingle contact : list) {
                if (contact.playerId == null) continue;
                ids.add(contact.playerId);
                // Anonymous contacts are keyed by the anonymous user key. A player loaded under
                // both kinds therefore sits in friendsByKey twice, under two keys.
                String key = type == X5ContactUiType.Anonymous
                        ? dbHelper.generateAnonymousUserKey(contact.playerId) : dbHelper.generateUserKey(contact.playerId);
                friendsByKey.put(key, contact);
                // Contacts only ever add pins here. A contact that is no longer pinned keeps its
                // entry until a cancel-top op or resetState.
                if (contact.pinned) pinnedPlayers.add(contact.playerId.pstid);
            }
        }
        // Like pins, the blacklist only grows from replies. A player drops out through a
        // cancel-black op or resetState.
        if (res.uiInfo.blacklist != null) {
            for (ContactSingle contact : res.uiInfo.blacklist) {
                if (contact.playerId != null) blacklist.add(contact.playerId.pstid);
            }
        }
        if (res.uiInfo.updateTime != 0) {
            lastSyncTime = res.uiInfo.updateTime;
        }
        // ids collects players from every loaded kind, so a player loaded under two kinds is
        // listed twice. An empty set calls onEmpty instead of showContacts.
        for (ContactsCallback callback : new ArrayList<>(contactsCallbacks)) {
            if (callback == null) continue;
            if (ids.isEmpty()) callback.onEmpty();
            else callback.showContacts(ids);
        }
        notifyReload();
    }

    /** A chat message the server pushes: stored by its handler, which posts it. */
    public void onMessagePushed(X5CEventX51AppPocketSendCozeMsg msg) {
        // Fields of SocialPostInfo carry the chat data. Nickname and avatar url both hold the user
        // key built from m_recipient ("" when it is null), userName holds the player's own key,
        // cover holds the sender name, location holds m_extra, and likeCount holds the chat type
        // number.
        X51AppCozeType type = X51AppCozeType.toValue(msg.m_chat_type);
        String sender = msg.m_recipient == null ? "" : dbHelper.generateUserKey(msg.m_recipient);
        SocialPostInfo info = newMessage(type);
        info.setNickname(sender);
        info.setUserName(dbHelper.generateUserKey());
        info.setAvatarUrl(sender);
        info.setCover(msg.m_sender_name);
        info.setContent(msg.m_content);
        info.setLocation(msg.m_extra);
        info.setCreateTime(msg.m_send_time);
        info.setLikeCount(msg.m_chat_type);
        // Pushed messages are stored as unread.
        info.setStatus(X5ChatStatus.UNREAD.ordinal());
        dispatcher.receiveMessage(info, context, null);
    }

    public void notifyReload() {
        for (ReloadCallback callback : new ArrayList<>(reloadCallbacks)) {
            if (callback != null) callback.onUpdate();
        }
    }

    /** The stored message kind of a chat type. */
    public static SocialPostInfo newMessage(X51AppCozeType type) {
        // Comparisons use ==, so a null type or any type not listed falls back to X5ChatMessage.
        if (type == X51AppCozeType.X52ACT_Private) return new X52ChatMessage();
        if (type == X51AppCozeType.X5MOBILE_Private) return new X5MobileChatMessage();
        if (type == X51AppCozeType.X51ACT_SmallGroup) return new SmallGroupChatMessage();
        if (type == X51AppCozeType.X51ACT_Guild) return new GuildChatMessage();
        return new X5ChatMessage();
    }

    public void requestContactsUi(int flags, RequestCallback<CozeContactsUiRes> callback) {
        X5CEventX51AppPocketReqCozeContactsUI req = new X5CEventX51AppPocketReqCozeContactsUI();
        req.uiTypeFlags = flags;
        // The reply reaches onContactsUi through handleEvent before it reaches this callback.
        RequestManager.getInstance().sendGameProxyRequestForced(req, callback);
    }

    /** Sends a set-contact-state request for one player and keeps the state the server confirms. */
    public void setContactState(GlobalPlayerId player, CSCSOpType op, String name,
                                RequestCallback<CozeSetContactStateRes> callback) {
        X5CEventX51AppPocketReqCozeSetContactState req = new X5CEventX51AppPocketReqCozeSetContactState();
        // A null player sends an empty players list. No local set changes then, even on a success
        // code.
        req.players = new ArrayList<>();
        if (player != null) req.players.add(player);
        // Sent as the enum's ordinal, so the order of the CSCSOpType constants decides the number
        // the server gets.
        req.opType = op.ordinal();
        req.name = name;
        RequestManager.getInstance().sendGameProxyRequestForced(req, new RequestCallback<CozeSetContactStateRes>(context) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes res) {
                // Local sets change only on the success code and only for the one player sent.
                if (res != null && res.result == X5AppCozeErrCode.X5CEC_Suc.ordinal() && player != null) {
                    applyContactState(player.pstid, op);
                }
                // opType on the reply is set to the requested op whether or not it succeeded, so
                // callers can tell which change the reply answers.
                if (res != null) res.opType = op;
                if (callback != null) callback.onRequestSucc(res);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                if (callback != null) callback.onRequestFaild(code);
            }
        });
    }

    public void applyContactState(long pstid, CSCSOpType op) {
        // Anonymous and normal ops share one set, because the sets hold only pst ids. Ops not
        // listed, such as Set_Name or Del_Chat, change nothing here.
        switch (op) {
            case Set_Top:
            case Set_Anonymous_Top:
                pinnedPlayers.add(pstid);
                break;
            case Cancel_Top:
            case Cancel_Anonymous_Top:
                pinnedPlayers.remove(pstid);
                break;
            case Set_DND:
            case Set_Anonymous_DND:
                mutedPlayers.add(pstid);
                break;
            case Cancel_DND:
            case Cancel_Anonymous_DND:
                mutedPlayers.remove(pstid);
                break;
            case Set_Black:
            case Set_Global_Black:
                blacklist.add(pstid);
                break;
            case Cancel_Black:
            case Cancel_Global_Black:
                blacklist.remove(pstid);
                break;
            default:
                break;
        }
    }

    private GlobalPlayerId sessionPlayer(GameNoticeBean session) {
        // A session's nickname holds its user key, which parseUserKey turns back into a player id.
        return session == null ? null : dbHelper.parseUserKey(session.getNickname());
    }

    private static boolean isAnonymous(GlobalPlayerId id) {
        return id != null && id.status == com.h3d.x51gameapp.module.social.enu.X5AnonymousFriendStatus.ANONYMOUS_FRIEND_TYPE.getValue();
    }

    private ContactSingle findContact(long pstid) {
        // Searches friendsByKey in HashMap order, so when a player sits under two keys either
        // entry may be returned. Returns null when no contact matches.
        for (ContactSingle contact : friendsByKey.values()) {
            if (contact.playerId != null && contact.playerId.pstid == pstid) return contact;
        }
        return null;
    }

    private ContactSingle findContact(X5ContactUiType type, long pstid) {
        // Searches a single kind. Returns null when that kind was never loaded.
        List<ContactSingle> list = contactUiMap.get(type);
        if (list != null) {
            for (ContactSingle contact : list) {
                if (contact.playerId != null && contact.playerId.pstid == pstid) return contact;
            }
        }
        return null;
    }

    private void postError(RequestCallback<?> callback) {
        ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
    }

    // CozeChatManager.

    @Override
    public void handleResult(boolean isSuccess, GlobalPlayerId id) {
        // A failed result keeps the player pending.
        if (isSuccess && id != null) pendingRequests.remove(id.pstid);
    }

    @Override
    public void removeUser(long id) {
        for (List<ContactSingle> list : contactUiMap.values()) {
            // Walks each list backward, so removing by index skips no entry.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).playerId != null && list.get(i).playerId.pstid == id) list.remove(i);
            }
        }
        // Loops over a copy of the keys, because entries are removed while it runs. The pin, mute
        // and blacklist sets keep the player.
        for (String key : new ArrayList<>(friendsByKey.keySet())) {
            ContactSingle contact = friendsByKey.get(key);
            if (contact.playerId != null && contact.playerId.pstid == id) friendsByKey.remove(key);
        }
        notifyReload();
    }

    @Override
    public void markRead(GlobalPlayerId id, boolean clear) {
        // The key takes the anonymous or the normal form. The update is always sent as
        // X51ACT_Private with a null list and a null callback.
        String key = isAnonymous(id) ? dbHelper.generateAnonymousUserKey(id) : dbHelper.generateUserKey(id);
        sendList(X51AppCozeType.X51ACT_Private, key, null, null);
    }

    @Override
    public void applyConfig(HashMap<String, String> result) {
        if (result != null) config.putAll(result);
    }

    @Override
    public void refresh() {
        // Asks for every kind with no callback. The results arrive only through onContactsUi.
        requestContactsUi(X5ContactUiType.All.toValue(), null);
    }

    @Override
    public void cancelRequest(GlobalPlayerId id) {
        if (id != null) pendingRequests.remove(id.pstid);
    }

    @Override
    public void sendList(X51AppCozeType type, String provider, List<? extends SocialPostInfo> list, RequestCallback<Boolean> onComplete) {
        dispatcher.updateSessionData(type, provider, list, onComplete);
    }

    @Override
    public void updateCozeStatus(X51AppCozeType type, String key, String moduleId, boolean isFlag) {
        // Reload callbacks are told right after the value is stored.
        lastMessages.put(key, moduleId);
        notifyReload();
    }

    @Override
    public void saveDraft(String draft) {
        // null becomes "", so draft is never null after this call.
        this.draft = draft == null ? "" : draft;
    }

    @Override
    public void clearDraft() {
        draft = "";
    }

    /** Sends a voice message: its id, length and text in the voice markup. */
    @Override
    public void sendCozeRequest(X51AppCozeType type, String provider, String requestId, long uid, long targetId, int msgId,
                                int count, long toId, @Nullable X5SocialMsgInfo body, ContactFetchCallback onComplete) {
        GlobalPlayerId self = dbHelper.getPlayerID();
        // Fields are joined with $: requestId, uid, the sound text, targetId, the player's
        // account, the player's pst id and the zone id, after VOICE_MARK. A missing player id
        // writes 0 for both of its fields. Example: "r1", 5, "hi", 9, account 7, pst id 8, zone 3
        // gives VOICE_MARK + "r1$5$hi$9$7$8$3".
        String content = MessageTags.VOICE_MARK + requestId + "$" + uid + "$" + (body == null ? "" : body.mSoundContent)
                + "$" + targetId + "$" + (self == null ? 0 : self.account) + "$" + (self == null ? 0 : self.pstid)
                + "$" + dbHelper.getZoneID();
        // body is passed on as the resend info, so its localDbMsgId can overwrite an existing row.
        sendCozeCommand(type, provider, content, false, body);
        // onComplete is answered with true as soon as the send starts. The server's answer reaches
        // only the stored row, through onSent.
        if (onComplete != null) onComplete.onResult(true, body);
    }

    @Override
    public void batchUpdate(List<Map<String, Object>> data, int whereType, boolean deleteType,
                            com.h3d.x51gameapp.module.social.handler.ResultCallback onComplete) {
        // Character details come from the other games' backend, which is reached through the
        // Flutter side; without it the request fails.
        if (onComplete != null) onComplete.getCallBackFailure();
    }

    public void batchUpdate(List<Map<String, Object>> data, int gameId, boolean deleteType, BatchUpdateCallback onComplete) {
        // Fails at once with the ordinal of Mobile_Error_Data, without sending any request.
        if (onComplete != null) onComplete.onFailed(X5MobileErrorCode.Mobile_Error_Data.ordinal(), "no game backend");
    }

    @Override
    public void checkPermission(X51AppCozeType type, String vaule, RequestCallback<Boolean> onComplete) {
        // Only a lookup by key in the dispatcher. No request goes to the server.
        dispatcher.queryByKey(type, vaule, onComplete);
    }

    /** Adds the player to or removes it from the card case. */
    @Override
    public void sendVoiceAsync(String media, long targetId, boolean isHigh, String clearText, RequestCallback<CozeSetContactStateRes> onComplete) {
        // The first argument is tried as a user key, then targetId is looked up among the
        // contacts. isHigh chooses add or remove, and clearText becomes the request's name.
        setContactState(findPlayer(media, targetId), isHigh ? CSCSOpType.Add_Friend_CardCase : CSCSOpType.Remove_Friend_CardCase,
                clearText, onComplete);
    }

    /** Puts the player on or takes it off the blacklist. */
    @Override
    public void sendTextAsync(String text, long targetId, boolean isHigh, String clearText, RequestCallback<CozeSetContactStateRes> onComplete) {
        // Finds the player the same way as sendVoiceAsync. isHigh chooses the normal set or cancel
        // black op, never the global ones.
        setContactState(findPlayer(text, targetId), isHigh ? CSCSOpType.Set_Black : CSCSOpType.Cancel_Black,
                clearText, onComplete);
    }

    private GlobalPlayerId findPlayer(String session, long pstid) {
        // An empty key, or one that parses to null, falls back to a contact search by pst id. The
        // result is null when both fail.
        GlobalPlayerId id = TextUtils.isEmpty(session) ? null : dbHelper.parseUserKey(session);
        if (id == null) {
            ContactSingle contact = findContact(pstid);
            id = contact != null ? contact.playerId : null;
        }
        return id;
    }

    @Override
    public void dispatchResult(Object msgInfo, boolean status, com.h3d.x51gameapp.module.social.handler.ResultCallback onComplete) {
        // With no callback the result is dropped. msgInfo is passed only on success.
        if (onComplete == null) return;
        if (status) onComplete.getCallBackSuccess(msgInfo);
        else onComplete.getCallBackFailure();
    }

    @Override
    public boolean isBlocked(long id) {
        return blacklist.contains(id);
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    /** Pins or unpins a session of the messages list (its mix key in the top-session store). */
    @Override
    public void setMuted(GameNoticeBean provider, boolean isFlag, RequestCallback<CozeSetContactStateRes> onComplete) {
        dispatcher.setMixState(provider, isFlag, onComplete);
    }

    /** Asks the server for the session's contact state. */
    @Override
    public void checkAvailable(GameNoticeBean provider, RequestCallback<CozeSetContactStateRes> onComplete) {
        // A session without a parsable key gives a null player, so setContactState sends an empty
        // players list.
        GlobalPlayerId id = sessionPlayer(provider);
        // Sends Set_Name with the name getDisplayName finds through the Friend-only lookup, or ""
        // when there is no player.
        setContactState(id, CSCSOpType.Set_Name, id == null ? "" : getDisplayName(id.pstid, false), onComplete);
    }

    @Override
    public void setActiveUser(long updateTime) {
        // The argument is stored as the active user id and read back by getCurrentUserId.
        activeUserId = updateTime;
    }

    /** Pins or unpins a game session (op OPTION_TOP ... values) in the database. */
    @Override
    public void setCozeLimit(X51AppCozeType type, String data, int pageSize, RequestCallback<Boolean> onComplete) {
        dispatcher.updateStatus(type, data, pageSize, onComplete);
    }

    @Override
    public boolean isRequestPending(GlobalPlayerId id) {
        return id != null && pendingRequests.contains(id.pstid);
    }

    @Override
    public void loadBlacklist(RequestCallback<List<SocialKeyBean>> onComplete) {
        dispatcher.loadSubscriptions(onComplete);
    }

    @Override
    public X5AppPocketCozeChatUIInfo getChatUiInfo() {
        return chatUiInfo;
    }

    /** Milliseconds the server clock is ahead of this device. */
    @Override
    public int getUnreadCount() {
        // The int cast keeps only the low 32 bits of the long offset.
        return (int) serverTimeOffset;
    }

    @Override
    public ContactSingle getOrCreateSession(long id) {
        // Looks in the Friend kind first, then in every contact. Returns null when neither has the
        // player, and creates nothing.
        ContactSingle contact = findContact(X5ContactUiType.Friend, id);
        return contact != null ? contact : findContact(id);
    }

    @Override
    public void blockUsers(List<SocialRoomBean> list, RequestCallback<Boolean> onComplete) {
        dispatcher.saveGameSessions(list, onComplete);
    }

    @Override
    public void deleteMessages(X51AppCozeType type, List<String> msgIds, RequestCallback<CozeSetContactStateRes> onComplete) {
        // Ids that do not parse as numbers are skipped. Each delete starts without a callback, so
        // the reply below is posted whatever the deletes do.
        if (msgIds != null) {
            for (String id : msgIds) {
                try {
                    dispatcher.deleteById(type, Long.parseLong(id), null);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // A locally built reply carrying msgType and Del_Chat. Its result field keeps its default
        // value.
        CozeSetContactStateRes res = new CozeSetContactStateRes();
        res.msgType = type;
        res.opType = CSCSOpType.Del_Chat;
        ChatService.postRequestSucceeded(res, onComplete);
    }

    @Override
    public void sendBatch(List<GameEventBean> list, com.h3d.x51gameapp.module.social.handler.ResultCallback onComplete) {
        // Copies the list, so processSessions empties the copy and leaves the caller's list as it
        // was.
        ArrayList sessions = new ArrayList<>(list);
        processSessions(this, sessions, false, onComplete);
    }

    @Override
    public ArrayList<FriendsListRes.RelationInfo> getSelectedItems() {
        return selectedItems;
    }

    /** Renames a contact (its remark name). */
    @Override
    public void queryContact(String key, String query, RequestCallback<CozeSetContactStateRes> onComplete) {
        // The key is parsed for the request. The local rename looks up friendsByKey under the same
        // key, so the contact must be stored under that exact key form.
        GlobalPlayerId id = dbHelper.parseUserKey(key);
        setContactState(id, isAnonymous(id) ? CSCSOpType.Set_AnonymousFriend_Name : CSCSOpType.Set_Name, query,
                new RequestCallback<CozeSetContactStateRes>(context) {
                    @Override
                    public void onRequestSucc(CozeSetContactStateRes res) {
                        ContactSingle contact = friendsByKey.get(key);
                        if (res != null && res.result == X5AppCozeErrCode.X5CEC_Suc.ordinal() && contact != null) {
                            // Only a success code changes the stored name. formatName reads
                            // markName.
                            contact.markName = query;
                        }
                        if (res != null) {
                            // Posted on EventBus for any non-null reply, failed ones too, with the
                            // anonymous or normal private type and the requested name.
                            res.msgType = isAnonymous(id) ? X51AppCozeType.X51ACT_AnonymousPrivate : X51AppCozeType.X51ACT_Private;
                            res.name = query;
                            org.greenrobot.eventbus.EventBus.getDefault().post(res);
                        }
                        if (onComplete != null) onComplete.onRequestSucc(res);
                    }

                    @Override
                    public void onRequestFaild(X5MobileErrorCode code) {
                        if (onComplete != null) onComplete.onRequestFaild(code);
                    }
                });
    }

    @Override
    public void inviteMembers(GameNoticeBean provider, List<GameNoticeBean> selected, RequestCallback<CozeSetContactStateRes> onComplete) {
        GlobalPlayerId id = sessionPlayer(provider);
        // Sends Del_Chat for the session's player. A session with no parsable key sends an empty
        // players list.
        setContactState(id, CSCSOpType.Del_Chat, "", new RequestCallback<CozeSetContactStateRes>(context) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes res) {
                // The stored session goes to checkRecord after any reply, even one with a failed
                // code. Only a failed request keeps it.
                if (provider != null) dispatcher.checkRecord(X51AppCozeType.X51ACT_Private, provider.getNickname(), null);
                if (onComplete != null) onComplete.onRequestSucc(res);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                if (onComplete != null) onComplete.onRequestFaild(code);
            }
        });
    }

    @Override
    public void queryCozeStatus(X51AppCozeType type, String params, RequestCallback<Boolean> onComplete) {
        dispatcher.removeByKey(type, params, onComplete);
    }

    @Override
    public void queryStatus(List<GameNoticeBean> list, RequestCallback<ContactGroupBean> onComplete) {
        ContactGroupBean bean = new ContactGroupBean();
        // The contact counts come from the loaded kinds, and a kind never loaded counts as 0.
        bean.friendCount = countContacts(X5ContactUiType.Friend);
        bean.groupCount = countContacts(X5ContactUiType.Group);
        bean.strangerCount = countContacts(X5ContactUiType.Anonymous);
        // Counts the online list of the last successful contacts reply, or 0 when it has none.
        bean.onlineCount = uiState.uiInfo != null && uiState.uiInfo.online != null ? uiState.uiInfo.online.size() : 0;
        // The array order sets which count fills which field in countUnread: game hall, global
        // hall, guild, then small group.
        X51AppCozeType[] types = {X51AppCozeType.X51ACT_GameHall, X51AppCozeType.X51ACT_GlobalHall,
                X51AppCozeType.X51ACT_Guild, X51AppCozeType.X51ACT_SmallGroup};
        countUnread(types, 0, new long[types.length], bean, onComplete);
    }

    /** Asks the handlers for each group chat's unread count in turn, then answers the bean. */
    private void countUnread(X51AppCozeType[] types, int index, long[] counts, ContactGroupBean bean,
                             RequestCallback<ContactGroupBean> onComplete) {
        // Reached once index equals the array length, after all four queries have answered.
        // Example: index runs 0, 1, 2, 3, and at 4 the counts are copied in the same order into
        // the bean.
        if (index == types.length) {
            bean.gameLobbyChatCount = (int) counts[0];
            bean.crossLobbyChatCount = (int) counts[1];
            bean.danceChatCount = (int) counts[2];
            bean.gameCircleChatCount = (int) counts[3];
            ChatService.postRequestSucceeded(bean, onComplete);
            return;
        }
        // Queries run one at a time, each started from the previous one's callback, so the order
        // of the counts matches the types.
        dispatcher.queryTimestamp(types[index], "", new RequestCallback<Long>(context) {
            @Override
            public void onRequestSucc(Long count) {
                // A null answer counts as 0.
                counts[index] = count == null ? 0 : count;
                countUnread(types, index + 1, counts, bean, onComplete);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                // A failure leaves that count at 0 and goes on, so one failed query does not stop
                // the chain.
                countUnread(types, index + 1, counts, bean, onComplete);
            }
        });
    }

    /** Sends a chat message of the given type to the session; resent messages keep their row. */
    @Override
    public void sendCozeCommand(X51AppCozeType type, String params, String id, boolean body, @Nullable X5SocialMsgInfo callback) {
        // params is the session's user key and id is the message content.
        SocialPostInfo info = newMessage(type);
        // likeCount holds the chat type number, the same field onMessagePushed fills with
        // m_chat_type.
        info.setLikeCount(type.ordinal());
        info.setNickname(params);
        info.setContent(id);
        info.setCreateTime(System.currentTimeMillis() / 1000); // seconds, as the rows read it
        // The sign joins the time in milliseconds and the session key, for example 12345_key. It
        // is stored as location and sent as m_extra, so the row and the reply path share it.
        String sign = System.currentTimeMillis() + "_" + params;
        info.setLocation(sign);
        info.setStatus(X5ChatStatus.SENDING.ordinal());
        // A resend passes its row's localDbMsgId, so the row is overwritten instead of added. Only
        // X5ChatMessage rows take it.
        if (callback != null && callback.localDbMsgId != null && info instanceof X5ChatMessage) {
            ((X5ChatMessage) info).setId(callback.localDbMsgId);
        }
        // The row is written with SENDING before the request goes out, so the message shows while
        // it is on its way.
        dispatcher.sendMessage(info, "");
        // Added before the request is sent, so onSent finds the entry however quickly the answer
        // comes.
        sending.put(sign, info);
        X5CEventX51AppPocketSendCozeMsg msg = new X5CEventX51AppPocketSendCozeMsg();
        // The recipient is parsed from the session key. m_send_time repeats the row's time in
        // seconds.
        msg.m_recipient = dbHelper.parseUserKey(params);
        msg.m_chat_type = type.ordinal();
        msg.m_content = id;
        msg.m_extra = sign;
        msg.m_sender_name = dbHelper.getNickName();
        msg.m_send_time = info.getCreateTime();
        RequestManager.getInstance().sendGameProxyRequestForced(msg, new RequestCallback<X5CEventX51AppPocketSendCozeMsgRes>(context) {
            @Override
            public void onRequestSucc(X5CEventX51AppPocketSendCozeMsgRes res) {
                // Only the success code counts as sent. A null reply counts as failed.
                onSent(sign, res != null && res.result == X5AppCozeErrCode.X5CEC_Suc.ordinal());
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                onSent(sign, false);
            }
        });
    }

    /** Stores the send result of a message and answers a waiting Flutter send. */
    public void onSent(String sign, boolean success) {
        // remove takes the entry out, so a second answer for the same sign changes no row.
        SocialPostInfo info = sending.remove(sign);
        if (info != null) {
            info.setStatus(success ? X5ChatStatus.SUCCESS.ordinal() : X5ChatStatus.FAILED.ordinal());
            dispatcher.sendMessage(info, "");
        }
        // Answered after any message's result, even when the sign was unknown.
        if (sendResult != null) {
            MethodChannel.Result result = sendResult;
            // Cleared before answering, so each Flutter result is answered at most once.
            sendResult = null;
            result.success(success);
        }
    }

    @Override
    public void checkRelation(GameNoticeBean provider, RequestCallback<Boolean> onComplete) {
        dispatcher.loadMixSession(provider, onComplete);
    }

    @Override
    public void addReloadCallback(ReloadCallback callback) {
        // null and duplicates are ignored.
        if (callback != null && !reloadCallbacks.contains(callback)) reloadCallbacks.add(callback);
    }

    /** The newest messages of an official account (page is its id); the handler reads the second argument as the highest id. */
    @Override
    public void loadFriendList(int page, int pageSize, RequestCallback<List<SocialCardInfo>> onComplete) {
        // Argument order differs from loadPagedRecords, which passes page, pageSize and then type.
        dispatcher.loadSessions(page, Integer.MAX_VALUE, pageSize, onComplete);
    }

    /** Whether the player's session is muted. */
    @Override
    public boolean canSend(GlobalPlayerId id) {
        return id != null && mutedPlayers.contains(id.pstid);
    }

    @Override
    public void removeReloadCallback(ReloadCallback callback) {
        reloadCallbacks.remove(callback);
    }

    @Override
    public ServerInfo getChatConfig() {
        return chatConfig;
    }

    /** Keeps the game character guid the server gave for the player. */
    public void cachePendingMessage(GlobalPlayerId player, String guid) {
        // A null player is ignored. A null guid is stored, but getRequestTag reads it back as "".
        if (player != null) playerGuids.put(player.pstid, guid);
    }

    /** The cached game character guid of the player, "" when there is none. */
    @Override
    public String getRequestTag(GlobalPlayerId player) {
        String guid = player == null ? null : playerGuids.get(player.pstid);
        return guid == null ? "" : guid;
    }

    @Override
    public String getRelationKey(GlobalPlayerId owner) {
        // Looks only in the Glover kind. Returns "" when the player is missing, and otherwise
        // relationId as decimal text.
        ContactSingle contact = owner == null ? null : findContact(X5ContactUiType.Glover, owner.pstid);
        return contact == null ? "" : String.valueOf(contact.relationId);
    }

    @Override
    public int getBadgeCount(boolean isTopType, boolean isMax) {
        // isMax chooses the Card count, and otherwise the Global count is returned. isTopType does
        // not change the result.
        return countContacts(isMax ? X5ContactUiType.Card : X5ContactUiType.Global);
    }

    @Override
    public int getRetryCount(boolean isTopType, boolean isMax) {
        // With maxCount 100 this returns 100 when isMax is set and 200 otherwise.
        return isMax ? maxCount : maxCount * 2;
    }

    private int countContacts(X5ContactUiType type) {
        List<ContactSingle> list = contactUiMap.get(type);
        return list == null ? 0 : list.size();
    }

    @Override
    public void updateGroupMembers(List<GameEventBean> stateVos, RequestCallback<Boolean> onComplete) {
        dispatcher.updateContacts(stateVos, onComplete);
    }

    /** The url of a picture message's content. */
    @Override
    public String resolveAvatar(String key) {
        // Example: IMAGE_MARK + "pic.png" + "a$128$128$x" gives "pic.png". Text without the marker
        // comes back whole, with the mark stripped when present. null gives "".
        if (key == null) return "";
        String body = key.startsWith(MessageTags.IMAGE_MARK) ? key.substring(MessageTags.IMAGE_MARK.length()) : key;
        int end = body.indexOf("a$128$128$");
        return end >= 0 ? body.substring(0, end) : body;
    }

    @Override
    public void sendToGroup(List<SocialRoomBean> list, com.h3d.x51gameapp.module.social.handler.ResultCallback onComplete) {
        // On success the handler gets the input list back, not the Boolean.
        blockUsers(list, new RequestCallback<Boolean>(context) {
            @Override
            public void onRequestSucc(Boolean result) {
                if (onComplete != null) onComplete.getCallBackSuccess(list);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                if (onComplete != null) onComplete.getCallBackFailure();
            }
        });
    }

    @Override
    public void deleteFriends(List<SocialPostInfo> list, RequestCallback<Boolean> onComplete) {
        // Inserts the messages through the dispatcher. Nothing is deleted in this method.
        dispatcher.insertMessages(list, onComplete);
    }

    @Override
    public <T extends SocialPostInfo> void loadPagedList(X51AppCozeType type, String params, int page, int size, boolean isWrap, RequestCallback<List<T>> onComplete) {
        dispatcher.loadPage(type, params, page, size, isWrap, onComplete);
    }

    @Override
    public <T extends SocialPostInfo> void loadRecentList(X51AppCozeType type, String params, int size, boolean isWrap, RequestCallback<List<T>> onComplete) {
        // The handlers read the page argument as the highest message id; MAX_VALUE is the newest.
        dispatcher.loadPage(type, params, Integer.MAX_VALUE, size, isWrap, onComplete);
    }

    @Override
    public boolean isReady() {
        // True once the SocialDbManager instance exists, which initialize asks for.
        return SocialDbManager.instance != null;
    }

    @Override
    public void removeCallback(ChatEventCallback callback) {
        chatEventCallbacks.remove(callback);
    }

    /** Whether the global hall is open to the player. */
    @Override
    public boolean hasNewMessage() {
        // A type never set counts as enabled.
        Boolean enabled = chatEnabled.get(X51AppCozeType.X51ACT_GlobalHall);
        return enabled == null || enabled;
    }

    @Override
    public void setCozeEnabled(X51AppCozeType type, boolean isFlag, RequestCallback<Boolean> onComplete) {
        // Memory is updated before the dispatcher saves the flag, so reads see the new value even
        // if the save fails.
        chatEnabled.put(type, isFlag);
        dispatcher.setFlag(type, isFlag, onComplete);
    }

    @Override
    public void loadMsgList(RequestCallback<List<CozeMsgItem>> onComplete) {
        dispatcher.loadChannels(onComplete);
    }

    /** The session's top and mute state, as the stored session has it. */
    @Override
    public void sendCozeQuery(X51AppCozeType type, String uid, String provider,
                              com.h3d.x51gameapp.module.social.handler.ResultCallback onComplete) {
        // Loads every mixed session and compares uid with each session's nickname, the user key.
        // When several match, the last one wins. When none matches, both flags answer 0.
        dispatcher.loadMixList(new RequestCallback<List<GameNoticeBean>>(context) {
            @Override
            public void onRequestSucc(List<GameNoticeBean> sessions) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("session_id", uid);
                data.put("is_top", 0);
                data.put("is_mute", 0);
                if (sessions != null) {
                    for (GameNoticeBean session : sessions) {
                        if (uid != null && uid.equals(session.getNickname())) {
                            // Stored sessions keep the top flag in likeCount and the mute flag in
                            // seatCount.
                            data.put("is_top", session.getLikeCount());
                            data.put("is_mute", session.getSeatCount());
                        }
                    }
                }
                HashMap<String, Object> map = new HashMap<>();
                // The code is success whenever the mixed list loaded, even when no session
                // matched.
                map.put("code", X5AppCozeErrCode.X5CEC_Suc.ordinal());
                map.put("data", data);
                if (onComplete != null) onComplete.getCallBackSuccess(map);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                if (onComplete != null) onComplete.getCallBackFailure();
            }
        });
    }

    public void sendCozeQuery(X51AppCozeType type, String uid, String provider, CozeToutCallback onComplete) {
        sendCozeQuery(type, uid, provider, new com.h3d.x51gameapp.module.social.handler.ResultCallback() {
            @Override
            public void getCallBackSuccess(Object result) {
                // Relies on the map built by the other overload: data is always present there, and
                // is_mute is an Integer.
                Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) result).get("data");
                HashMap<String, Object> status = new HashMap<>();
                // Any value other than 1 reports 0.
                status.put("coze_status", ((Integer) data.get("is_mute")) == 1 ? 1 : 0);
                if (onComplete != null) onComplete.onCozeToutSuccess(status);
            }

            @Override
            public void getCallBackFailure() {
                if (onComplete != null) onComplete.onCozeToutFailure("no session");
            }
        });
    }

    @Override
    public void addNetworkCallback(MethodChannel.Result onComplete) {
        sendResult = onComplete;
    }

    /** The player id of the account (contacts' owner). */
    @Override
    public long getLastSyncTime() {
        // 0 when there is no player id.
        GlobalPlayerId self = dbHelper.getPlayerID();
        return self == null ? 0L : self.pstid;
    }

    /** Reports a chat message (by its local id) to the server. */
    @Override
    public void reportUser(X51AppCozeType type, long uid, RequestCallback<Boolean> onComplete) {
        // Goes to dispatcher.deleteById with the local id, the same call deleteMessages uses.
        dispatcher.deleteById(type, uid, onComplete);
    }

    @Override
    public X5FriendType getFriendType(GlobalPlayerId key) {
        // A null key counts as a together player. The blacklist is checked before any contact
        // kind.
        if (key == null) return X5FriendType.FT_TogetherPlayer;
        if (blacklist.contains(key.pstid)) return X5FriendType.FT_Blacklist;
        // Friend is searched before Glover. The contact's own type number decides the answer.
        ContactSingle friend = findContact(X5ContactUiType.Friend, key.pstid);
        if (friend == null) friend = findContact(X5ContactUiType.Glover, key.pstid);
        if (friend != null) return X5FriendType.toType(friend.type);
        return X5FriendType.FT_TogetherPlayer;
    }

    @Override
    public void setChatConfig(ServerInfo serverInfo) {
        chatConfig = serverInfo;
    }

    @Override
    public void resetCache() {
        // Clears only the contact maps. Pins, mutes and the blacklist stay, and refresh asks for
        // all kinds so onContactsUi fills the maps again.
        contactUiMap.clear();
        friendsByKey.clear();
        refresh();
    }

    @Override
    public void registerHandler(int srv, com.h3d.x51gameapp.module.social.handler.ResultCallback handler) {
        // The X52 game id loads game sessions and any other id loads accounts, both as page 1 of
        // 800. The result goes straight to the same handler.
        handlers.put(srv, handler);
        if (srv == com.h3d.x51gameapp.module.social.bean.X5GameId.X52_GAME_ID.getValue()) {
            loadGroups(1, 800, new RequestCallback<List<SocialRoomBean>>(context) {
                @Override
                public void onRequestSucc(List<SocialRoomBean> list) {
                    if (handler != null) handler.getCallBackSuccess(list);
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode code) {
                    if (handler != null) handler.getCallBackFailure();
                }
            });
        } else {
            loadRecommend(1, 800, new RequestCallback<List<GameEventBean>>(context) {
                @Override
                public void onRequestSucc(List<GameEventBean> list) {
                    if (handler != null) handler.getCallBackSuccess(list);
                }

                @Override
                public void onRequestFaild(X5MobileErrorCode code) {
                    if (handler != null) handler.getCallBackFailure();
                }
            });
        }
    }

    @Override
    public void addCallback(ChatEventCallback callback) {
        // null and duplicates are ignored.
        if (callback != null && !chatEventCallbacks.contains(callback)) chatEventCallbacks.add(callback);
    }

    @Override
    public void syncProfiles(List<GameNoticeBean> data, RequestCallback<Boolean> onComplete) {
        dispatcher.updateSession(data, onComplete);
    }

    @Override
    public void loadCozeList(X51AppCozeType type, String provider, int page, int size, RequestCallback<List<SocialPostInfo>> onComplete) {
        // Pages load unwrapped, with isWrap set to false.
        dispatcher.loadPage(type, provider, page, size, false, onComplete);
    }

    @Override
    public void deleteChatById(String id) {
        // Only clears the draft. No stored row is touched.
        draft = "";
    }

    @Override
    public long getGlobalLoverId() {
        return globalLoverId;
    }

    @Override
    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    @Override
    public void reset() {
        // Same as resetState.
        resetState();
    }

    /** Sends a dada (picture card) message: the picture's owner, id and size in the dada markup. */
    @Override
    public void sendCozeAction(X51AppCozeType type, String module, long extra, long data, int uid, int msgId, long toId,
                               ContactFetchCallback onComplete) {
        // Fields are joined with $ after DADA_MARK. Example: 1, 2, 3, 4, 5 gives DADA_MARK +
        // "1$2$3$4$5".
        String content = MessageTags.DADA_MARK + extra + "$" + data + "$" + uid + "$" + msgId + "$" + toId;
        sendCozeCommand(type, module, content, false, null);
        // Answered with true as soon as the send starts. The server's answer reaches only the
        // stored row.
        if (onComplete != null) onComplete.onResult(true, null);
    }

    @Override
    public void fetchCharacters(X51AppCozeType type, List<X5GameMsgBean> list, X5GameCharacterIdsModel result, RequestCallback<Boolean> onComplete) {
        // X52 private messages go through sendCharacterMessages. Every other type is saved with
        // saveMessages.
        if (type == X51AppCozeType.X52ACT_Private) {
            dispatcher.sendCharacterMessages(list, result, onComplete);
        } else {
            dispatcher.saveMessages(list, result, onComplete);
        }
    }

    public void fetchCharacters(X51AppCozeType type, List<X5GameMsgBean> list, X5GameCharacterIdsModel result, Callback callback) {
        fetchCharacters(type, list, result, new RequestCallback<Boolean>(context) {
            @Override
            public void onRequestSucc(Boolean saved) {
                if (callback != null) {
                    callback.onMessagesReceived(result == null ? "" : result.getCid(), dbHelper.getPstID(), list);
                }
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                if (callback != null) callback.onFailed(code == null ? "" : code.errorMsg);
            }
        });
    }

    @Override
    public void loadRecommend(int page, int pageSize, RequestCallback<List<GameEventBean>> onComplete) {
        dispatcher.loadAccounts(page, pageSize, onComplete);
    }

    @Override
    public Map<X5ContactUiType, List<ContactSingle>> getContactsByType() {
        // Returns the live map, not a copy.
        return contactUiMap;
    }

    @Override
    public long getCurrentUserId() {
        return activeUserId;
    }

    @Override
    public Map<String, ContactSingle> getSessionMap() {
        // Returns the live map, not a copy.
        return friendsByKey;
    }

    @Override
    public void setGameAccount(X5GameAccountInfo data) {
        // Both copies are set, so getGameAccount returns this object from now on.
        gameAccount = data;
        dbHelper.setX51GameAccountInfo(data);
    }

    @Override
    public void sendCozeImage(X51AppCozeType type, String provider, String source, String caption, boolean isFlag, @Nullable X5SocialMsgInfo callback) {
        // source is sent unchanged as the message content.
        sendCozeCommand(type, provider, source, isFlag, callback);
    }

    /** Pins or unpins the private session. */
    @Override
    public void setDraft(String draft, boolean isFlag, RequestCallback<CozeSetContactStateRes> onComplete) {
        // draft here is the session's user key. It is also sent as the request's name.
        GlobalPlayerId id = dbHelper.parseUserKey(draft);
        boolean anonymous = isAnonymous(id);
        CSCSOpType op = isFlag ? (anonymous ? CSCSOpType.Set_Anonymous_Top : CSCSOpType.Set_Top)
                : (anonymous ? CSCSOpType.Cancel_Anonymous_Top : CSCSOpType.Cancel_Top);
        setContactState(id, op, draft, new RequestCallback<CozeSetContactStateRes>(context) {
            @Override
            public void onRequestSucc(CozeSetContactStateRes res) {
                // Only a success code writes the pinned state to the stored private session,
                // through a new GameNoticeBean that carries just the key.
                if (res != null && res.result == X5AppCozeErrCode.X5CEC_Suc.ordinal()) {
                    GameNoticeBean session = new GameNoticeBean();
                    session.setNickname(draft);
                    dispatcher.sendPrivateMix(isFlag, session, null);
                }
                if (onComplete != null) onComplete.onRequestSucc(res);
            }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) {
                if (onComplete != null) onComplete.onRequestFaild(code);
            }
        });
    }

    /** Pins or mutes a game session ("top" or "mute", 1 to set) and keeps it in the database. */
    @Override
    public void reportCozeEvent(X51AppCozeType type, String module, String event, String data, int uid,
                                com.h3d.x51gameapp.module.social.handler.ResultCallback callback) {
        HashMap<String, Object> reply = new HashMap<>();
        reply.put("code", X5AppCozeErrCode.X5CEC_Suc.ordinal());
        // No request goes to the server. A success reply is built here and passed at once to
        // TopMuteCallback.success, with this manager and the call's arguments.
        new TopMuteCallback(this, data, uid, type, event, module, callback).success(reply);
    }

    @Override
    public void loadPagedRecords(int type, int page, int pageSize, RequestCallback<List<SocialCardInfo>> onComplete) {
        dispatcher.loadSessions(page, pageSize, type, onComplete);
    }

    @Override
    public ArrayList<FriendsListRes.RelationInfo> getPendingItems() {
        return pendingItems;
    }

    @Override
    public ContactSingle findSession(boolean isFlag, long id) {
        // isFlag true searches the Anonymous kind, and false searches the Friend kind.
        return findContact(isFlag ? X5ContactUiType.Anonymous : X5ContactUiType.Friend, id);
    }

    @Override
    public ContactSingle getSessionById(long id, boolean isFlag) {
        return findSession(isFlag, id);
    }

    @Override
    public void acceptRequest(SocialCardInfo data, RequestCallback<Boolean> onComplete) {
        dispatcher.sendSessionMessage(data, onComplete);
    }

    /** The zone of the account. */
    @Override
    public int getPendingCount() {
        return dbHelper.getZoneID();
    }

    @Override
    public boolean isFriend(long id) {
        // Looks only in the Global kind.
        return findContact(X5ContactUiType.Global, id) != null;
    }

    @Override
    public void queryBatch(Collection<GlobalPlayerId> ids, RequestCallback<PlayerListRes> onComplete) {
        ReqPlayerBasicInfo req = new ReqPlayerBasicInfo();
        // The ids are copied into a new list. A null collection makes the copy throw
        // NullPointerException before anything is sent.
        req.playerIds = new ArrayList<>(ids);
        RequestManager.getInstance().sendGameProxyRequestForced(req, onComplete);
    }

    @Override
    public void addContactsCallback(ContactsCallback callback) {
        // Passing null removes every contacts callback. Duplicates are ignored.
        if (callback == null) {
            contactsCallbacks.clear();
        } else if (!contactsCallbacks.contains(callback)) {
            contactsCallbacks.add(callback);
        }
    }

    @Override
    public void clearAll() {
        // Only notifies the chat event callbacks. No cache or stored row changes.
        for (ChatEventCallback callback : new ArrayList<>(chatEventCallbacks)) {
            if (callback != null) callback.onConfirm();
        }
    }

    /** Mutes or unmutes a conversation: a private one through its player's contact state, a group chat by its type. */
    @Override
    public void setUnDisturbStatus(X51AppCozeType type, String session, boolean isDisturb, RequestCallback<CozeSetContactStateRes> onComplete) {
        // The id 0 is passed, so a session that does not parse matches only a contact whose pst id
        // is 0.
        GlobalPlayerId id = findPlayer(session, 0);
        if (id == null) {
            // With no player, the mute is kept for the whole chat type and a success reply is
            // built locally.
            if (isDisturb) mutedTypes.add(type); else mutedTypes.remove(type);
            CozeSetContactStateRes res = new CozeSetContactStateRes();
            res.result = X5AppCozeErrCode.X5CEC_Suc.ordinal();
            if (onComplete != null) onComplete.onRequestSucc(res);
            return;
        }
        boolean anonymous = isAnonymous(id);
        // The anonymous or normal DND op follows the player's status. The name is sent empty.
        setContactState(id, isDisturb ? (anonymous ? CSCSOpType.Set_Anonymous_DND : CSCSOpType.Set_DND)
                : (anonymous ? CSCSOpType.Cancel_Anonymous_DND : CSCSOpType.Cancel_DND), "", onComplete);
    }

    /** Whether the group chat of the type is muted. */
    @Override
    public void queryCozeEnabled(X51AppCozeType type, RequestCallback<Boolean> onComplete) {
        if (onComplete != null) onComplete.onRequestSucc(mutedTypes.contains(type));
    }

    @Override
    public void registerBatchHandler(int key, com.h3d.x51gameapp.module.social.handler.ResultCallback handler) {
        // Unlike registerHandler, this loads nothing and calls nothing back.
        handlers.put(key, handler);
    }

    @Override
    public void loadExtras(int result, RequestCallback<HashMap<String, Object>> onComplete) {
        // Answers with a copy, so the caller cannot change config through it.
        ChatService.postRequestSucceeded(new HashMap<String, Object>(config), onComplete);
    }

    @Override
    public void loadFriends(RequestCallback<List<GameNoticeBean>> onComplete) {
        dispatcher.loadMixList(onComplete);
    }

    @Override
    public void loadEntryList(RequestCallback<EventEntryListMsg> onComplete) {
        // Always answers with a new, empty EventEntryListMsg.
        ChatService.postRequestSucceeded(new EventEntryListMsg(), onComplete);
    }

    /** Whether the chat of the type is muted. */
    @Override
    public void deleteCozeChat(X51AppCozeType type, RequestCallback<Boolean> onComplete) {
        dispatcher.checkStatus(type, onComplete);
    }

    /** Sends a picture of the player's albums: type2 is the photo's id, the message's content in decimal (as ChatService.formatMsgContents reads it). */
    @Override
    public void sendCozeMedia(X51AppCozeType type, String path, String provider, long type2, @Nullable X5SocialMsgInfo callback) {
        sendCozeCommand(type, path, String.valueOf(type2), false, callback);
    }

    @Override
    public ContactSingle getSessionForUser(long id) {
        // Looks only in the Guild kind.
        return findContact(X5ContactUiType.Guild, id);
    }

    /** Asks for the game hall's channels. */
    @Override
    public void loadMore(RequestCallback<CozeFriendListRes> onComplete) {
        // Uses the ChatDetailView module when it is registered. Otherwise Mobile_Error_Data is
        // posted to the callback through ChatService.
        ChatDetailView hall = ModuleManager.getInstance().getModule(ChatDetailView.class);
        if (hall != null) {
            hall.requestCozeConfig(0, onComplete);
        } else {
            postError(onComplete);
        }
    }

    @Override
    public X5GameAccountInfo getGameAccount() {
        // Falls back to dbHelper's copy while no account has been set here.
        return gameAccount != null ? gameAccount : dbHelper.getX51GameAccountInfo();
    }

    @Override
    public void resetState() {
        // Only the fields below reset. config, chatEnabled, playerGuids, lastMessages, the
        // callback lists, handlers, sendResult, token and draft keep their values.
        contactUiMap.clear();
        friendsByKey.clear();
        profiles.clear();
        blacklist.clear();
        pinnedPlayers.clear();
        mutedPlayers.clear();
        mutedTypes.clear();
        pendingRequests.clear();
        // Messages still in flight lose their entries, so their answers update no row. sendResult
        // is still answered.
        sending.clear();
        uiState = new CozeContactsUiRes();
        timerCount = 0;
        anonymousCleanupStarted = false;
    }

    /** Sets the remark of the contact with the user key. */
    @Override
    public void updateAlias(String data, String key, boolean isFlag, RequestCallback<Boolean> onComplete) {
        // data is a pst id in decimal. A non-number or an unknown id changes nothing and answers
        // false.
        ContactSingle contact = null;
        try {
            contact = findContact(Long.parseLong(data));
        } catch (NumberFormatException ignored) {
        }
        if (contact != null) {
            // Sets remark, which is a different field from the markName used by queryContact and
            // formatName.
            contact.remark = key;
        }
        ChatService.postRequestSucceeded(contact != null, onComplete);
    }

    @Override
    public void loadGroups(int index, int pageSize, RequestCallback<List<SocialRoomBean>> onComplete) {
        dispatcher.loadGameSessions(index, pageSize, onComplete);
    }

    @Override
    public int getContactLimit(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType type) {
        // The number of loaded contacts of the kind, 0 when it was never loaded.
        return countContacts(type);
    }

    @Override
    public ContactSingle getSessionByName(String id) {
        // Looks up the exact key form only.
        return id == null ? null : friendsByKey.get(id);
    }

    @Override
    public CozeContactsUiRes getUiState() {
        return uiState;
    }

    /** Deletes the session of the type. */
    @Override
    public void requestCozeReply(X51AppCozeType type, String module, RequestCallback<CozeSetContactStateRes> onComplete) {
        dispatcher.checkRecord(type, module, onComplete);
    }

    @Override
    public void setRemark(boolean clear, GameNoticeBean provider, RequestCallback<Boolean> onComplete) {
        // clear set to true unpins, because sendPrivateMix gets !clear.
        dispatcher.sendPrivateMix(!clear, provider, onComplete);
    }

    @Override
    public void unregisterHandler(com.h3d.x51gameapp.module.social.handler.ResultCallback handler) {
        // Collection.remove takes out just one entry holding the handler, even when several keys
        // hold it.
        handlers.values().remove(handler);
    }

    @Override
    public HashMap<String, X5X51RoleOnlineModel> getRoleOnlineMap() {
        return roleOnlineMap;
    }

    @Override
    public void saveMsgs(List<CozeMsgItem> list, RequestCallback<Boolean> onComplete) {
        dispatcher.subscribeChannels(list, onComplete);
    }

    @Override
    public void saveGameMsgs(List<X5GameMsgBean> list, RequestCallback<Boolean> onComplete) {
        dispatcher.sendMessages(list, onComplete);
    }

    @Override
    public void loadContactsUi(X5ContactUiType type, RequestCallback<CozeContactsUiRes> onComplete) {
        requestContactsUi(type.toValue(), onComplete);
    }

    @Override
    public X5FriendType getContactFriendType(X5ContactUiType type, GlobalPlayerId key) {
        // Any contact of the kind counts as a friend. A missing player or a null key counts as a
        // together player.
        return key != null && findContact(type, key.pstid) != null ? X5FriendType.FT_Friend : X5FriendType.FT_TogetherPlayer;
    }

    @Override
    public boolean isModuleEnabled(X5AppPocketCozeChatUIInfo.ModuleType module) {
        // MT_Guild maps to the guild chat, and every other module type to the small group chat. A
        // type never set counts as enabled.
        X51AppCozeType type = module == X5AppPocketCozeChatUIInfo.ModuleType.MT_Guild
                ? X51AppCozeType.X51ACT_Guild : X51AppCozeType.X51ACT_SmallGroup;
        Boolean enabled = chatEnabled.get(type);
        return enabled == null || enabled;
    }

    @Override
    public void sendCozeFile(X51AppCozeType type, String path, String provider, com.h3d.x51gameapp.module.social.handler.ResultCallback onComplete) {
        // path is sent as the content. onComplete gets the path as soon as the send starts.
        sendCozeCommand(type, provider, path, false, null);
        if (onComplete != null) onComplete.getCallBackSuccess(path);
    }

    @Override
    public void sendCozeMessage(X51AppCozeType type, String session, String voiceId, String length, String text, @Nullable X5SocialMsgInfo callback) {
        // Example: "v1", "3", "hi" gives VOICE_MARK + "v1$3$hi$", ending in a $ that the
        // sendCozeRequest form does not have.
        sendCozeCommand(type, session, MessageTags.VOICE_MARK + voiceId + "$" + length + "$" + text + "$", false, callback);
    }

    @Override
    public void sendCozeRichText(X51AppCozeType type, String text, String params, String provider, String source, @Nullable X5SocialMsgInfo callback) {
        // params is the session key, and only text follows the rich text mark.
        sendCozeCommand(type, params, MessageTags.RICH_TEXT_MARK + text, false, callback);
    }

    @Override
    public X5AppPocketCozeChatUIInfo.ChatItem getCozeChatItem(int index) {
        // Returns null when there is no info, no item list, or the index is outside 0 to size
        // minus 1.
        if (chatUiInfo == null || chatUiInfo.chatItems == null || index < 0 || index >= chatUiInfo.chatItems.size()) {
            return null;
        }
        return chatUiInfo.chatItems.get(index);
    }

    @Override
    public ContactSingle getSessionWithOptions(long id, boolean isFlag, boolean query) {
        // Searches the one kind first. query allows a search of all contacts when that finds
        // nothing.
        ContactSingle contact = findSession(isFlag, id);
        if (contact == null && query) {
            contact = findContact(id);
        }
        return contact;
    }

    @Override
    public ContactSingle getSessionByUser(long id) {
        // Looks only in the Card kind.
        return findContact(X5ContactUiType.Card, id);
    }

    /** Asks the Flutter side for the community users with the given "ids"; answers its whole reply. */
    @Override
    public void sendRawRequest(HashMap<String, Object> data, com.h3d.x51gameapp.module.social.handler.ResultCallback onComplete) {
        // Both error and notImplemented end as the same failure, without details.
        FlutterChannelHandler.getInstance().callFlutter(FlutterChannelHandler.REQUEST_MSG_USER_INFO, data, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {
                if (onComplete != null) onComplete.getCallBackSuccess(result);
            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                if (onComplete != null) onComplete.getCallBackFailure();
            }

            @Override
            public void notImplemented() {
                if (onComplete != null) onComplete.getCallBackFailure();
            }
        });
    }

    /** The same request; answers the reply's data when its code is success. */
    public void sendRawRequest(HashMap<String, Object> data, ResultCallback onComplete) {
        sendRawRequest(data, new com.h3d.x51gameapp.module.social.handler.ResultCallback() {
            @Override
            public void getCallBackSuccess(Object result) {
                // A reply that is not a Map is read as an empty one, so it ends in onError with
                // Mobile_Error_Data and the text "null".
                Map<String, Object> reply = result instanceof Map ? (Map<String, Object>) result : new HashMap<>();
                Object code = reply.get("code");
                // data must be a HashMap. Any other Map type falls to the error branch even when
                // the code is success.
                if (code instanceof Integer && (int) code == X5ChatRequestCode.REQUEST_CODE_SUCCESS.getValue()
                        && reply.get("data") instanceof HashMap) {
                    onComplete.onSuccess((HashMap<String, Object>) reply.get("data"));
                } else {
                    onComplete.onError(code instanceof Integer ? (int) code : X5MobileErrorCode.Mobile_Error_Data.ordinal(), String.valueOf(reply.get("msg")));
                }
            }

            @Override
            public void getCallBackFailure() {
                onComplete.onError(X5MobileErrorCode.Mobile_Error_Data.ordinal(), "no answer from Flutter");
            }
        });
    }

    @Override
    public String getGameName() {
        X5GameAccountInfo account = getGameAccount();
        // "" when there is no account from either source.
        return account == null ? "" : account.getNick_name();
    }

    /** Opens a chat of the type with the session and answers its unread count. */
    @Override
    public void createCozeChat(X51AppCozeType type, String params, RequestCallback<Long> onComplete) {
        // The same query countUnread uses for each group chat's count.
        dispatcher.queryTimestamp(type, params, onComplete);
    }

    @Override
    public String getSessionTitle(long id, boolean isFlag) {
        return getDisplayName(id, isFlag);
    }

    @Override
    public String getDisplayName(long id, boolean isFlag) {
        // isFlag true searches every contact, and false searches only the Friend kind. "" when
        // none matches.
        ContactSingle contact = isFlag ? findContact(id) : findSession(false, id);
        return contact == null ? "" : contact.getDisplayName();
    }

    @Override
    public PlayerInfoData getProfile(long id) {
        // Holds only official accounts' profiles taken from contacts replies. Other players give
        // null.
        return profiles.get(id);
    }

    @Override
    public boolean isLoggedIn() {
        return dbHelper.getPlayerID() != null;
    }

    @Override
    public void removeFriend(long id) {
        // Removes the player only from memory. No request goes to the server.
        removeUser(id);
    }

    @Override
    public void applyFilter(boolean isFlag, boolean isFlag2, ArrayList<FriendsListRes.RelationInfo> list) {
        // The selection is replaced as a whole. Reload callbacks are told only when isFlag2 is
        // set.
        selectedItems.clear();
        if (list != null) selectedItems.addAll(list);
        if (isFlag2) notifyReload();
    }

    /** The text with the contacts' remark names in place of their nick names. */
    @Override
    public String formatName(String value) {
        if (value == null) return "";
        String result = value;
        // Replaces every occurrence, inside longer words too, in friendsByKey order. Example: nick
        // "Ann" with markName "Sis" turns "Ann said hi" into "Sis said hi".
        for (ContactSingle contact : friendsByKey.values()) {
            if (!TextUtils.isEmpty(contact.nick) && !TextUtils.isEmpty(contact.markName)) {
                result = result.replace(contact.nick, contact.markName);
            }
        }
        return result;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public CozeChatUiInfoRes getCozeUiInfo() {
        return cozeUiInfo;
    }

    @Override
    public X5DbHelper getDbHelper() {
        return dbHelper;
    }

    /** Whether the player's session is pinned. */
    @Override
    public boolean isDuplicate(GlobalPlayerId id) {
        return id != null && pinnedPlayers.contains(id.pstid);
    }
}
