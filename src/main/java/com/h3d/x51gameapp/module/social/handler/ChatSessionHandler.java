package com.h3d.x51gameapp.module.social.handler;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.X52AndMobileTransformationUtils;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.X52ChatMessage;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.bean.SocialRoomBean;
import com.h3d.x51gameapp.module.social.bean.X52MobileCommonBean;
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.bean.X5GameId;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBodyBean;
import com.h3d.x51gameapp.module.social.bean.X5MessageContentType;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.dao.X52ChatDao;
import com.h3d.x51gameapp.module.social.dao.X52SessionDao;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.enu.X52AndMobileOptionType;
import com.h3d.x51gameapp.module.social.event.FriendsListRes;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeSetContactState;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;

import app.backstack.SingletonUISwitcher;
import app.chat.mvp.SocialChatFragment;
import app.chat2.ChatService;
import app.social.db.SocialDbManager;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

/**
 * Stores chats and sessions for X52 game conversations. Session rows reuse generic fields:
 * memberCount is the unread count, likeCount the top flag, seatCount do-not-disturb, and tag the
 * last-message preview. Messages belong to a session through their nickname.
 */
public class ChatSessionHandler extends BaseChatHandler<X52ChatMessage> implements ConversationProvider {

    public static final int MAX_COUNT = 500;

    public ChatSessionHandler(X5DbHelper helper) {
        super(helper);
    }

    /***
     * 游戏收消息插库
     */
    public boolean saveGameMessages(List<X5GameMsgBean> socialPostInfos, X5GameCharacterIdsModel bean) {
        if (socialPostInfos == null || socialPostInfos.isEmpty()) return false;
        List<X52ChatMessage> x5ChatList = buildChatMessages(socialPostInfos, bean);
        AbstractDao<SocialRoomBean, Long> sessionDao = SocialDbManager.getX52SessionDao();
        AbstractDao<X52ChatMessage, Long> chatDao = SocialDbManager.getX52ChatDao();
        if (sessionDao == null || chatDao == null) return false;
        //保存聊天消息
        chatDao.insertOrReplaceInTx(x5ChatList);
        // Sorts newest first by updateTime, which holds msg_id. This runs after the insert, so it
        // only decides which message feeds the session row.
        Collections.sort(x5ChatList, new Comparator<X52ChatMessage>() {
            @Override
            public int compare(X52ChatMessage o1, X52ChatMessage o2) {
                return Long.compare(o2.getUpdateTime(), o1.getUpdateTime());
            }
        });
        X52ChatMessage firstSocialPostBean = x5ChatList.get(0);

        // Only the conversation of the newest message gets its session row created or refreshed.
        // Other conversations in the same batch get chat rows but no session update.
        List<SocialRoomBean> roomBeans = sessionDao.queryBuilder().where(getSessionUserKeyCondition(), getSessionNameCondition(firstSocialPostBean.getNickname())).build().list();
        boolean found = roomBeans != null && roomBeans.size() > 0;
        SocialRoomBean session = found ? roomBeans.get(0) : null;
        session = session == null ? new SocialRoomBean() : session;
        session.setUserName(UserKeyGenerator.generateX52UserKey());
        session.setNickname(firstSocialPostBean.getNickname());
        session.setPinnedFlag(false);
        session.setCreateTime(firstSocialPostBean.getUpdateTime());
        // likeCount holds the message content type here; buildChatMessages sets it from msg_type.
        if (firstSocialPostBean.getLikeCount() == X5MessageContentType.TEXT.getValue()) {
            // Custom emoticon text must start with the marker, end with "]" and match the shared
            // regex. Only then is the preview replaced by a hint to view it in the game.
            if (firstSocialPostBean.getContent() != null && !firstSocialPostBean.getContent().isEmpty() &&
                    firstSocialPostBean.getContent().startsWith("[自定表情:") &&
                    firstSocialPostBean.getContent().endsWith("]") && (firstSocialPostBean.getContent().matches(X52AndMobileTransformationUtils.INSTANCE.getRegex().toString()))) {
                session.setTag("自定义表情，请在游戏内查看");
            } else {
                session.setTag(firstSocialPostBean.getContent());
            }
        } else if (firstSocialPostBean.getLikeCount() == X5MessageContentType.VOICE.getValue()) {
            session.setTag("请在游戏内查看语音消息");
        } else if (firstSocialPostBean.getLikeCount() == X5MessageContentType.PICTURE.getValue()) {
            session.setTag("[图片]");
        } else if (firstSocialPostBean.getLikeCount() == X5MessageContentType.UNKNOWN.getValue()) {
            session.setTag("不支持类型，请在游戏内查看");
        } else {
            session.setTag("不支持类型，请在游戏内查看");
        }
        session.setUpdateTime(firstSocialPostBean.getCreateTime());
        session.setType(X5SessionTypeEnum.X52_GAME_SESSION.ordinal());
        session.setGameId(String.valueOf(X5GameId.X52_GAME_ID.getValue()));
        sessionDao.insertOrReplace(session);
        return true;
    }

    /**
     * Maps each game message to a chat row; socialPostInfos must not be null. Profile fields come
     * from bean and stay unset when bean or its base is null.
     */
    public final ArrayList<X52ChatMessage> buildChatMessages(List<X5GameMsgBean> socialPostInfos, X5GameCharacterIdsModel bean) {
        ArrayList<X52ChatMessage> x5ChatList = new ArrayList<>();
        for (int i = 0; i < socialPostInfos.size(); i++) {
            X52ChatMessage socialPostBean = new X52ChatMessage();
            X5GameMsgBean gameMsg = socialPostInfos.get(i);
            X5GameMsgBodyBean msg_body = gameMsg.getMsg_body();
            if (bean != null && bean.getBase() != null) {
                socialPostBean.setSummary(bean.getBase().getHead_img());
                socialPostBean.setCommentCount(bean.getBase().getSex());
                socialPostBean.setLevel(bean.getBase().getLevel());
                socialPostBean.setCover(bean.getBase().getNickname());
            }
            if (msg_body != null) {
                socialPostBean.setContent(msg_body.getText());
            }
            // msg_time must be a decimal number string. A null or non-numeric value throws
            // NumberFormatException and aborts the whole batch before anything is inserted.
            socialPostBean.setCreateTime(Long.parseLong(gameMsg.getMsg_time()));
            socialPostBean.setUpdateTime(gameMsg.getMsg_id());
            socialPostBean.setLikeCount(X5MessageContentType.TEXT.getValue());
            socialPostBean.setLikeCount(gameMsg.getMsg_type());
            socialPostBean.setUserName(UserKeyGenerator.generateX52UserKey());
            socialPostBean.setExtra(gameMsg.getTo_cid());
            socialPostBean.setAvatarUrl(gameMsg.getFrom_cid());
            // The session key is built from both character ids. Every lookup of chats and sessions
            // by nickname depends on this value matching.
            socialPostBean.setNickname(UserKeyGenerator.formatNumbers(gameMsg.getFrom_cid(), gameMsg.getTo_cid()));
            x5ChatList.add(socialPostBean);
        }
        return x5ChatList;
    }

    /***
     * 增加会话
     */
    public boolean saveSessionList(List<SocialRoomBean> roomBeans) {
        if (roomBeans == null || roomBeans.isEmpty()) return false;
        List<SocialRoomBean> inRoomBeans = new ArrayList<>();
        for (SocialRoomBean roomBean : roomBeans) {
            // Rows with a create time of 0 are dropped. The method returns true even if no row
            // survived or the DAO is unavailable.
            if (roomBean != null && roomBean.getCreateTime() != 0L) {
                inRoomBeans.add(roomBean);
            }
        }
        AbstractDao<SocialRoomBean, Long> sessionDao = SocialDbManager.getX52SessionDao();
        if (sessionDao != null) {
            sessionDao.insertOrReplaceInTx(inRoomBeans);
        }
        return true;
    }

    /***
     * 更新会话
     */
    public boolean updateSessions(List<SocialRoomBean> roomBeans) {
        // A null list counts as success.
        if (roomBeans == null) return true;
        List<SocialRoomBean> inRoomBeans = new ArrayList<>();
        for (SocialRoomBean roomBean : roomBeans) {
            // Only rows with a non-null, non-negative id are passed on, since an update matches
            // rows by key.
            if (roomBean != null && roomBean.getId() != null && roomBean.getId() >= 0) {
                inRoomBeans.add(roomBean);
            }
        }

        AbstractDao<SocialRoomBean, Long> sessionDao = SocialDbManager.getX52SessionDao();
        if (sessionDao != null) {
            sessionDao.updateInTx(inRoomBeans);
        }
        return true;
    }

    @Override
    public boolean deleteSession(String sessionName) {
        AbstractDao<X52ChatMessage, Long> chatDao = SocialDbManager.getX52ChatDao();
        AbstractDao<SocialRoomBean, Long> sessionDao = SocialDbManager.getX52SessionDao();
        if (chatDao != null && sessionDao != null) {
            QueryBuilder<X52ChatMessage> chatqb = chatDao.queryBuilder();
            // Messages are deleted before the session row, and both deletes are limited to the
            // current user key.
            chatqb.where(getChatUserKeyCondition(), getChatSessionCondition(sessionName));
            chatqb.buildDelete().executeDeleteWithoutDetachingEntities();

            QueryBuilder<SocialRoomBean> sessionqb = sessionDao.queryBuilder();

            sessionqb.where(getSessionUserKeyCondition(), getSessionNameCondition(sessionName));
            sessionqb.buildDelete().executeDeleteWithoutDetachingEntities();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSessionOption(String sessionName, int type) {
        AbstractDao<SocialRoomBean, Long> roomDao = SocialDbManager.getX52SessionDao();
        if (roomDao != null) {
            QueryBuilder<SocialRoomBean> sessionqb = roomDao.queryBuilder();
            sessionqb.where(getSessionUserKeyCondition(), getSessionNameCondition(sessionName));
            List<SocialRoomBean> roomBeans = sessionqb.list();
            if (roomBeans != null && roomBeans.size() > 0) {
                SocialRoomBean roomBean = roomBeans.get(0);
                if (roomBean != null) {
                    // likeCount is the top flag and seatCount the do-not-disturb flag, each 1 or
                    // 0. An unrecognised type still writes the row back unchanged, and only the
                    // first matching session is touched.
                    if (type == X52AndMobileOptionType.OPTION_TOP.getValue()) {
                        roomBean.setLikeCount(1);
                    } else if (type == X52AndMobileOptionType.OPTION_IS_DISTURB.getValue()) {
                        roomBean.setSeatCount(1);
                    } else if (type == X52AndMobileOptionType.OPTION_CANCEL_TOP.getValue()) {
                        roomBean.setLikeCount(0);
                    } else if (type == X52AndMobileOptionType.OPTION_CANCEL_DISTURB.getValue()) {
                        roomBean.setSeatCount(0);
                    }
                    roomDao.update(roomBean);
                }
            }
        }

    }

    @Override
    public boolean isTopSession(GameNoticeBean notice) {
        return false;
    }

    @Override
    public boolean checkStatus() {
        return false;
    }

    @Override
    public List<SocialKeyBean> getTopSessions() {
        return null;
    }

    @Override
    public WhereCondition getChatUserKeyCondition() {
        return X52ChatDao.Properties.UserKey.eq(UserKeyGenerator.generateX52UserKey());
    }

    @Override
    public boolean insertMessages(List<SocialPostInfo> list) {
        return false;
    }

    @Override
    public long getUnreadCount(String sessionName) {
        X52SessionDao dao = SocialDbManager.getX52SessionDao();
        if (dao == null) return 0;
        QueryBuilder<SocialRoomBean> qb = SocialDbManager.getX52SessionDao().queryBuilder();
        qb.where(getSessionUserKeyCondition(), getSessionNameCondition(sessionName));
        List<SocialRoomBean> rooms = qb.build().list();
        if (rooms == null || rooms.size() == 0) return 0;
        // The unread count is stored in memberCount of the session row. The result is 0 when the
        // session is missing.
        return rooms.get(0).getMemberCount();
    }

    @Override
    public boolean isMuted(String sessionName) {
        return false;
    }

    @Override
    public boolean setTopState(GameNoticeBean notice, boolean isTop) {
        return false;
    }

    @Override
    public void updateSessionSetting(GlobalPlayerId globalPlayerId, int type, String stringValue) {
        //获取dao
        AbstractDao<SocialRoomBean, Long> roomDao = SocialDbManager.getX52SessionDao();
        if (roomDao != null) {
            QueryBuilder<SocialRoomBean> sessionqb = roomDao.queryBuilder();
            String sessionName = UserKeyGenerator.generateUserKey(globalPlayerId);
            sessionqb.where(getSessionUserKeyCondition(), getSessionNameCondition(sessionName));
            List<SocialRoomBean> roomBeans = sessionqb.list();
            if (roomBeans != null && roomBeans.size() > 0) {
                SocialRoomBean roomBean = roomBeans.get(0);
                if (roomBean != null) {
                    // type is compared with CSCSOpType ordinals, so reordering that enum changes
                    // which operation a value selects. Set_Name stores stringValue in location.
                    if (type == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Top.ordinal()) {
                        roomBean.setLikeCount(1);
                    } else if (type == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_DND.ordinal()) {
                        roomBean.setSeatCount(1);
                    } else if (type == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Cancel_Top.ordinal()) {
                        roomBean.setLikeCount(0);
                    } else if (type == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Cancel_DND.ordinal()) {
                        roomBean.setSeatCount(0);
                    } else if (type == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_Name.ordinal()) {
                        roomBean.setLocation(stringValue);
                    }
                    roomDao.update(roomBean);
                }
            }
        }
    }

    @Override
    public boolean setChatEnabled(X51AppCozeType type, boolean open) {
        return false;
    }

    @Override
    public boolean isDeletable(GameNoticeBean notice) {
        return false;
    }

    @Override
    public boolean markMessageRead(long messageId) {
        if (messageId < 0) return false;
        AbstractDao<X52ChatMessage, Long> chatDao = SocialDbManager.getX52ChatDao();
        AbstractDao<SocialRoomBean, Long> roomDao = SocialDbManager.getX52SessionDao();
        if (chatDao == null || roomDao == null) {
            return false;
        }
        QueryBuilder<X52ChatMessage> qb = chatDao.queryBuilder();
        qb.where(getChatUserKeyCondition(), X52ChatDao.Properties.Id.eq(messageId));
        List<X52ChatMessage> posts = qb.list();
        if (posts.size() == 0) return false;
        X52ChatMessage message = posts.get(0);
        // priority is set to 1 even when the message was already read. The unread counter only
        // drops for a real UNREAD-to-READ change.
        message.setPriority(1);
        boolean wasUnread = message.getStatus() == X5ChatStatus.UNREAD.ordinal();
        if (wasUnread) {
            message.setStatus(X5ChatStatus.READ.ordinal());
        }
        chatDao.update(message);
        if (wasUnread) {
            List<SocialRoomBean> rooms = roomDao.queryBuilder().where(getSessionUserKeyCondition(), getSessionNameCondition(message.getNickname())).list();
            if (rooms.size() > 0) {
                SocialRoomBean roomBean = rooms.get(0);
                int count = roomBean.getMemberCount();
                // Clamped at 0 so a count that is already out of step never goes negative.
                count = Math.max(0, count - 1);
                roomBean.setMemberCount(count);
                roomDao.update(roomBean);
            }
        }
        return true;
    }

    @Override
    public boolean markSessionRead(String sessionName, List<X52ChatMessage> targets) {
        AbstractDao<X52ChatMessage, Long> chatDao = SocialDbManager.getX52ChatDao();
        AbstractDao<SocialRoomBean, Long> roomDao = SocialDbManager.getX52SessionDao();
        if (chatDao == null || roomDao == null) {
            return false;
        }
        // With null targets, all UNREAD messages of the session for the current user are loaded.
        // Targets passed in are all written back, including ones that were not UNREAD.
        if (targets == null) {
            QueryBuilder<X52ChatMessage> qb = chatDao.queryBuilder();
            List<WhereCondition> conditions = new ArrayList<>();
            conditions.add(getChatSessionCondition(sessionName));
            conditions.add(X52ChatDao.Properties.Status.eq(X5ChatStatus.UNREAD.ordinal()));
            qb.where(getChatUserKeyCondition(), conditions.toArray(new WhereCondition[0]));
            targets = qb.list();
        }

        if (targets != null) {
            for (X52ChatMessage post : targets) {
                if (post != null && post.getId() != null && post.getId() >= 0 && post.getStatus() == X5ChatStatus.UNREAD.ordinal()) {
                    post.setStatus(X5ChatStatus.READ.ordinal());
                }
            }
            chatDao.updateInTx(targets);
        }
        List<SocialRoomBean> rooms = roomDao.queryBuilder().where(getSessionUserKeyCondition(), getSessionNameCondition(sessionName)).build().list();
        boolean found = rooms != null && rooms.size() > 0;
        if (found) {
            SocialRoomBean roomBean = rooms.get(0);
            // The counter is cleared no matter how many messages actually changed.
            roomBean.setMemberCount(0);
            roomBean.setOpen(false);
            roomDao.update(roomBean);
        }
        return true;
    }

    @Override
    public boolean clearSessionContent(String sessionName) {
        AbstractDao<X52ChatMessage, Long> chatDao = SocialDbManager.getX52ChatDao();
        AbstractDao<SocialRoomBean, Long> roomDao = SocialDbManager.getX52SessionDao();
        if (chatDao == null || roomDao == null) {
            return false;
        }
        // Messages are removed but the session row stays, with its tag and unread count cleared.
        QueryBuilder<X52ChatMessage> qb = chatDao.queryBuilder();
        qb.where(getChatUserKeyCondition(), getChatSessionCondition(sessionName));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
        QueryBuilder<SocialRoomBean> sessionqb = roomDao.queryBuilder();
        sessionqb.where(getSessionUserKeyCondition(), getSessionNameCondition(sessionName));
        List<SocialRoomBean> rooms = sessionqb.build().list();
        boolean found = rooms != null && rooms.size() > 0;
        SocialRoomBean roomBean = found ? rooms.get(0) : null;
        if (roomBean != null) {
            roomBean.setTag("");
            roomBean.setMemberCount(0);
            roomDao.update(roomBean);
        }
        return true;
    }

    @Override
    public boolean deleteAllChats(X51AppCozeType type) {
        AbstractDao<X52ChatMessage, Long> chatDao = SocialDbManager.getX52ChatDao();
        AbstractDao<SocialRoomBean, Long> roomDao = SocialDbManager.getX52SessionDao();
        if (chatDao == null || roomDao == null) {
            return false;
        }
        // type is not consulted. Every row of the current user key is deleted from both tables.
        chatDao.queryBuilder().where(getChatUserKeyCondition()).buildDelete().executeDeleteWithoutDetachingEntities();
        roomDao.queryBuilder().where(getSessionUserKeyCondition()).buildDelete().executeDeleteWithoutDetachingEntities();
        return true;
    }

    @Override
    public boolean isPrivateType(int contentType) {
        // Compares against the enum ordinal, so the order of the X51AppCozeType constants matters
        // here.
        return contentType == X51AppCozeType.X52ACT_Private.ordinal();
    }

    @Override
    public WhereCondition getChatSessionCondition(String sessionName) {
        return X52ChatDao.Properties.Session.eq(sessionName);
    }

    @Override
    public List<X52ChatMessage> loadMessages(String sessionName, int offset, int limit, boolean reverse) {
        AbstractDao<X52ChatMessage, Long> chatDao = SocialDbManager.getX52ChatDao();
        if (chatDao == null) return new ArrayList<>();
        QueryBuilder<X52ChatMessage> qb = chatDao.queryBuilder();
        List<WhereCondition> conditions = new ArrayList<>();
        conditions.add(getChatSessionCondition(sessionName));
        qb.where(getChatUserKeyCondition(), conditions.toArray(new WhereCondition[0]));
        qb.orderDesc(X52ChatDao.Properties.MsgId);
        qb.limit(limit);
        qb.offset(offset);
        List<X52ChatMessage> posts = qb.build().list();
        // reverse only flips the returned page in memory.
        if (reverse) Collections.reverse(posts);

        if (posts == null) return new ArrayList<>();
        return posts;
    }

    public List<SocialRoomBean> loadSessionPage(int page, int pageSize) {
        AbstractDao<SocialRoomBean, Long> roomDao = SocialDbManager.getX52SessionDao();
        if (roomDao == null) {
            return new ArrayList<>();
        }
        QueryBuilder<SocialRoomBean> qb = roomDao.queryBuilder();
        qb.where(getSessionUserKeyCondition());
        // page counts from 1. For example, page 3 with pageSize 20 gives 40, skipping the rows of
        // pages 1 and 2.
        qb.offset((page - 1) * pageSize);
        qb.limit(pageSize);
        qb.orderDesc(X52SessionDao.Properties.IsTop, X52SessionDao.Properties.UpdateTime);
        List<SocialRoomBean> result = qb.list();
        if (result == null) return new ArrayList<>();
        return result;
    }

    public final WhereCondition getSessionNameCondition(String sessionName) {
        return X52SessionDao.Properties.Session.eq(sessionName);
    }

    /**
     * Adds the current X52 user key to a query, so rows of other accounts in the same tables stay
     * out of the results.
     */
    public final WhereCondition getSessionUserKeyCondition() {
        return X52SessionDao.Properties.UserKey.eq(UserKeyGenerator.generateX52UserKey());
    }

    @Override
    public void saveMessage(@NotNull X52ChatMessage message, boolean matchCreateTime, FriendsListRes.PlayerRef player, boolean useCharInfo, String extra) {
        AbstractDao<X52ChatMessage, Long> chatDao = SocialDbManager.getX52ChatDao();
        AbstractDao<SocialRoomBean, Long> roomDao = SocialDbManager.getX52SessionDao();
        if (chatDao == null || roomDao == null) {
            return;
        }

        // Own messages are recognised by a null id and an avatar url equal to the current X52 user
        // key. buildChatMessages stores the sender cid in the avatar url.
        boolean fromMe = message.getId() == null && message.getAvatarUrl() != null && message.getAvatarUrl().equals(UserKeyGenerator.generateX52UserKey());
        // A message saved while a SocialChatFragment is in front and the chat service is in
        // private mode is stored as already read, so it never adds to the unread count.
        boolean isPrivate = SingletonUISwitcher.getInstance().getCurrentFragment() instanceof SocialChatFragment && ModuleManager.getInstance().getModule(ChatService.class).getCozeType() == X51AppCozeType.X52ACT_Private;
        if (isPrivate || fromMe) message.setStatus(X5ChatStatus.READ.ordinal());

        // 自己发送的消息：复用发送中的那条记录的 id
        if (fromMe) {
            QueryBuilder<X52ChatMessage> qb = chatDao.queryBuilder();
            List<WhereCondition> conditions = new ArrayList<>();
            conditions.add(getChatSessionCondition(message.getNickname()));
            // With matchCreateTime the placeholder is found by its exact create time. Otherwise it
            // is found by identical content, so two pending messages with the same text can match
            // the same row.
            if (matchCreateTime) {
                conditions.add(X52ChatDao.Properties.CreateTime.eq(message.getCreateTime()));
            } else {
                conditions.add(X52ChatDao.Properties.Content.eq(message.getContent()));
                qb.orderDesc(X52ChatDao.Properties.MsgId);
            }
            List<X52ChatMessage> posts = qb.where(getChatUserKeyCondition(), conditions.toArray(new WhereCondition[0])).build().list();
            boolean found = posts != null && posts.size() > 0;
            X52ChatMessage pending = found ? posts.get(0) : null;
            // A match only counts while it is still in SENDING state. Its id is then copied, so
            // insertOrReplace overwrites that placeholder row instead of adding a second copy of
            // the same message.
            if (pending != null && pending.getStatus() == X5ChatStatus.SENDING.ordinal()) message.setId(posts.get(0).getId());
        }
        chatDao.insertOrReplace(message);

        if (message.getId() == null) {
            // When no placeholder was reused, the insert created a new row. last_insert_rowid()
            // reads that key back so message carries its id into notifyUpdate and into later
            // updates. SQLite reports this value per connection, so no other insert may run on
            // that connection between the two calls.
            Cursor cursor = chatDao.getDatabase().rawQuery("SELECT last_insert_rowid() FROM x5_chat", null);
            if (cursor != null && cursor.getColumnCount() > 0 && cursor.moveToFirst()) message.setId(cursor.getLong(0));
            if (cursor != null) cursor.close();
        }

        List<SocialRoomBean> rooms = roomDao.queryBuilder().where(getSessionUserKeyCondition(), getSessionNameCondition(message.getNickname())).build().list();
        SocialRoomBean roomBean = rooms != null && rooms.size() > 0 ? rooms.get(0) : null;
        roomBean = roomBean == null ? new SocialRoomBean() : roomBean;

        // The session row is written only when extra is non-empty and carries a non-empty
        // toUserInfoJson. Otherwise the message is still saved and notifyUpdate still runs, but
        // the session list is left untouched.
        if (!TextUtils.isEmpty(extra)) {
            String toUserInfoJsonString = "";
            Gson gson = new Gson();
            X52MobileCommonBean commonBean = gson.fromJson(extra, X52MobileCommonBean.class);
            roomBean.setUserName(UserKeyGenerator.generateX52UserKey());
            roomBean.setCid(UserKeyGenerator.generateX52UserKey());
            roomBean.setNickname(message.getNickname());
            toUserInfoJsonString = commonBean.getToUserInfoJson();
            if (!TextUtils.isEmpty(toUserInfoJsonString)) {
                X5GameCharacterIdsModel bean = gson.fromJson(toUserInfoJsonString, X5GameCharacterIdsModel.class);
                if (bean != null && bean.getBase() != null) {
                    roomBean.setSummary(String.valueOf(bean.getBase().getZone_id()));
                    roomBean.setPinned(true);
                    roomBean.setZone(bean.getBase().getZone());
                    roomBean.setLocation(bean.getBase().getNickname());
                    roomBean.setCommentCount(bean.getBase().getSex());
                    roomBean.setLevel(bean.getBase().getLevel());
                    roomBean.setCover(bean.getBase().getHead_img());
                    // The unread count lives in memberCount and is reset here whenever the peer
                    // profile is present.
                    roomBean.setMemberCount(0);
                    roomBean.setTitle(bean.getBase().getPstid());
                    roomBean.setRemark(String.valueOf(bean.getBase().getOnline_status()));
                    roomBean.setCancelled(bean.getBase().getCancelled());
                    roomBean.setType(X5SessionTypeEnum.X52_GAME_SESSION.ordinal());
                    roomBean.setGameId(String.valueOf(X5GameId.X52_GAME_ID.getValue()));
                    roomBean.setCreateTime(message.getUpdateTime());
                    roomBean.setThumbnail(String.valueOf(X5MessageContentType.TEXT.getValue()));
                    roomBean.setDescription(bean.getCid());
                }
                roomBean.setTag(message.getContent());
                roomBean.setUpdateTime(message.getCreateTime());
                roomDao.insertOrReplace(roomBean);
            }
        }


        notifyUpdate(message);
    }


}
