/*
 * Declares the social chat manager used for contacts, friends, sessions, messages and the Coze
 * chat features selected by X51AppCozeType. Most network-style operations return nothing and
 * report through a callback parameter. That callback is a RequestCallback carrying a typed result,
 * a ResultCallback, a ContactFetchCallback or a Flutter MethodChannel.Result, so callers act
 * inside the callback, not after the call. Listener objects attach through add and remove methods.
 * Synchronous getters expose held state such as the session map, the game account, the token and
 * the database helper.
 */
package app.social.chat;

import androidx.annotation.Nullable;

import app.request.RequestCallback;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.common.bean.X5X51RoleOnlineModel;
import com.h3d.x51gameapp.module.social.bean.ContactGroupBean;
import com.h3d.x51gameapp.module.social.bean.GameEventBean;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;
import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.bean.SocialRoomBean;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean;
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
import com.h3d.x51gameapp.module.social.event.ServerInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppPocketCozeChatUIInfo;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType;
import com.h3d.x51gameapp.module.social.event.X5FriendType;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.handler.ResultCallback;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CozeChatManager {

    public void handleResult(boolean isSuccess, GlobalPlayerId id);

    public void removeUser(long id);

    public void markRead(GlobalPlayerId id, boolean clear);

    public void applyConfig(HashMap<String, String> result);

    public void refresh();

    public void cancelRequest(GlobalPlayerId id);

    /**
     * Accepts a list of any SocialPostInfo subtype. The caller learns the outcome only from the
     * Boolean passed to onComplete.
     */
    public void sendList(X51AppCozeType type, String provider, List<? extends SocialPostInfo> list, RequestCallback<Boolean> onComplete);

    public void updateCozeStatus(X51AppCozeType type, String key, String moduleId, boolean isFlag);

    public void saveDraft(String draft);

    public void sendCozeRequest(X51AppCozeType type, String provider, String requestId, long uid, long targetId, int msgId, int count, long toId, @Nullable X5SocialMsgInfo body, ContactFetchCallback onComplete);

    /**
     * Rows arrive as maps from String keys to Object values. The outcome goes to a ResultCallback
     * rather than a typed RequestCallback.
     */
    public void batchUpdate(List<Map<String, Object>> data,int whereType, boolean deleteType, ResultCallback onComplete);
    /**
     * The String argument is named vaule. The permission answer arrives as a Boolean in
     * onComplete.
     */
    public void checkPermission(X51AppCozeType type, String vaule, RequestCallback<Boolean> onComplete);

    /**
     * Voice and text sends have the same shape: a target id, an isHigh flag, a clearText string
     * and a CozeSetContactStateRes reply.
     */
    public void sendVoiceAsync(String media, long targetId, boolean isHigh, String clearText, RequestCallback<CozeSetContactStateRes> onComplete);
    public void sendTextAsync(String text, long targetId, boolean isHigh, String clearText, RequestCallback<CozeSetContactStateRes> onComplete);

    public void dispatchResult(Object msgInfo, boolean status, ResultCallback onComplete);

    public boolean isBlocked(long id);

    public int getMaxCount();

    /**
     * setMuted and checkAvailable both take a GameNoticeBean named provider and reply with
     * CozeSetContactStateRes.
     */
    public void setMuted(GameNoticeBean provider, boolean isFlag, RequestCallback<CozeSetContactStateRes> onComplete);

    public void checkAvailable(GameNoticeBean provider, RequestCallback<CozeSetContactStateRes> onComplete);

    public void setActiveUser(long updateTime);

    public void setCozeLimit(X51AppCozeType type, String data, int pageSize, RequestCallback<Boolean> onComplete);

    /**
     * Like canSend and isDuplicate, answers for a GlobalPlayerId by return value instead of a
     * callback.
     */
    public boolean isRequestPending(GlobalPlayerId id);

    public void loadBlacklist(RequestCallback<List<SocialKeyBean>> onComplete);

    public X5AppPocketCozeChatUIInfo getChatUiInfo();

    public int getUnreadCount();

    public ContactSingle getOrCreateSession(long id);

    public void blockUsers(List<SocialRoomBean> list, RequestCallback<Boolean> onComplete);

    public void deleteMessages(X51AppCozeType type, List<String> msgIds, RequestCallback<CozeSetContactStateRes> onComplete);

    public void sendBatch(List<GameEventBean> list, ResultCallback onComplete);

    /**
     * Returns a concrete ArrayList of RelationInfo, the same type that applyFilter takes and
     * getPendingItems returns.
     */
    public ArrayList<FriendsListRes.RelationInfo> getSelectedItems();

    public void queryContact(String key, String query, RequestCallback<CozeSetContactStateRes> onComplete);

    public void inviteMembers(GameNoticeBean provider, List<GameNoticeBean> selected, RequestCallback<CozeSetContactStateRes> onComplete);

    public void queryCozeStatus(X51AppCozeType type, String params, RequestCallback<Boolean> onComplete);

    public void clearDraft();

    public void queryStatus(List<GameNoticeBean> list, RequestCallback<ContactGroupBean> onComplete);

    public void sendCozeCommand(X51AppCozeType type, String params, String id, boolean body, @Nullable X5SocialMsgInfo callback);

    public void checkRelation(GameNoticeBean provider, RequestCallback<Boolean> onComplete);

    /**
     * Pair with removeReloadCallback, which takes the same ReloadCallback type.
     */
    public void addReloadCallback(ReloadCallback callback);

    public void loadFriendList(int page, int pageSize, RequestCallback<List<SocialCardInfo>> onComplete);

    public boolean canSend(GlobalPlayerId id);

    public void removeReloadCallback(ReloadCallback callback);

    public ServerInfo getChatConfig();

    public String getRelationKey(GlobalPlayerId owner);

    public String getRequestTag(GlobalPlayerId player);

    /**
     * Two adjacent booleans, isTopType then isMax, in the same order as getRetryCount. Swapping
     * them still compiles.
     */
    public int getBadgeCount(boolean isTopType, boolean isMax);
    public int getRetryCount(boolean isTopType, boolean isMax);

    public void updateGroupMembers(List<GameEventBean> stateVos, RequestCallback<Boolean> onComplete);

    public String resolveAvatar(String key);

    public void sendToGroup(List<SocialRoomBean> list, ResultCallback onComplete);

    public void deleteFriends(List<SocialPostInfo> list, RequestCallback<Boolean> onComplete);

    /**
     * The caller's RequestCallback type fixes T. Because generics are erased, elements of another
     * SocialPostInfo subtype fail with a ClassCastException only when the caller reads them.
     */
    public <T extends SocialPostInfo> void loadPagedList(X51AppCozeType type, String params, int page, int size, boolean isWrap, RequestCallback<List<T>> onComplete);

    /**
     * Same typing rule as loadPagedList, with a size but no page number.
     */
    public <T extends SocialPostInfo> void loadRecentList(X51AppCozeType type, String params, int size, boolean isWrap, RequestCallback<List<T>> onComplete);

    public boolean isReady();

    public void removeCallback(ChatEventCallback callback);

    public boolean hasNewMessage();

    public void setCozeEnabled(X51AppCozeType type, boolean isFlag, RequestCallback<Boolean> onComplete);

    /**
     * Delivers CozeMsgItem records, the same type that saveMsgs takes.
     */
    public void loadMsgList(RequestCallback<List<CozeMsgItem>> onComplete);

    public void sendCozeQuery(X51AppCozeType type, String uid, String provider, ResultCallback onComplete);

    /**
     * A MethodChannel.Result may be answered only once, so exactly one of success, error or
     * notImplemented must be called on it.
     */
    public void addNetworkCallback(MethodChannel.Result onComplete);

    public long getLastSyncTime();

    public void reportUser(X51AppCozeType type, long uid, RequestCallback<Boolean> onComplete);

    public X5FriendType getFriendType(GlobalPlayerId key);

    public void setChatConfig(ServerInfo serverInfo);

    public void resetCache();

    /**
     * Handlers register under an int key here and in registerBatchHandler. unregisterHandler takes
     * only the handler object.
     */
    public void registerHandler(int srv, ResultCallback handler);

    /**
     * Pair with removeCallback. Both take a ChatEventCallback.
     */
    public void addCallback(ChatEventCallback callback);

    public void syncProfiles(List<GameNoticeBean> data, RequestCallback<Boolean> onComplete);

    public void loadCozeList(X51AppCozeType type, String provider, int page, int size, RequestCallback<List<SocialPostInfo>> onComplete);
    /**
     * Unlike deleteCozeChat, takes a String id and reports no outcome.
     */
    public void deleteChatById(String id);

    public long getGlobalLoverId();

    public void setToken(String token);

    public void reset();

    /**
     * Takes module as a String, extra and data as long, uid and msgId as int, and toId as long.
     * Adjacent values of one type can be swapped without a compile error.
     */
    public void sendCozeAction(X51AppCozeType type, String module, long extra, long data, int uid, int msgId, long toId, ContactFetchCallback onComplete);

    public void fetchCharacters(X51AppCozeType type, List<X5GameMsgBean> list, X5GameCharacterIdsModel result, RequestCallback<Boolean> onComplete);

    public void loadRecommend(int page, int pageSize, RequestCallback<List<GameEventBean>> onComplete);

    /**
     * The keys are the same X5ContactUiType values that getContactLimit, loadContactsUi and
     * getContactFriendType take.
     */
    public Map<X5ContactUiType, List<ContactSingle>> getContactsByType();

    public long getCurrentUserId();

    /**
     * Keyed by String, like the argument of getSessionByName.
     */
    public Map<String, ContactSingle> getSessionMap();

    public void setGameAccount(X5GameAccountInfo data);

    public void sendCozeImage(X51AppCozeType type, String provider, String source, String caption, boolean isFlag, @Nullable X5SocialMsgInfo callback);

    public void setDraft(String draft, boolean isFlag, RequestCallback<CozeSetContactStateRes> onComplete);

    public void reportCozeEvent(X51AppCozeType type, String module, String event, String data, int uid, ResultCallback callback);

    public void loadPagedRecords(int type, int page, int pageSize, RequestCallback<List<SocialCardInfo>> onComplete);

    public ArrayList<FriendsListRes.RelationInfo> getPendingItems();

    /**
     * Takes the boolean before the id, the reverse of getSessionById. Because the types differ, a
     * swapped call fails to compile.
     */
    public ContactSingle findSession(boolean isFlag, long id);

    public ContactSingle getSessionById(long id, boolean isFlag);

    public void acceptRequest(SocialCardInfo data, RequestCallback<Boolean> onComplete);

    public int getPendingCount();

    public boolean isFriend(long id);

    /**
     * Accepts any Collection of GlobalPlayerId, not only a List. The reply is a PlayerListRes.
     */
    public void queryBatch(Collection<GlobalPlayerId> ids, RequestCallback<PlayerListRes> onComplete);

    public void addContactsCallback(ContactsCallback callback);

    public void clearAll();

    public void setUnDisturbStatus(X51AppCozeType type, String session, boolean isDisturb, RequestCallback<CozeSetContactStateRes> onComplete);

    public void queryCozeEnabled(X51AppCozeType type, RequestCallback<Boolean> onComplete);

    public void registerBatchHandler(int key, ResultCallback handler);

    public void loadExtras(int result, RequestCallback<HashMap<String, Object>> onComplete);

    public void loadFriends(RequestCallback<List<GameNoticeBean>> onComplete);

    public void loadEntryList(RequestCallback<EventEntryListMsg> onComplete);

    public void deleteCozeChat(X51AppCozeType type, RequestCallback<Boolean> onComplete);

    public void sendCozeMedia(X51AppCozeType type, String path, String provider, long type2, @Nullable X5SocialMsgInfo callback);

    public ContactSingle getSessionForUser(long id);

    public void loadMore(RequestCallback<CozeFriendListRes> onComplete);

    public X5GameAccountInfo getGameAccount();

    public void resetState();

    public void updateAlias(String data, String key, boolean isFlag, RequestCallback<Boolean> onComplete);

    public void loadGroups(int index, int pageSize, RequestCallback<List<SocialRoomBean>> onComplete);

    public int getContactLimit(X5CEventX51AppPocketReqCozeContactsUI.X5ContactUiType type);

    public ContactSingle getSessionByName(String id);

    public CozeContactsUiRes getUiState();

    public void requestCozeReply(X51AppCozeType type, String module, RequestCallback<CozeSetContactStateRes> onComplete);

    public void setRemark(boolean clear, GameNoticeBean provider, RequestCallback<Boolean> onComplete);

    public void unregisterHandler(ResultCallback handler);

    public HashMap<String, X5X51RoleOnlineModel> getRoleOnlineMap();

    /**
     * Takes CozeMsgItem records, whose SocialRoomInfo accessors are backed by only a few fields.
     */
    public void saveMsgs(List<CozeMsgItem> list, RequestCallback<Boolean> onComplete);

    public void saveGameMsgs(List<X5GameMsgBean> list, RequestCallback<Boolean> onComplete);

    public void loadContactsUi(X5ContactUiType type, RequestCallback<CozeContactsUiRes> onComplete);

    public X5FriendType getContactFriendType(X5ContactUiType type, GlobalPlayerId key);

    public boolean isModuleEnabled(X5AppPocketCozeChatUIInfo.ModuleType module);

    public void sendCozeFile(X51AppCozeType type, String path, String provider, ResultCallback onComplete);

    public void sendCozeMessage(X51AppCozeType type, String session, String voiceId, String length, String text, @Nullable X5SocialMsgInfo callback);

    public void sendCozeRichText(X51AppCozeType type, String text, String params, String provider, String source, @Nullable X5SocialMsgInfo callback);

    public X5AppPocketCozeChatUIInfo.ChatItem getCozeChatItem(int index);
    /**
     * isFlag and query are adjacent booleans, so swapping them compiles silently. The id comes
     * first, as in getSessionById.
     */
    public ContactSingle getSessionWithOptions(long id, boolean isFlag, boolean query);

    public ContactSingle getSessionByUser(long id);

    public void sendRawRequest(HashMap<String, Object> data, ResultCallback onComplete);

    public String getGameName();

    /**
     * Reports a Long through onComplete rather than a Boolean.
     */
    public void createCozeChat(X51AppCozeType type, String params, RequestCallback<Long> onComplete);

    /**
     * getSessionTitle and getDisplayName share the (long, boolean) parameters and return a String
     * directly.
     */
    public String getSessionTitle(long id, boolean isFlag);

    public String getDisplayName(long id, boolean isFlag);

    public PlayerInfoData getProfile(long id);

    public boolean isLoggedIn();

    public void removeFriend(long id);

    /**
     * isFlag and isFlag2 are adjacent booleans. The list is a mutable ArrayList of RelationInfo.
     */
    public void applyFilter(boolean isFlag, boolean isFlag2, ArrayList<FriendsListRes.RelationInfo> list);

    public String formatName(String value);

    public String getToken();

    public CozeChatUiInfoRes getCozeUiInfo();

    public X5DbHelper getDbHelper();

    public boolean isDuplicate(GlobalPlayerId id);
}
