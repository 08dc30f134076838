package com.h3d.x51gameapp.module.social.handler;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBodyBean;
import com.h3d.x51gameapp.module.social.bean.X5MessageContentType;
import com.h3d.x51gameapp.module.social.bean.X5MobileChatMessage;
import com.h3d.x51gameapp.module.social.bean.GameEventBean;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.dao.X5MobileChatDao;
import com.h3d.x51gameapp.module.social.dao.X5MobileSessionDao;
import com.h3d.x51gameapp.module.social.dao.X5SessionDao;
import com.h3d.x51gameapp.module.social.enu.X52AndMobileOptionType;
import com.h3d.x51gameapp.module.social.event.FriendsListRes;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeSetContactState;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import app.backstack.SingletonUISwitcher;
import app.social.db.SocialDbManager;
import app.chat2.ChatService;
import app.chat.mvp.SocialChatFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class MobileChatSessionHandler extends BaseChatHandler<X5MobileChatMessage>
        implements ConversationProvider {
    public static final int MAX_CHAT_COUNT = 500;

    public MobileChatSessionHandler(X5DbHelper helper) {
        super(helper);
    }

    @Override
    public boolean checkStatus() {
        return false;
    }

    @Override
    public boolean isPrivateType(int type) {
        // Compares by ordinal, so reordering the X51AppCozeType constants changes which types
        // count as private.
        return type == X51AppCozeType.X5MOBILE_Private.ordinal();
    }

    @Override
    public List<SocialKeyBean> getTopSessions() {
        return null;
    }

    @Override
    public boolean insertMessages(List<SocialPostInfo> messages) {
        return false;
    }

    @Override
    public boolean isTopSession(GameNoticeBean gameNotice) {
        return false;
    }

    /**
     * Returns false only for a null list. It returns true even when the DAO is missing or every
     * entry was skipped.
     */
    public boolean updateSessions(List<GameEventBean> list) {
        if (list == null) return false;

        // Only sessions that already have a database id can be updated
        List<GameEventBean> usedSessions = new ArrayList<>();
        for (GameEventBean session : list) {
            if (session == null) continue;
            // The null check must come before the < 0 check, because comparing a null id would
            // throw on unboxing.
            if (session.getId() == null) continue;
            if (session.getId() < 0) continue;
            usedSessions.add(session);
        }

        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();
        if (sessionDao != null) {
            sessionDao.updateInTx(usedSessions);
        }

        return true;
    }

    @Override
    public boolean isDeletable(GameNoticeBean gameNotice) {
        return false;
    }

    @Override
    public boolean setTopState(GameNoticeBean session, boolean top) {
        return false;
    }

    @Override
    public boolean setChatEnabled(X51AppCozeType type, boolean enabled) {
        return false;
    }

    @Override
    public long getUnreadCount(String sessionKey) {
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();
        if (sessionDao == null) return 0;
        QueryBuilder<GameEventBean> queryBuilder = sessionDao.queryBuilder();
        queryBuilder.where(sessionUserKeyCondition(), sessionKeyCondition(sessionKey));
        List<GameEventBean> sessions = queryBuilder.build().list();

        // Returns 0 when the session row does not exist; otherwise the first match's stored count.
        if (sessions == null || sessions.size() == 0) {
            return 0;
        }
        return sessions.get(0).getMemberCount();
    }

    @Override
    public boolean isMuted(String sessionKey) {
        return false;
    }

    @Override
    public boolean deleteSession(String sessionKey) {
        AbstractDao chatDao = SocialDbManager.getX5MobileChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();
        if (chatDao == null || sessionDao == null) {
            return false;
        }
        QueryBuilder<X5MobileChatMessage> chatQueryBuilder = chatDao.queryBuilder();
        chatQueryBuilder.where(getChatUserKeyCondition(), getChatSessionCondition(sessionKey));
        chatQueryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

        QueryBuilder<GameEventBean> sessionQueryBuilder = sessionDao.queryBuilder();
        sessionQueryBuilder.where(sessionUserKeyCondition(), sessionKeyCondition(sessionKey));
        sessionQueryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    @Override
    public void setSessionOption(String sessionKey, int option) {
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();
        if (sessionDao != null) {
            QueryBuilder<GameEventBean> sessionQueryBuilder = sessionDao.queryBuilder();
            List<GameEventBean> usedSessions = sessionQueryBuilder.where(sessionUserKeyCondition(), sessionKeyCondition(sessionKey)).list();
            if (usedSessions == null || usedSessions.size() <= 0) {
                return;
            }

            GameEventBean sessionEntity = usedSessions.get(0);
            if (sessionEntity == null) return;
            // Only the first matching session is changed. An unrecognised option still writes the
            // row back unchanged.
            if (option == X52AndMobileOptionType.OPTION_TOP.getValue()) {
                sessionEntity.setLikeCount(1);
            } else if (option == X52AndMobileOptionType.OPTION_IS_DISTURB.getValue()) {
                sessionEntity.setSeatCount(1);
            } else if (option == X52AndMobileOptionType.OPTION_CANCEL_TOP.getValue()) {
                sessionEntity.setLikeCount(0);
            } else if (option == X52AndMobileOptionType.OPTION_CANCEL_DISTURB.getValue()) {
                sessionEntity.setSeatCount(0);
            }
            sessionDao.update(sessionEntity);
        }
    }

    @Override
    public WhereCondition getChatUserKeyCondition() {
        // The user key is generated on every call, so the condition follows whichever mobile
        // account is current at that moment.
        return X5MobileChatDao.Properties.UserKey.eq(UserKeyGenerator.generateX5MobileUserKey());
    }

    @Override
    public WhereCondition getChatSessionCondition(String session) {
        return X5MobileChatDao.Properties.Session.eq(session);
    }

    @Override
    public boolean markMessageRead(long chatId) {
        if (chatId < 0) return false;
        AbstractDao chatDao = SocialDbManager.getX5MobileChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();
        if (chatDao == null || sessionDao == null) {
            return false;
        }
        QueryBuilder<X5MobileChatMessage> chatQueryBuilder = chatDao.queryBuilder();
        chatQueryBuilder.where(getChatUserKeyCondition(), X5MobileChatDao.Properties.Id.eq(chatId));
        List<X5MobileChatMessage> dbChats = chatQueryBuilder.list();
        if (dbChats.size() == 0) return false;
        X5MobileChatMessage chat = dbChats.get(0);
        chat.setPriority(1);
        // The session's unread count drops only when this chat was still UNREAD, so marking the
        // same chat twice lowers it once. The read flag is set either way.
        boolean isUnread = chat.getStatus() == X5ChatStatus.UNREAD.ordinal();
        if (isUnread) {
            // Status is stored as an X5ChatStatus ordinal; reordering that enum changes the
            // meaning of rows already saved.
            chat.setStatus(X5ChatStatus.READ.ordinal());
        }
        chatDao.update(chat);
        if (isUnread) {
            QueryBuilder<GameEventBean> sessionQueryBuilder = sessionDao.queryBuilder();
            List<GameEventBean> sessions = sessionQueryBuilder.where(sessionUserKeyCondition(), sessionKeyCondition(chat.getNickname())).list();
            if (sessions.size() > 0) {
                GameEventBean session = sessions.get(0);
                // Clamped at zero: a stored count of 0 stays 0 rather than becoming -1.
                session.setMemberCount(Math.max(0, session.getMemberCount() - 1));
                sessionDao.update(session);
            }
        }
        return true;
    }

    @Override
    public boolean markSessionRead(String sessionKey, List<X5MobileChatMessage> chats) {
        AbstractDao chatDao = SocialDbManager.getX5MobileChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();
        if (chatDao == null || sessionDao == null) {
            return false;
        }

        // A caller-supplied list is used as given. With null, only this session's chats still
        // marked UNREAD are loaded.
        List<X5MobileChatMessage> dbChats = chats;
        if (dbChats == null) {
            QueryBuilder<X5MobileChatMessage> chatQueryBuilder = chatDao.queryBuilder();
            List<WhereCondition> whereList = new ArrayList<>();
            whereList.add(getChatSessionCondition(sessionKey));
            whereList.add(X5MobileChatDao.Properties.Status.eq(X5ChatStatus.UNREAD.ordinal()));
            WhereCondition[] conditions = new WhereCondition[whereList.size()];
            chatQueryBuilder.where(getChatUserKeyCondition(), whereList.toArray(conditions));
            dbChats = chatQueryBuilder.list();
        }

        if (dbChats != null) {
            for (X5MobileChatMessage chat : dbChats) {
                if (chat == null) continue;
                if (chat.getId() == null) continue;
                if (chat.getId() < 0) continue;
                if (chat.getStatus() == X5ChatStatus.UNREAD.ordinal()) {
                    chat.setStatus(X5ChatStatus.READ.ordinal());
                }
            }
            chatDao.updateInTx(dbChats);
        }

        QueryBuilder<GameEventBean> sessionQueryBuilder = sessionDao.queryBuilder();
        List<GameEventBean> sessions = sessionQueryBuilder.where(sessionUserKeyCondition(), sessionKeyCondition(sessionKey)).build().list();

        // The session's count and new-message flag are reset even if no chat changed. The method
        // returns true when the session row does not exist.
        boolean isExist = sessions != null && sessions.size() > 0;
        if (isExist) {
            GameEventBean session = sessions.get(0);
            session.setMemberCount(0);
            session.setOpen(false);
            sessionDao.update(session);
        }
        return true;
    }

    @Override
    public boolean clearSessionContent(String sessionKey) {
        AbstractDao chatDao = SocialDbManager.getX5MobileChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();
        if (chatDao == null || sessionDao == null) {
            return false;
        }

        QueryBuilder<X5MobileChatMessage> chatQueryBuilder = chatDao.queryBuilder();
        chatQueryBuilder.where(getChatUserKeyCondition(), getChatSessionCondition(sessionKey));
        // Unlike clearSessionData, the session row is kept; only its preview and unread count are
        // reset.
        chatQueryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

        QueryBuilder<GameEventBean> sessionQueryBuilder = sessionDao.queryBuilder();
        sessionQueryBuilder.where(sessionUserKeyCondition(), sessionKeyCondition(sessionKey));
        List<GameEventBean> usedSessionList = sessionQueryBuilder.build().list();
        if (usedSessionList != null && usedSessionList.size() > 0) {
            if (usedSessionList.get(0) != null) {
                GameEventBean session = usedSessionList.get(0);
                session.setTag("");
                session.setMemberCount(0);
                sessionDao.update(session);
            }
        }
        return true;
    }

    @Override
    public boolean deleteAllChats(X51AppCozeType type) {
        AbstractDao chatDao = SocialDbManager.getX5MobileChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();

        if (chatDao != null && sessionDao != null) {
            // The type argument is ignored. Only the current user key's rows are deleted from both
            // tables.
            chatDao.queryBuilder().where(getChatUserKeyCondition()).buildDelete().executeDeleteWithoutDetachingEntities();
            sessionDao.queryBuilder().where(sessionUserKeyCondition()).buildDelete().executeDeleteWithoutDetachingEntities();

            return true;
        }
        return false;
    }

    public boolean saveGameMessages(List<X5GameMsgBean> messageList, X5GameCharacterIdsModel baseModel) {
        boolean insertState = false;
        if (messageList == null || messageList.isEmpty()) return insertState;
        AbstractDao chatDao = SocialDbManager.getX5MobileChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();
        GameEventBean userSession = null;
        if (chatDao != null && sessionDao != null) {
            // messageList is non-empty here and buildChats returns one chat per message, so
            // chatList.get(0) below always exists.
            List<X5MobileChatMessage> chatList = buildChats(messageList, baseModel);
            chatDao.insertOrReplaceInTx(chatList);

            // Newest message first
            Collections.sort(chatList, new Comparator<X5MobileChatMessage>() {
                @Override
                public int compare(X5MobileChatMessage o1, X5MobileChatMessage o2) {
                    return Long.compare(o2.getCreateTime(), o1.getCreateTime());
                }
            });
            X5MobileChatMessage chatItem = chatList.get(0);
            QueryBuilder<GameEventBean> queryBuilder = sessionDao.queryBuilder();
            // Only the newest chat's session is refreshed. Messages in the batch that belong to
            // other sessions do not update their session rows.
            List<GameEventBean> sessionList = queryBuilder.where(sessionUserKeyCondition(), sessionKeyCondition(chatItem.getNickname())).build().list();
            if (sessionList != null && sessionList.size() > 0) {
                userSession = sessionList.get(0);
            }
            if (userSession == null) {
                userSession = new GameEventBean();
            }

            userSession.setUserName(UserKeyGenerator.generateX5MobileUserKey());
            userSession.setNickname(chatItem.getNickname());
            userSession.setPinned(false);
            userSession.setCreateTime(chatItem.getCreateTime());
            // Voice, picture and unknown types get a fixed placeholder preview; any unlisted type
            // falls back to the raw content.
            if (chatItem.getLikeCount() == X5MessageContentType.TEXT.getValue()) {
                userSession.setTag(chatItem.getContent());
            } else if (chatItem.getLikeCount() == X5MessageContentType.VOICE.getValue()) {
                userSession.setTag("请在游戏内查看语音消息");
            } else if (chatItem.getLikeCount() == X5MessageContentType.PICTURE.getValue()) {
                userSession.setTag("[图片]");
            } else if (chatItem.getLikeCount() == X5MessageContentType.UNKNOWN.getValue()) {
                userSession.setTag("[未知类型]");
            } else {
                userSession.setTag(chatItem.getContent());
            }
            userSession.setUpdateTime(chatItem.getCreateTime());
            userSession.setType(X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal());
            userSession.setGameId(String.valueOf(X5GameId.X5_MOBILE_GAME_ID.getValue()));
            sessionDao.insertOrReplace(userSession);
            insertState = true;
        }
        return insertState;
    }

    public boolean saveSessions(List<GameEventBean> sessionList) {
        boolean insertState = false;
        if (sessionList == null || sessionList.isEmpty()) return insertState;

        List<GameEventBean> keptSessions = new ArrayList<>();
        for (GameEventBean session : sessionList) {
            if (session == null) continue;
            // Sessions with character id 0 are dropped. The method returns true even when the DAO
            // is missing or nothing was kept.
            if (session.getCreateTime() == 0) continue;
            keptSessions.add(session);
        }
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();
        if (sessionDao != null) {
            sessionDao.insertOrReplaceInTx(keptSessions);
        }
        insertState = true;
        return insertState;
    }

    public final ArrayList<X5MobileChatMessage> buildChats(List<X5GameMsgBean> messageList,
                                                    X5GameCharacterIdsModel userBaseModel) {
        ArrayList<X5MobileChatMessage> result = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            X5MobileChatMessage chat = new X5MobileChatMessage();
            X5GameMsgBean bean = messageList.get(i);
            X5GameMsgBodyBean msgBody = bean.getMsg_body();
            if (msgBody != null) {
                chat.setContent(msgBody.getText());
            }
            // The same profile fields from userBaseModel are copied onto every chat in the batch.
            if (userBaseModel != null && userBaseModel.getBase() != null) {
                chat.setSummary(userBaseModel.getBase().getHead_img());
                chat.setCover(userBaseModel.getBase().getNickname());
                chat.setCommentCount(userBaseModel.getBase().getSex());
                chat.setLevel(userBaseModel.getBase().getLevel());
            }
            // Long.parseLong throws on a null or non-numeric msg_time, which aborts the whole
            // batch before anything is inserted.
            chat.setCreateTime(Long.parseLong(bean.getMsg_time()));
            chat.setUpdateTime(bean.getMsg_id());
            chat.setLikeCount(bean.getMsg_type());
            chat.setUserName(UserKeyGenerator.generateX5MobileUserKey());
            chat.setExtra(bean.getTo_cid());
            chat.setAvatarUrl(bean.getFrom_cid());
            chat.setNickname(UserKeyGenerator.formatNumbers(bean.getFrom_cid(), bean.getTo_cid()));
            result.add(chat);
        }

        return result;
    }


    @Override
    public void saveMessage(@NotNull X5MobileChatMessage chat, boolean checkTimestamp,
                         FriendsListRes.PlayerRef player,
                         boolean useCharInfo, String userInfo) {
        AbstractDao chatDao = SocialDbManager.getX5MobileChatDao();
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();

        if (chatDao == null || sessionDao == null) return;
        // Only a chat with no database id counts as the user's own; a chat that already has an id
        // never takes the pending-copy lookup below.
        boolean isMine = chat.getId() == null && chat.getAvatarUrl() != null
                && chat.getAvatarUrl().equals(UserKeyGenerator.generateX52UserKey());

        // A chat that arrives while the chat screen is open on X52ACT_Private is stored as READ,
        // so it never adds to an unread count.
        boolean notifyImmediately = SingletonUISwitcher.getInstance().getCurrentFragment() instanceof SocialChatFragment
                && ModuleManager.getInstance().getModule(ChatService.class).getCozeType() == X51AppCozeType.X52ACT_Private;
        if (notifyImmediately || isMine) {
            chat.setStatus(X5ChatStatus.READ.ordinal());
        }

        GameEventBean session = null;
        if (isMine) {
            // Reuse the id of a pending copy of this message, if there is one
            QueryBuilder<X5MobileChatMessage> chatQueryBuilder = chatDao.queryBuilder();
            List<WhereCondition> whereList = new ArrayList<>();
            whereList.add(getChatSessionCondition(chat.getNickname()));
            // With checkTimestamp the pending copy is matched by create time; otherwise by
            // identical content, which can match an older message with the same text.
            if (checkTimestamp) {
                whereList.add(X5MobileChatDao.Properties.CreateTime.eq(chat.getCreateTime()));
            } else {
                whereList.add(X5MobileChatDao.Properties.Content.eq(chat.getContent()));
                chatQueryBuilder.orderDesc(X5MobileChatDao.Properties.MsgId);
            }
            WhereCondition[] conditions = new WhereCondition[whereList.size()];
            List<X5MobileChatMessage> chats = chatQueryBuilder.where(getChatUserKeyCondition(), whereList.toArray(conditions)).build().list();
            X5MobileChatMessage chatEntity = null;
            boolean isExist = chats != null && chats.size() > 0;
            if (isExist) {
                chatEntity = chats.get(0);
            }
            // Only a copy still in SENDING hands over its id, so insertOrReplace overwrites that
            // row instead of adding a second one. A copy in any other status is left alone and the
            // incoming chat gets a new row.
            if (chatEntity != null) {
                if (chatEntity.getStatus() == X5ChatStatus.SENDING.ordinal()) {
                    chat.setMessageId(chats.get(0).getId());
                }
            }
        }

        chatDao.insertOrReplace(chat);

        // When no pending copy was reused, the new row id is read back so callers and notifyUpdate
        // see the stored id.
        if (chat.getId() == null) {
            Cursor cursor = chatDao.getDatabase().rawQuery("SELECT last_insert_rowid() FROM x5_chat", null);
            if (cursor != null) {
                if (cursor.getColumnCount() > 0 && cursor.moveToFirst()) {
                    chat.setMessageId(cursor.getLong(0));
                }
                cursor.close();
            }
        }

        QueryBuilder<GameEventBean> sessionQueryBuilder = sessionDao.queryBuilder();
        List<GameEventBean> sessionList = sessionQueryBuilder.where(sessionUserKeyCondition(), sessionKeyCondition(chat.getNickname())).build().list();
        if (sessionList != null && sessionList.size() > 0) {
            session = sessionList.get(0);
        }

        if (session == null) {
            session = new GameEventBean();
        }
        // The session row is written only when both userInfo and its toUserInfoJson are non-empty.
        // Otherwise only the chat is stored and the session keeps its old preview and time.
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            X52MobileCommonBean commonBean = gson.fromJson(userInfo, X52MobileCommonBean.class);

            session.setNickname(chat.getNickname());
            session.setUserName(UserKeyGenerator.generateX5MobileUserKey());
            session.setCid(UserKeyGenerator.generateX5MobileUserKey());
            String userJson = commonBean.getToUserInfoJson();
            if (!TextUtils.isEmpty(userJson)) {
                X5GameCharacterIdsModel baseModel = gson.fromJson(userJson, X5GameCharacterIdsModel.class);
                if (baseModel != null && baseModel.getBase() != null) {
                    session.setSummary(String.valueOf(baseModel.getBase().getZone_id()));
                    session.setPinned(true);
                    session.setZone(baseModel.getBase().getZone());
                    session.setLocation(baseModel.getBase().getNickname());
                    session.setCommentCount(baseModel.getBase().getSex());
                    session.setLevel(baseModel.getBase().getLevel());
                    session.setCover(baseModel.getBase().getHead_img());
                    // Saving the user's own or a displayed chat resets the session's unread count
                    // when profile data is present.
                    session.setMemberCount(0);
                    session.setTitle(baseModel.getBase().getPstid());
                    session.setRemark(String.valueOf(baseModel.getBase().getOnline_status()));
                    session.setCancelled(baseModel.getBase().getCancelled());
                    session.setType(X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal());
                    session.setGameId(String.valueOf(X5GameId.X5_MOBILE_GAME_ID.getValue()));
                    session.setThumbnail(String.valueOf(X5MessageContentType.TEXT.getValue()));
                    session.setCreateTime(chat.getCreateTime());
                    session.setDescription(baseModel.getCid());
                }
                session.setTag(chat.getContent());
                session.setUpdateTime(chat.getCreateTime());
                sessionDao.insertOrReplace(session);
            }
        }

        // Runs whenever both DAOs exist, even when the session row was not written.
        notifyUpdate(chat);
    }

    @Override
    public void updateSessionSetting(GlobalPlayerId playerId, int applyOpType,
                                   String optionalInfo) {
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();
        if (sessionDao != null) {
            QueryBuilder<GameEventBean> sessionQueryBuilder = sessionDao.queryBuilder();
            // The session is looked up by the key generateUserKey builds from playerId, not by a
            // chat's session string.
            List<GameEventBean> sessionArrayList = sessionQueryBuilder.where(sessionUserKeyCondition()
                    , sessionKeyCondition(UserKeyGenerator.generateUserKey(playerId)))
                    .list();
            if (sessionArrayList == null || sessionArrayList.size() <= 0 || sessionArrayList.get(0) == null) return;
            GameEventBean session = sessionArrayList.get(0);
            // An unrecognised op type still writes the session back unchanged. Set_Name stores
            // optionalInfo as given, even when it is null or empty.
            if (applyOpType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Top.ordinal()) {
                session.setLikeCount(1);
            } else if (applyOpType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_DND.ordinal()) {
                session.setSeatCount(1);
            } else if (applyOpType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Cancel_Top.ordinal()) {
                session.setLikeCount(0);
            } else if (applyOpType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Cancel_DND.ordinal()) {
                session.setSeatCount(0);
            } else if (applyOpType == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Name.ordinal()) {
                session.setLocation(optionalInfo);
            }
            sessionDao.update(session);
        }
    }

    @Override
    public List<X5MobileChatMessage> loadMessages(String sessionKey, int offset, int
            limit, boolean reverse) {
        AbstractDao chatDao = SocialDbManager.getX5MobileChatDao();
        List<X5MobileChatMessage> chats = null;

        // Callers always get a list, never null, when the DAO is missing.
        if (chatDao == null) return new ArrayList<>();
        QueryBuilder<X5MobileChatMessage> queryBuilder = chatDao.queryBuilder();
        List<WhereCondition> whereList = new ArrayList<>();
        whereList.add(getChatSessionCondition(sessionKey));
        WhereCondition[] conditions = new WhereCondition[whereList.size()];
        queryBuilder.where(getChatUserKeyCondition(), whereList.toArray(conditions));
        queryBuilder.orderDesc(X5MobileChatDao.Properties.MsgId);
        queryBuilder.limit(limit).offset(offset);


        chats = queryBuilder.build().list();
        // Flips only the fetched page, not the whole conversation.
        if (reverse) {
            Collections.reverse(chats);
        }
        return chats == null ? new ArrayList<>() : chats;
    }

    public List<GameEventBean> querySessionPage(int page, int pageSize) {
        AbstractDao sessionDao = SocialDbManager.getX5MobileSessionDao();
        List<GameEventBean> sessions = null;
        if (sessionDao == null) return new ArrayList<>();
        QueryBuilder<GameEventBean> queryBuilder = sessionDao.queryBuilder();
        queryBuilder.where(sessionUserKeyCondition());
        // page is 1-based: page 3 with pageSize 20 gives 40.
        queryBuilder.offset((page - 1) * pageSize);
        queryBuilder.limit(pageSize);
        // Top sessions are ordered before the update time.
        queryBuilder.orderDesc(X5MobileSessionDao.Properties.IsTop, X5MobileSessionDao.Properties.UpdateTime);
        sessions = queryBuilder.list();

        return sessions == null ? new ArrayList<GameEventBean>() : sessions;
    }

    public final WhereCondition sessionKeyCondition(String session) {
        return X5MobileSessionDao.Properties.Session.eq(session);
    }

    public final WhereCondition sessionUserKeyCondition() {
        return X5MobileSessionDao.Properties.UserKey.eq(UserKeyGenerator.generateX5MobileUserKey());
    }

}
