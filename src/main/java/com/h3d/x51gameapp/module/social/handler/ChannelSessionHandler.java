/*
 * Keeps one local row per channel the signed-in user subscribes to, and answers the
 * ConversationProvider calls that make sense for channels. Every query is narrowed to the current
 * user key from the shared X5DbHelper, so rows of other accounts in the same table are never read
 * or changed. replaceAll rewrites the user's rows as a whole. The per-session operations find one
 * row through findSession and read or update one field of it. Each operation fetches the DAO
 * afresh; when it is null, the operation does nothing or answers false, 0 or an empty list.
 */
package com.h3d.x51gameapp.module.social.handler;

import app.social.chat.CozeMsgItem;
import app.social.db.SocialDbManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.dao.X5ChannelSessionDao;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.event.FriendsListRes;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscribed channels' sessions (table "x5channel_session", X5ChannelSessionDao over
 * CozeMsgItem: user key in userName, channel in nickname, channel name in location, last content
 * in tag, top flag in likeCount, do-not-disturb flag in seatCount, unread count in memberCount).
 * Channels keep no messages here, so the message operations answer false, 0 or nothing.
 */
public class ChannelSessionHandler implements MessageHandler<SocialPostInfo> {
    /**
     * Gives the user key that scopes every query and is stamped on every inserted row.
     */
    public final X5DbHelper dbHelper;

    public ChannelSessionHandler(X5DbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /** Replaces the user's channel sessions with the given list. */
    public boolean replaceAll(List<CozeMsgItem> sessions) {
        X5ChannelSessionDao dao = SocialDbManager.getX5ChannelSessionDao();
        if (dao == null) {
            return false;
        }
        // Deletes only the current user's rows, so a null or empty list still clears that user's
        // channels. Rows already loaded stay attached to the DAO's identity scope.
        dao.queryBuilder().where(getChatUserKeyCondition()).buildDelete().executeDeleteWithoutDetachingEntities();
        if (sessions != null) {
            String userKey = dbHelper.generateUserKey();
            for (CozeMsgItem item : sessions) {
                // Clearing the id lets the database assign fresh row ids, so items that still
                // carry ids of the rows just deleted are inserted as new rows. This changes the
                // caller's objects in place.
                item.setId(null);
                item.setUserName(userKey);
            }
            // All inserts run in one transaction; an empty list inserts nothing and still returns
            // true.
            dao.insertInTx(sessions);
        }
        return true;
    }

    /** The user's channel sessions, newest first. */
    public List<CozeMsgItem> loadSessionSummaries() {
        X5ChannelSessionDao dao = SocialDbManager.getX5ChannelSessionDao();
        if (dao == null) {
            return new ArrayList<>();
        }
        // Sorted by UpdateTime, largest first; gives an empty list when the user has no channels.
        return dao.queryBuilder().where(getChatUserKeyCondition())
                .orderDesc(X5ChannelSessionDao.Properties.UpdateTime).build().list();
    }

    /**
     * Matches on both the user key and the session. If several rows share a session, only the
     * first in query order is used. Returns null when no row matches or the DAO is missing.
     */
    private CozeMsgItem findSession(String session) {
        X5ChannelSessionDao dao = SocialDbManager.getX5ChannelSessionDao();
        if (dao == null) {
            return null;
        }
        List<CozeMsgItem> list = dao.queryBuilder()
                .where(getChatUserKeyCondition(), getChatSessionCondition(session)).build().list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public boolean isPrivateType(int cozeType) {
        // Compares against the enum's ordinal, so only X5CHANNEL_SUBSCRIBE.ordinal() answers true.
        return cozeType == X51AppCozeType.X5CHANNEL_SUBSCRIBE.ordinal();
    }

    @Override
    public WhereCondition getChatUserKeyCondition() {
        return X5ChannelSessionDao.Properties.UserKey.eq(dbHelper.generateUserKey());
    }

    @Override
    public WhereCondition getChatSessionCondition(String session) {
        return X5ChannelSessionDao.Properties.Session.eq(session);
    }

    @Override
    public boolean checkStatus() {
        return false;
    }

    @Override
    public boolean insertMessages(List<SocialPostInfo> messages) {
        return false;
    }

    @Override
    public boolean deleteSession(String session) {
        X5ChannelSessionDao dao = SocialDbManager.getX5ChannelSessionDao();
        // findSession also returns null when the DAO is missing, so a missing DAO or an unknown
        // session both lead to false.
        CozeMsgItem item = findSession(session);
        if (dao == null || item == null) {
            return false;
        }
        dao.delete(item);
        return true;
    }

    @Override
    public void setSessionOption(String session, int option) {
        X5ChannelSessionDao dao = SocialDbManager.getX5ChannelSessionDao();
        CozeMsgItem item = findSession(session);
        if (dao != null && item != null) {
            // The option is written into memberCount, the same field getUnreadCount returns, so
            // setSessionOption(s, 3) makes getUnreadCount(s) answer 3.
            item.setMemberCount(option);
            dao.update(item);
        }
    }

    @Override
    public long getUnreadCount(String session) {
        CozeMsgItem item = findSession(session);
        return item == null ? 0 : item.getMemberCount();
    }

    @Override
    public boolean isMuted(String session) {
        CozeMsgItem item = findSession(session);
        // Counts as muted only when seatCount is exactly 1; any other value, or a missing row,
        // reads as not muted.
        return item != null && item.getSeatCount() == 1;
    }

    @Override
    public boolean isTopSession(GameNoticeBean session) {
        // The session key is the bean's nickname; a null bean or an unknown channel reads as not
        // on top.
        CozeMsgItem item = session == null ? null : findSession(session.getNickname());
        return item != null && item.getLikeCount() == 1;
    }

    @Override
    public boolean setTopState(GameNoticeBean session, boolean top) {
        X5ChannelSessionDao dao = SocialDbManager.getX5ChannelSessionDao();
        CozeMsgItem item = session == null ? null : findSession(session.getNickname());
        if (dao == null || item == null) {
            return false;
        }
        // Stored as 1 or 0 in likeCount, which isTopSession compares against 1.
        item.setLikeCount(top ? 1 : 0);
        dao.update(item);
        return true;
    }

    @Override
    public boolean isDeletable(GameNoticeBean session) {
        return false;
    }

    @Override
    public List<SocialKeyBean> getTopSessions() {
        // Returns null rather than an empty list, so callers must check before iterating.
        return null;
    }

    @Override
    public void updateSessionSetting(GlobalPlayerId playerId, int option, String value) {
    }

    @Override
    public boolean setChatEnabled(X51AppCozeType type, boolean enabled) {
        return false;
    }

    @Override
    public boolean markMessageRead(long messageId) {
        return false;
    }

    @Override
    public boolean clearSessionContent(String session) {
        return false;
    }

    @Override
    public boolean deleteAllChats(X51AppCozeType type) {
        return false;
    }

    @Override
    public void saveMessage(SocialPostInfo message, boolean matchCreateTime, FriendsListRes.PlayerRef player,
                            boolean useCharInfo, String extra) {
    }

    @Override
    public boolean markSessionRead(String session, List<SocialPostInfo> messages) {
        // Reading a channel only sets its stored unread count to 0. The message list is ignored,
        // and true is returned even when no row exists.
        setSessionOption(session, 0);
        return true;
    }

    @Override
    public List<SocialPostInfo> loadMessages(String session, int from, int count, boolean reverse) {
        return new ArrayList<>();
    }
}
