/*
 * Routes social-chat storage and query requests to per-type message handlers and reports each
 * result to a RequestCallback through ChatService. Handlers are kept in a list, and getHandler
 * picks one by an integer type, which is an X51AppCozeType ordinal; on messages that value is what
 * getLikeCount returns. Writes mostly run on workExecutor and reads on queryExecutor, two
 * single-thread executors, so tasks on one executor keep their submission order while the two
 * queues can interleave. System-message requests go to the separate sessionHandler instead of the
 * list. Incoming and outgoing messages pass through receiveMessage or sendMessage, which fill in
 * sender fields and then hand off to dispatchMessage, which saves them on the work thread.
 */
package app.social.chat;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.backstack.SingletonUISwitcher;
import app.chat2.ChatService;
import app.request.RequestCallback;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.social.bean.GameEventBean;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;
import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.bean.SocialRoomBean;
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.event.CozeSetContactStateRes;
import com.h3d.x51gameapp.module.social.event.FriendsListRes;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.handler.ChannelSessionHandler;
import com.h3d.x51gameapp.module.social.handler.ChatSessionHandler;
import com.h3d.x51gameapp.module.social.handler.MessageHandler;
import com.h3d.x51gameapp.module.social.handler.MessageTags;
import com.h3d.x51gameapp.module.social.handler.MobileChatSessionHandler;
import com.h3d.x51gameapp.module.social.handler.PrivateMessageHandler;
import com.h3d.x51gameapp.module.social.handler.SystemMessageHandler;
import com.h3d.x51gameapp.module.social.handler.TopSessionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SocialRequestDispatcher {

    /**
     * Runs most writing tasks one at a time in submission order. A task passed to submit() keeps
     * any thrown exception inside the Future it returns, and every caller here discards that
     * Future, so the exception is neither printed nor reported.
     */
    public final ExecutorService workExecutor = Executors.newSingleThreadExecutor();
    /**
     * Runs read tasks one at a time on its own thread. Because it is separate from workExecutor, a
     * read queued just after a write may finish before that write has been applied. setFlag is
     * also queued here.
     */
    public final ExecutorService queryExecutor = Executors.newSingleThreadExecutor();
    public final X5DbHelper dbHelper;
    public final ChatContactsManager repository;
    /**
     * getHandler scans this list in insertion order, so when two handlers accept the same type,
     * the one registered first wins. Register handlers before requests are submitted: worker
     * threads iterate this ArrayList, and adding to it at the same time can throw
     * ConcurrentModificationException.
     */
    public final List<MessageHandler<? extends SocialPostInfo>> handlers = new ArrayList<>();
    /**
     * Handles system messages and is not part of the handlers list. It stays null until
     * setSessionHandler is called; while it is null, the system-message methods report
     * Mobile_Error_Data and cacheSessions does nothing. Tasks read this field when they run, not
     * when they are submitted.
     */
    public SystemMessageHandler sessionHandler = null;

    /**
     * Only stores the two collaborators; handlers and sessionHandler have to be registered
     * afterwards before any request can find them.
     */
    public SocialRequestDispatcher(ChatContactsManager repository, X5DbHelper db) {
        this.dbHelper = db;
        this.repository = repository;
    }

    /**
     * 获取指定类型的处理器。
     * 如果没有找到，返回 null。
     */
    public final MessageHandler<? extends SocialPostInfo> getHandler(int cozeType) {
        // 如果为匿名私信，则使用实名私聊的处理器
        if (cozeType == X51AppCozeType.X51ACT_AnonymousPrivate.ordinal())
            cozeType = X51AppCozeType.X51ACT_Private.ordinal();
        // Asks each handler in turn whether it accepts the type and returns the first that does.
        // For example, an AnonymousPrivate ordinal has already been rewritten to the Private
        // ordinal, so it reaches the same handler as real-name private chat.
        for (MessageHandler<? extends SocialPostInfo> handler : handlers) {
            // registerHandler never adds null, but the list is public, so null entries are skipped
            // here.
            if (handler == null) continue;
            if (handler.isPrivateType(cozeType)) {
                return handler;
            }
        }
        // Callers treat null as "no handler": most report Mobile_Error_Data to their callback, and
        // dispatchMessage drops the message.
        return null;
    }

    public void registerHandler(MessageHandler<? extends SocialPostInfo> handler) {
        // Null is ignored. Duplicates are not checked, so registering the same handler twice only
        // adds a second entry that getHandler never reaches.
        if (handler == null) return;
        handlers.add(handler);
    }

    public void setSessionHandler(SystemMessageHandler handler) {
        // Replaces any earlier system-message handler; passing null switches the system-message
        // methods back to their failure path.
        this.sessionHandler = handler;
    }

    /**
     * Handles an incoming message: it decides whether the message is the local user's own, may
     * play a new-message sound, and then saves it through dispatchMessage with isSend false and an
     * empty extra. A null info or empty content is dropped without any callback.
     */
    public void receiveMessage(SocialPostInfo info, Context context, FriendsListRes.PlayerRef character) {
        if (info == null) return;
        if (TextUtils.isEmpty(info.getContent())) return;
        boolean isAdmin = false;
        // A null sender key, or one equal to the local key from generateUserKey, marks the message
        // as the user's own (isAdmin). Such messages skip all of the sound and repository logic
        // below.
        if (info.getAvatarUrl() == null || info.getAvatarUrl().equals(dbHelper.generateUserKey()))
            isAdmin = true;
        if (!isAdmin) {
            // getLikeCount carries the type ordinal here. For real-name and anonymous private
            // chats, the sound plays when repository.canSend returns false for the sender key
            // parsed from getAvatarUrl.
            if (info.getLikeCount() == X51AppCozeType.X51ACT_Private.ordinal() ||
                    info.getLikeCount() == X51AppCozeType.X51ACT_AnonymousPrivate.ordinal()) {
                if (!repository.canSend(dbHelper.parseUserKey(info.getAvatarUrl())))
                    ChatMediaPlayManager.getInstance(SingletonUISwitcher.getInstance().getBaseActivity()).playNewMessageSound();
            }
            // This callback is built for every message that is not the user's own, but it is only
            // passed to deleteCozeChat for non-private types. It plays the sound when the
            // repository answers false.
            RequestCallback callback = new RequestCallback<Boolean>(null) {
                @Override
                public void onRequestSucc(Boolean o) {
                    if (!o)
                        ChatMediaPlayManager.getInstance(SingletonUISwitcher.getInstance().getBaseActivity()).playNewMessageSound();
                }
            };
            // Every other type is converted back to the enum with X51AppCozeType.toValue and
            // handed to repository.deleteCozeChat. The sound decision then happens later in the
            // callback, while dispatchMessage below runs immediately without waiting for it.
            if (info.getLikeCount() != X51AppCozeType.X51ACT_Private.ordinal() &&
                    info.getLikeCount() != X51AppCozeType.X51ACT_AnonymousPrivate.ordinal())
                repository.deleteCozeChat(X51AppCozeType.toValue(info.getLikeCount()), callback);
        }
        // isAdmin and player go unchanged to the handler's saveMessage, and player may be null.
        dispatchMessage(info, false, character, isAdmin, "");
    }
    /**
     * 更新系统消息
     */
    public void sendSessionMessage(SocialCardInfo content, RequestCallback<Boolean> callback) {
        // The null check runs on the worker, so a handler set before this task starts is used.
        // updateSystemMessage's boolean, false included, is reported as a success; only a missing
        // handler produces Mobile_Error_Data.
        Runnable sendMsgRunnable = () -> {
            if (sessionHandler == null) {
                ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                return;
            }
            boolean ret = sessionHandler.updateSystemMessage(content);
            ChatService.postRequestSucceeded(ret, callback);
        };
        workExecutor.submit(sendMsgRunnable);
    }

    /**
     * Prepares an outgoing message by filling in sender details, then dispatches it with isSend
     * true, no player, isAdmin true and the given extra. A null info or empty content returns
     * silently.
     */
    public void sendMessage(SocialPostInfo info, String extra) {
        if (info == null) return;
        if (TextUtils.isEmpty(info.getContent())) return;
        // The mobile and X52 private types take their sender data from the matching game account
        // instead of from the app profile.
        if (info.getLikeCount() == X51AppCozeType.X5MOBILE_Private.ordinal() ||
                info.getLikeCount() == X51AppCozeType.X52ACT_Private.ordinal()) {
            X5GameAccountInfo accountInfo;
            if (info.getLikeCount() == X51AppCozeType.X5MOBILE_Private.ordinal()) {
                accountInfo = dbHelper.getX5MobileAccountInfo();
                // avatarUrl holds the sender key. Here it is the account-specific key, and
                // dispatchMessage later sets userName to the same kind of key.
                info.setAvatarUrl(dbHelper.generateX5MobileUserKey());
            } else {
                accountInfo = dbHelper.getX52GameAccountInfo();
                info.setAvatarUrl(dbHelper.generateX52UserKey());
            }
            // Each account field is copied only when it is non-empty, so blank values leave
            // whatever the message already holds.
            if (!TextUtils.isEmpty(accountInfo.getNick_name()))
                info.setCover(accountInfo.getNick_name());
            if (!TextUtils.isEmpty(accountInfo.getSex()))
                info.setCommentCount(Integer.valueOf(accountInfo.getSex()));
            if (!TextUtils.isEmpty(accountInfo.getLevel()))
                info.setLevel(Integer.valueOf(accountInfo.getLevel()));
            if (!TextUtils.isEmpty(accountInfo.getCon_icon()))
                info.setSummary(accountInfo.getCon_icon());
        } else if (info.getLikeCount() == X51AppCozeType.X52ACT_Private.ordinal()) {
            info.setAvatarUrl(dbHelper.generateX52UserKey());
        } else {
            // For the remaining types, a message whose status ordinal equals READ or SENDING is
            // not dispatched at all.
            if (info.getStatus() == X5ChatStatus.READ.ordinal()) return;
            if (info.getStatus() == X5ChatStatus.SENDING.ordinal()) return;
            // Stranger-limit and common-hint messages are dispatched without the local profile
            // fields, so they keep the sender data they already carry.
            if (!MessageTags.isStrangerLimitMessage(info.getContent()) &&
                    !MessageTags.isCommonHintMessage(info.getContent())) {
                // Fills in the sender key, nickname, portrait ID, sex and level from dbHelper's
                // current profile, stored in the avatarUrl, cover, favoriteCount, commentCount and
                // level fields.
                info.setAvatarUrl(dbHelper.generateUserKey());
                info.setCover(dbHelper.getNickName());
                info.setFavoriteCount(dbHelper.getPortraitID());
                info.setCommentCount(dbHelper.getSex());
                info.setLevel(dbHelper.getLevel());
            }
        }
        // extra reaches saveMessage as its final content argument.
        dispatchMessage(info, true, null, true, extra);
    }

    /**
     * 保存手机私聊会话列表
     */
    public void updateContacts(List<GameEventBean> messageList, RequestCallback<Boolean> callback) {
        Runnable sendMsgRunnable = () -> {
            // The cast assumes the first handler that accepts X5MOBILE_Private is a
            // MobileChatSessionHandler. If it is not, the ClassCastException stays in the
            // discarded Future and the callback is never called.
            MobileChatSessionHandler typedHander = (MobileChatSessionHandler) getHandler(X51AppCozeType.X5MOBILE_Private.ordinal());
            if (typedHander == null) {
                ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                return;
            }
            boolean ret = typedHander.saveSessions(messageList);
            ChatService.postRequestSucceeded(ret, callback);
        };
        workExecutor.submit(sendMsgRunnable);
    }


    /**
     * 保存频道订阅列表
     */
    public void subscribeChannels(List<CozeMsgItem> messageList, RequestCallback<Boolean> callback) {
        Runnable sendMsgRunnable = () -> {
            // The lookup uses the X5CHANNEL_SUBSCRIBE type. replaceAll's boolean is sent as a
            // success, so a false return does not reach the caller as an error.
            ChannelSessionHandler typedHander = (ChannelSessionHandler) getHandler(X51AppCozeType.X5CHANNEL_SUBSCRIBE.ordinal());
            if (typedHander == null) {
                ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                return;
            }
            boolean ret = typedHander.replaceAll(messageList);
            ChatService.postRequestSucceeded(ret, callback);
        };
        workExecutor.submit(sendMsgRunnable);
    }

    /**
     * 查询指定类型处理器的状态
     */
    public void checkStatus(X51AppCozeType cozeType, RequestCallback<Boolean> callback) {
        Runnable checkStatusRunnable = new Runnable() {
            @Override
            public void run() {
                // A null cozeType becomes -100, which no enum ordinal can equal because ordinals
                // start at 0. The lookup then succeeds only if some handler's isPrivateType
                // accepts -100; otherwise the callback gets Mobile_Error_Data. The same mapping
                // repeats in the methods below.
                int type = cozeType == null ? -100 : cozeType.ordinal();
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(type);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                boolean ret = typedHander.checkStatus();
                ChatService.postRequestSucceeded(ret, callback);
            }
        };
        // Queued on queryExecutor, so it is ordered only against other reads and not against
        // pending writes.
        queryExecutor.submit(checkStatusRunnable);
    }

    /**
     * 添加
     */
    public void saveMessages(List<X5GameMsgBean> messageList, X5GameCharacterIdsModel model, RequestCallback<Boolean> callback) {
        // A null or empty list is answered synchronously on the caller's thread with a false
        // success, before any handler lookup.
        if (messageList == null || messageList.isEmpty()) {
            ChatService.postRequestSucceeded(false, callback);
            return;
        }
        Runnable uploadEventsRunnable = new Runnable() {
            @Override
            public void run() {
                // Any exception, including a failed cast, is caught and logged here. In that case
                // the callback receives Mobile_Error_Data.
                try {
                    MobileChatSessionHandler handler = (MobileChatSessionHandler) getHandler(X51AppCozeType.X5MOBILE_Private.ordinal());
                    if (handler == null) {
                        ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                        return;
                    }
                    boolean ret = handler.saveGameMessages(messageList, model);
                    ChatService.postRequestSucceeded(ret, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                }
            }
        };
        // Uses execute, which returns no Future; because the whole body is wrapped in the catch
        // block, no exception escapes to the worker thread.
        workExecutor.execute(uploadEventsRunnable);
    }

    /**
     * 添加
     */
    public void cacheSessions(List<SocialCardInfo> messageList) {
        // This method takes no callback: a null or empty list, and a missing sessionHandler, are
        // both silent no-ops.
        if (messageList == null || messageList.size() == 0) return;
        // The user key is read and stamped on the caller's thread before the task is queued. Each
        // card therefore carries the key of the account that was active at call time, and the
        // caller's card objects are changed in place.
        String name = dbHelper.generateUserKey();
        for (SocialCardInfo card : messageList) {
            if (card == null) continue;
            card.setName(name);
        }
        Runnable uploadEventsRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception during saving is only printed; nothing is reported back.
                    if (sessionHandler == null) return;
                    sessionHandler.saveSystemMessages(messageList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        workExecutor.submit(uploadEventsRunnable);
    }

    /**
     * 分页加载会话列表
     */
    public void loadGameSessions(int page, int pageSize, RequestCallback<List<SocialRoomBean>> callback) {
        Runnable getTaskListRunnable = new Runnable() {
            @Override
            public void run() {
                // Session pages for X52ACT_Private come from the ChatSessionHandler. page and
                // pageSize are passed through untouched, so their base and bounds are whatever
                // loadSessionPage uses.
                ChatSessionHandler typedHander = (ChatSessionHandler) getHandler(X51AppCozeType.X52ACT_Private.ordinal());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                List<SocialRoomBean> caches = typedHander.loadSessionPage(page, pageSize);
                ChatService.postRequestSucceeded(caches, callback);
            }
        };
        queryExecutor.submit(getTaskListRunnable);
    }

    /**
     * 保存会话列表
     */
    public void saveGameSessions(List<SocialRoomBean> sessions, RequestCallback<Boolean> callback) {
        Runnable saveSessionsRunnable = new Runnable() {
            @Override
            public void run() {
                // Uses the same handler as loadGameSessions but runs on workExecutor, so a load
                // queued afterwards on queryExecutor may still read the old list.
                ChatSessionHandler typedHander = (ChatSessionHandler) getHandler(X51AppCozeType.X52ACT_Private.ordinal());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                boolean ret = typedHander.saveSessionList(sessions);
                ChatService.postRequestSucceeded(ret, callback);
            }
        };
        workExecutor.submit(saveSessionsRunnable);
    }

    /**
     * 分页加载手机私聊会话
     */
    public void loadAccounts(int page, int pageSize, RequestCallback<List<GameEventBean>> callback) {
        Runnable getTaskListRunnable = new Runnable() {
            @Override
            public void run() {
                // Reads the mobile sessions that updateContacts and saveMessages write, through
                // the same handler type and cast.
                MobileChatSessionHandler typedHander = (MobileChatSessionHandler) getHandler(X51AppCozeType.X5MOBILE_Private.ordinal());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                List<GameEventBean> caches = typedHander.querySessionPage(page, pageSize);
                ChatService.postRequestSucceeded(caches, callback);
            }
        };
        queryExecutor.submit(getTaskListRunnable);
    }

    /**
     * 分页加载系统消息
     */
    public void loadSessions(int page, int pageSize, int count, RequestCallback<List<SocialCardInfo>> callback) {
        Runnable getTaskListRunnable = new Runnable() {
            @Override
            public void run() {
                if (sessionHandler == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // count is passed along with page and pageSize, and the returned list is forwarded
                // as-is.
                List<SocialCardInfo> caches = sessionHandler.loadSystemMessages(page, pageSize, count);
                ChatService.postRequestSucceeded(caches, callback);
            }
        };
        queryExecutor.submit(getTaskListRunnable);
    }

    /**
     * 加载频道订阅列表
     */
    public void loadChannels(RequestCallback<List<CozeMsgItem>> callback) {
        Runnable getTaskListRunnable = new Runnable() {
            @Override
            public void run() {
                ChannelSessionHandler typedHander = (ChannelSessionHandler) getHandler(X51AppCozeType.X5CHANNEL_SUBSCRIBE.ordinal());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // Returns the list that subscribeChannels stores through replaceAll, taken from
                // the same X5CHANNEL_SUBSCRIBE handler.
                List<CozeMsgItem> caches = typedHander.loadSessionSummaries();
                ChatService.postRequestSucceeded(caches, callback);
            }
        };
        queryExecutor.submit(getTaskListRunnable);
    }


    /**
     * 分页加载消息
     */
    public <T extends SocialPostInfo> void loadPage(X51AppCozeType cozeType, String fromId,
                                                    int page, int pageSize, boolean isUp,
                                                    RequestCallback<List<T>> callback) {
        Runnable getTaskListRunnable = new Runnable() {
            @Override
            public void run() {
                int type = cozeType == null ? -100 : cozeType.ordinal();
                // These casts are unchecked: the handler is treated as handling SocialPostInfo,
                // and its list is relabelled as List<T>. A type mismatch only appears when the
                // caller reads elements as T.
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(type);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                List<T> caches = (List<T>) typedHander.loadMessages(fromId, page, pageSize, isUp);
                ChatService.postRequestSucceeded(caches, callback);
            }
        };
        queryExecutor.submit(getTaskListRunnable);
    }

    /**
     * 加载置顶会话
     */
    public void loadSubscriptions(RequestCallback<List<SocialKeyBean>> callback) {
        Runnable accessTopSessions = new Runnable() {
            @Override
            public void run() {
                // Top sessions live in the handler registered for X5_MIX_SESSION_Private, which is
                // cast to TopSessionHandler here and in loadMixSession.
                TopSessionHandler typedHander = (TopSessionHandler) getHandler(X51AppCozeType.X5_MIX_SESSION_Private.ordinal());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                List<SocialKeyBean> caches = typedHander.getTopSessions();
                ChatService.postRequestSucceeded(caches, callback);
            }
        };
        queryExecutor.submit(accessTopSessions);
    }

    /**
     * 查询是否为置顶会话
     */
    public void loadMixSession(GameNoticeBean msg, RequestCallback<Boolean> callback) {
        Runnable getTopSession = new Runnable() {
            @Override
            public void run() {
                TopSessionHandler typedHander = (TopSessionHandler) getHandler(X51AppCozeType.X5_MIX_SESSION_Private.ordinal());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // isTopSession's answer, false included, is reported on the success path.
                boolean ret = typedHander.isTopSession(msg);
                ChatService.postRequestSucceeded(ret, callback);
            }
        };
        queryExecutor.submit(getTopSession);
    }

    /**
     * 标记会话已读
     */
    public void updateSessionData(X51AppCozeType cozeType, String session, List<? extends SocialPostInfo> messages,
                                  RequestCallback<Boolean> callback) {
        Runnable markAsReadRunnable = new Runnable() {
            @Override
            public void run() {
                int type = cozeType == null ? -100 : cozeType.ordinal();
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(type);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // The wildcard list is cast to List<SocialPostInfo> so it can be passed on. No
                // copy is made, so the handler works on the caller's own list.
                boolean success = typedHander.markSessionRead(session, (List<SocialPostInfo>) messages);
                ChatService.postRequestSucceeded(success, callback);
            }
        };
        workExecutor.submit(markAsReadRunnable);
    }

    /**
     * 批量保存消息，类型取自第一条消息
     */
    public void insertMessages(List<SocialPostInfo> messages, RequestCallback<Boolean> callback) {
        // A null list throws here on the caller's thread; an empty list returns without calling
        // the callback.
        if (messages.isEmpty()) return;
        Runnable insertRunnable = new Runnable() {
            @Override
            public void run() {
                // The handler is chosen from the first message's type alone. For example, if
                // messages.get(0) has the X52ACT_Private ordinal, every message in the list goes
                // to that handler, whatever its own type.
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(messages.get(0).getLikeCount());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                boolean ret = typedHander.insertMessages(messages);
                ChatService.postRequestSucceeded(ret, callback);
            }
        };
        workExecutor.submit(insertRunnable);
    }

    /**
     * 删除会话
     */
    public void checkRecord(X51AppCozeType cozeType, String session, RequestCallback<CozeSetContactStateRes> callback) {
        Runnable checkTopSessionRunnable = new Runnable() {
            @Override
            public void run() {
                int type = cozeType == null ? -100 : cozeType.ordinal();
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(type);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // deleteSession's boolean is turned into an error-code ordinal, X5CEC_Suc or
                // X5CEC_Err, and delivered on the success path whenever a handler is found.
                // Callers must read result.result to detect a failed delete.
                boolean cancelled = typedHander.deleteSession(session);
                // 创建返回结果对象
                CozeSetContactStateRes result = new CozeSetContactStateRes();
                result.result = (cancelled ? X5AppCozeErrCode.X5CEC_Suc : X5AppCozeErrCode.X5CEC_Err).ordinal();
                ChatService.postRequestSucceeded(result, callback);
            }
        };
        workExecutor.submit(checkTopSessionRunnable);
    }

    /**
     * 删除该类型的全部聊天
     */
    public void updateRecord(X51AppCozeType cozeType, String session, RequestCallback<CozeSetContactStateRes> callback) {
        Runnable removeTopSessionRunnable = new Runnable() {
            @Override
            public void run() {
                int type = cozeType == null ? -100 : cozeType.ordinal();
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(type);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // The enum itself, null included, goes to deleteAllChats, even though the lookup
                // used -100 for null. The outcome is encoded the same way as in checkRecord.
                boolean cancelled = typedHander.deleteAllChats(cozeType);
                // 创建返回结果对象
                CozeSetContactStateRes result = new CozeSetContactStateRes();
                result.result = (cancelled ? X5AppCozeErrCode.X5CEC_Suc : X5AppCozeErrCode.X5CEC_Err).ordinal();
                ChatService.postRequestSucceeded(result, callback);
            }
        };
        workExecutor.submit(removeTopSessionRunnable);
    }

    /**
     * 检查混合会话能否删除
     */
    public void checkMixSession(GameNoticeBean item, RequestCallback<CozeSetContactStateRes> callback) {
        Runnable getTopSession = new Runnable() {
            @Override
            public void run() {
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(X51AppCozeType.X5_MIX_SESSION_Private.ordinal());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // Reaches the mix-session handler through the plain MessageHandler interface,
                // without the TopSessionHandler cast that loadSubscriptions uses.
                boolean ret = typedHander.isDeletable(item);
                // 创建返回结果对象
                CozeSetContactStateRes result = new CozeSetContactStateRes();
                result.result = (ret ? X5AppCozeErrCode.X5CEC_Suc : X5AppCozeErrCode.X5CEC_Err).ordinal();
                ChatService.postRequestSucceeded(result, callback);
            }
        };
        workExecutor.submit(getTopSession);
    }

    /**
     * 合并匿名私聊消息
     */
    public void queryAccountInfo(String msgId, String key, GlobalPlayerId globalPlayerId, RequestCallback<Boolean> callback) {
        // A null player id returns at once, and the callback is never invoked.
        if (globalPlayerId == null) return;
        Runnable replaceUserName = new Runnable() {
            @Override
            public void run() {
                PrivateMessageHandler typedHander = (PrivateMessageHandler) getHandler(X51AppCozeType.X51ACT_Private.ordinal());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // msgId, key and the player id go to mergeAnonymousMessages on the real-name
                // private handler, which getHandler also returns for anonymous private chats.
                boolean ret = typedHander.mergeAnonymousMessages(msgId, key, globalPlayerId);
                ChatService.postRequestSucceeded(ret, callback);
            }
        };
        workExecutor.submit(replaceUserName);
    }

    /**
     * 更新会话设置，并回传传入的结果对象
     */
    public void sendCommand(X51AppCozeType cozeType, GlobalPlayerId key, int type, String name, CozeSetContactStateRes op,
                            RequestCallback<CozeSetContactStateRes> callback) {
        Runnable setDataRunnable = new Runnable() {
            @Override
            public void run() {
                // The handler is chosen from cozeType alone; the int parameter type is a separate
                // value that only updateSessionSetting receives, together with key and name.
                int cozeTypeValue = cozeType == null ? -100 : cozeType.ordinal();
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(cozeTypeValue);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // A failing settings update is logged and reported as Mobile_Error_Data. Otherwise
                // the callback receives op exactly as it was passed in.
                try {
                    typedHander.updateSessionSetting(key, type, name);
                } catch (Exception e) {
                    e.printStackTrace();
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                ChatService.postRequestSucceeded(op, callback);
            }
        };
        workExecutor.submit(setDataRunnable);
    }

    /**
     * 按消息 id 标记已读
     */
    public void deleteById(X51AppCozeType cozeType, long msgId, RequestCallback<Boolean> callback) {
        Runnable removeFriendRunnable = new Runnable() {
            @Override
            public void run() {
                int type = cozeType == null ? -100 : cozeType.ordinal();
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(type);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // The handler call is markMessageRead(msgId), and its boolean is reported as a
                // success.
                boolean success = typedHander.markMessageRead(msgId);
                ChatService.postRequestSucceeded(success, callback);
            }
        };
        workExecutor.submit(removeFriendRunnable);
    }

    /**
     * 查询未读数量
     */
    public void queryTimestamp(X51AppCozeType cozeType, String session, RequestCallback<Long> callback) {
        Runnable getUnreadTaskRunnable = new Runnable() {
            @Override
            public void run() {
                int type = cozeType == null ? -100 : cozeType.ordinal();
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(type);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // Delivers the handler's getUnreadCount result for the given session as the
                // callback's Long result.
                Long count = typedHander.getUnreadCount(session);
                ChatService.postRequestSucceeded(count, callback);
            }
        };
        queryExecutor.submit(getUnreadTaskRunnable);
    }

    /**
     * 设置聊天开关
     */
    public void setFlag(X51AppCozeType cozeType, boolean op, RequestCallback<Boolean> callback) {
        Runnable checkQuestionShowRunnable = new Runnable() {
            @Override
            public void run() {
                int type = cozeType == null ? -100 : cozeType.ordinal();
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(type);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // Changes a chat switch but is queued on queryExecutor, so it is ordered against
                // reads rather than against workExecutor writes. The enum, null included, is
                // passed to setChatEnabled.
                boolean ret = typedHander.setChatEnabled(cozeType, op);
                ChatService.postRequestSucceeded(ret, callback);
            }
        };
        queryExecutor.submit(checkQuestionShowRunnable);
    }

    /**
     * 设置会话选项
     */
    public void updateStatus(X51AppCozeType cozeType, String key, int effect, RequestCallback<Boolean> callback) {
        Runnable setMsgShowRunnable = new Runnable() {
            @Override
            public void run() {
                int type = cozeType == null ? -100 : cozeType.ordinal();
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(type);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                typedHander.setSessionOption(key, effect);
                // true is reported whenever a handler exists and setSessionOption returns
                // normally. If setSessionOption throws, the exception stays in the discarded
                // Future and no callback follows.
                ChatService.postRequestSucceeded(true, callback);
            }
        };
        workExecutor.submit(setMsgShowRunnable);
    }

    /**
     * 清空会话内容
     */
    public void queryByKey(X51AppCozeType cozeType, String session, RequestCallback<Boolean> callback) {
        Runnable op = new Runnable() {
            @Override
            public void run() {
                int type = cozeType == null ? -100 : cozeType.ordinal();
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(type);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // clearSessionContent's boolean for the session is what the callback receives.
                boolean ret = typedHander.clearSessionContent(session);
                ChatService.postRequestSucceeded(ret, callback);
            }
        };
        workExecutor.submit(op);
    }

    /**
     * 保存私聊游戏消息
     */
    public void sendMessages(List<X5GameMsgBean> messageList, RequestCallback<Boolean> callback) {
        // As in saveMessages, a null or empty list is answered on the caller's thread with a false
        // success.
        if (messageList == null || messageList.isEmpty()) {
            ChatService.postRequestSucceeded(false, callback);
            return;
        }
        Runnable uploadEventsRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    PrivateMessageHandler handler = (PrivateMessageHandler) getHandler(X51AppCozeType.X51ACT_Private.ordinal());
                    if (handler == null) {
                        ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                        return;
                    }
                    boolean ret = handler.saveGameMessages(messageList);
                    ChatService.postRequestSucceeded(ret, callback);
                } catch (Exception e) {
                    // An exception here is only printed. Unlike saveMessages, no failure is
                    // posted, so the callback receives nothing.
                    e.printStackTrace();
                }
            }
        };
        workExecutor.execute(uploadEventsRunnable);
    }

    /**
     * 保存角色游戏消息
     */
    public void sendCharacterMessages(List<X5GameMsgBean> messageList, X5GameCharacterIdsModel model, RequestCallback<Boolean> callback) {
        if (messageList == null || messageList.isEmpty()) {
            ChatService.postRequestSucceeded(false, callback);
            return;
        }
        Runnable uploadEventsRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Performs the same save as saveMessages, but through the X52ACT_Private
                    // ChatSessionHandler instead of the mobile handler.
                    ChatSessionHandler handler = (ChatSessionHandler) getHandler(X51AppCozeType.X52ACT_Private.ordinal());
                    if (handler == null) {
                        ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                        return;
                    }
                    boolean ret = handler.saveGameMessages(messageList, model);
                    ChatService.postRequestSucceeded(ret, callback);
                } catch (Exception e) {
                    // As in sendMessages, an exception is printed and the callback gets no answer.
                    e.printStackTrace();
                }
            }
        };
        workExecutor.execute(uploadEventsRunnable);
    }

    /**
     * 删除系统消息
     */
    public void sendPrivateText(String msgId, String key, boolean emergency, RequestCallback<Boolean> callback) {
        Runnable deleteTaskRunnable = new Runnable() {
            @Override
            public void run() {
                if (sessionHandler == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // deleteSystemMessages receives msgId, key and the emergency flag, and its boolean
                // is the reported result.
                boolean count = sessionHandler.deleteSystemMessages(msgId, key, emergency);
                ChatService.postRequestSucceeded(count, callback);
            }
        };
        workExecutor.submit(deleteTaskRunnable);
    }

    /**
     * 更新私聊会话信息
     */
    public void sendPrivateMix(boolean isTop, GameNoticeBean msg, RequestCallback<Boolean> callback) {
        // A null msg returns without invoking the callback.
        if (msg == null) return;
        Runnable removeFriendRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    PrivateMessageHandler handler = (PrivateMessageHandler) getHandler(X51AppCozeType.X51ACT_Private.ordinal());
                    if (handler == null) {
                        ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                        return;
                    }
                    // isTop and msg go to updateSessionInfo on the private handler. An exception
                    // is printed and leaves the callback unanswered.
                    boolean ret = handler.updateSessionInfo(isTop, msg);
                    ChatService.postRequestSucceeded(ret, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        workExecutor.execute(removeFriendRunnable);
    }

    /**
     * 查询会话是否免打扰
     */
    public void removeByKey(X51AppCozeType cozeType, String key, RequestCallback<Boolean> callback) {
        Runnable op = new Runnable() {
            @Override
            public void run() {
                int type = cozeType == null ? -100 : cozeType.ordinal();
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(type);
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // Reports the handler's isMuted answer for the key. The call only reads, which is
                // why it is queued on queryExecutor.
                boolean ret = typedHander.isMuted(key);
                ChatService.postRequestSucceeded(ret, callback);
            }
        };
        queryExecutor.submit(op);
    }

    /**
     * 设置会话置顶状态
     */
    public void setMixState(GameNoticeBean msg, boolean success, RequestCallback<CozeSetContactStateRes> callback) {
        Runnable setTopSession = new Runnable() {
            @Override
            public void run() {
                MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(X51AppCozeType.X5_MIX_SESSION_Private.ordinal());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // The parameter named success is the requested top state passed to setTopState,
                // not an outcome. The handler's answer is encoded as in checkRecord.
                boolean ret = typedHander.setTopState(msg, success);
                // 创建返回结果对象
                CozeSetContactStateRes result = new CozeSetContactStateRes();
                result.result = (ret ? X5AppCozeErrCode.X5CEC_Suc : X5AppCozeErrCode.X5CEC_Err).ordinal();
                ChatService.postRequestSucceeded(result, callback);
            }
        };
        workExecutor.submit(setTopSession);
    }

    /**
     * 加载私聊会话列表
     */
    public void loadMixList(RequestCallback<List<GameNoticeBean>> callback) {
        Runnable updateTaskRunnable = new Runnable() {
            @Override
            public void run() {
                PrivateMessageHandler typedHander = (PrivateMessageHandler) getHandler(X51AppCozeType.X51ACT_Private.ordinal());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // Recent sessions come from the real-name private handler and are delivered
                // unchanged.
                List<GameNoticeBean> caches = typedHander.getRecentSessions();
                ChatService.postRequestSucceeded(caches, callback);
            }
        };
        queryExecutor.submit(updateTaskRunnable);
    }

    /**
     * 更新列表数据
     */
    public void updateSession(List<GameNoticeBean> msgs, RequestCallback<Boolean> callback) {
        Runnable updateTaskRunnable = new Runnable() {
            @Override
            public void run() {
                PrivateMessageHandler typedHander = (PrivateMessageHandler) getHandler(X51AppCozeType.X51ACT_Private.ordinal());
                if (typedHander == null) {
                    ChatService.postRequestFailed(X5MobileErrorCode.Mobile_Error_Data, callback);
                    return;
                }
                // Writes the list through updateSessions on workExecutor, so a loadMixList already
                // queued on queryExecutor may run before this write completes.
                boolean ret = typedHander.updateSessions(msgs);
                ChatService.postRequestSucceeded(ret, callback);
            }
        };
        workExecutor.submit(updateTaskRunnable);
    }

    // 内部分发方法
    public final void dispatchMessage(@NonNull SocialPostInfo message, boolean isSend,
                                      FriendsListRes.PlayerRef player, boolean isAdmin, String content) {
        // Picks the handler type and stamps userName with the local key for that account: mobile
        // private gets the mobile key, X52 private gets the X52 key, and every other type gets the
        // general user key. For example, a message whose getLikeCount is the X52ACT_Private
        // ordinal gets generateX52UserKey as its userName and goes to the X52 handler.
        int cozeType;
        if (message.getLikeCount() == X51AppCozeType.X5MOBILE_Private.ordinal()) {
            cozeType = X51AppCozeType.X5MOBILE_Private.ordinal();
            message.setUserName(dbHelper.generateX5MobileUserKey());
        } else if (message.getLikeCount() == X51AppCozeType.X52ACT_Private.ordinal()) {
            cozeType = X51AppCozeType.X52ACT_Private.ordinal();
            message.setUserName(dbHelper.generateX52UserKey());
        } else {
            cozeType = message.getLikeCount();
            message.setUserName(dbHelper.generateUserKey());
        }
        // The lookup runs on the caller's thread. If no handler is found, the message is dropped
        // silently, although its userName has already been overwritten.
        MessageHandler<SocialPostInfo> typedHander = (MessageHandler<SocialPostInfo>) getHandler(cozeType);
        if (typedHander == null) return;
        // The same message object is saved later on workExecutor, so changes the caller makes to
        // it after this call returns may show up in what is saved.
        Runnable handlePrivacyRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    typedHander.saveMessage(message, isSend, player, isAdmin, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Uses execute, and the catch block above prints any exception from saveMessage; nothing
        // reports success or failure back to the caller.
        workExecutor.execute(handlePrivacyRunnable);
    }
}
