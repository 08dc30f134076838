/*
 * Keeps the current user's system messages in a greenDAO table, along with a session row that
 * summarises the newest batch. Every message query is narrowed by the key that dbHelper generates
 * for the current user. Saving inserts the messages, upserts the session row and then posts an
 * EventFriendListHolder through HandlerUtil. Loading pages backwards by id, and deleting can
 * optionally remove the session row too.
 */
package com.h3d.x51gameapp.module.social.handler;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import android.text.TextUtils;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.dao.X5SessionDao;
import com.h3d.x51gameapp.module.social.dao.X5SystemMsgDao;
import com.h3d.x51gameapp.module.social.event.EventFriendListHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

import app.social.chat.ChatContactsManager;
import app.social.db.SocialDbManager;

public class SystemMessageHandler {
    /**
     * Supplies the user keys that scope every query and build session keys.
     */
    public final X5DbHelper dbHelper;
    public final ChatContactsManager contactsManager;

    public SystemMessageHandler(X5DbHelper helper, ChatContactsManager manager) {
        dbHelper = helper;
        contactsManager = manager;
    }

    // 投递事件，通知有新的系统消息
    public final void notifyNewMessages(final List<SocialCardInfo> list) {
        // Null or empty input posts no event.
        if(list == null || list.size() == 0) {
            return;
        }
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventFriendListHolder(list));
            }
        };

        HandlerUtil.getInstance().post(task);
    }

    /**
     * Returns false only for a missing or non-digit systemId or an absent DAO; otherwise true,
     * whether or not any row matched.
     */
    public boolean deleteSystemMessages(String systemId, String docId, boolean allSession) {
        List<WhereCondition> conditions;
        // The digit check guards parseInt below, but a digit string beyond int range still passes
        // and would throw there when allSession is set, after the messages are already deleted.
        if(TextUtils.isEmpty(systemId) || !systemId.matches("\\d+")) {
            return false;
        }
        AbstractDao<SocialCardInfo, Long> dao = SocialDbManager.getX5SystemMsgDao();
        if(dao == null) {
            return false;
        }
        QueryBuilder<SocialCardInfo> qb = dao.queryBuilder();
        conditions = new ArrayList<>();
        conditions.add(systemIdFilter(systemId));
        // docId narrows the delete to one document only when allSession is false; with allSession
        // it is ignored and all of that system's rows go.
        if(!TextUtils.isEmpty(docId) && !allSession) {
            conditions.add(X5SystemMsgDao.Properties.M_docid.eq(docId));
        }
        // The user-key condition keeps other users' rows with the same system id untouched.
        qb.where(userKeyFilter(), conditions.toArray(new WhereCondition[0]));
        // Deletes in SQL without detaching cached entities, so instances already loaded may stay
        // in greenDAO's identity scope.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
        if(allSession) {
            AbstractDao<GameNoticeBean, Long> sessionDao = SocialDbManager.getX5SessionDao();
            if (sessionDao != null) {
                QueryBuilder<GameNoticeBean> sessionQb = sessionDao.queryBuilder();
                // Uses the same key derivation as saveSystemMessages: the system id is treated as
                // a player id.
                sessionQb.where(userSessionFilter(),
                        sessionKeyFilter(dbHelper.generateUserKey(GlobalPlayerId.of(Integer.parseInt(systemId)))));
                sessionQb.buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
        return true;
    }

    public final WhereCondition sessionKeyFilter(String sessionId) {
        return X5SessionDao.Properties.Session.eq(sessionId);
    }

    public final WhereCondition userSessionFilter() {
        return X5SessionDao.Properties.UserKey.eq(dbHelper.generateUserKey());
    }

    /**
     * Pass Integer.MAX_VALUE for the first page, then the smallest id of the current page. With
     * ids 1..10 and pageSize 3, the calls return 8,9,10 and then 5,6,7.
     */
    public List<SocialCardInfo> loadSystemMessages(int systemId, int lastId, int pageSize) {
        AbstractDao<SocialCardInfo, Long> dao = SocialDbManager.getX5SystemMsgDao();
        if(dao == null) {
            return new ArrayList<>();
        }
        QueryBuilder<SocialCardInfo> qb = dao.queryBuilder();
        List<WhereCondition> conditions = new ArrayList<>();
        // The int id is compared as a string, matching how deleteSystemMessages filters.
        conditions.add(systemIdFilter(String.valueOf(systemId)));
        if(lastId != Integer.MAX_VALUE) {
            conditions.add(X5SystemMsgDao.Properties.Id.lt(lastId));
        }
        qb.where(userKeyFilter(), conditions.toArray(new WhereCondition[0]));
        qb.orderDesc(X5SystemMsgDao.Properties.Id);
        qb.limit(pageSize);
        List<SocialCardInfo> list = qb.list();
        if(list == null) {
            list = new ArrayList<>();
        }
        // The page is the newest pageSize rows below lastId, handed back oldest first as the list shows them.
        Collections.reverse(list);
        return list;
    }

    public final WhereCondition systemIdFilter(String systemId) {
        return X5SystemMsgDao.Properties.M_system_id.eq(systemId);
    }

    public final WhereCondition userKeyFilter() {
        return X5SystemMsgDao.Properties.UserKey.eq(dbHelper.generateUserKey());
    }

    /**
     * If either DAO is absent, nothing is stored and no event is posted.
     */
    public void saveSystemMessages(List<SocialCardInfo> cardList) {
        if(cardList == null || cardList.size() == 0) {
            return;
        }
        AbstractDao<SocialCardInfo, Long> dao = SocialDbManager.getX5SystemMsgDao();
        AbstractDao<GameNoticeBean, Long> sessionDao = SocialDbManager.getX5SessionDao();
        if(dao == null || sessionDao == null) {
            return;
        }

        // Messages are written in one transaction before the session is touched.
        dao.insertInTx(cardList);
        SocialCardInfo card = null;
        // The first non-null card decides the session, and its getTotal is the player id used for
        // the session key.
        for(SocialCardInfo c : cardList) {
            if(c != null) {
                card = c;
                break;
            }
        }

        // If every card is null, the session is skipped but the event still fires below.
        if(card != null) {
            String userKey = dbHelper.generateUserKey(GlobalPlayerId.of(card.getTotal()));
            List<GameNoticeBean> data = sessionDao.queryBuilder()
                    .where(userSessionFilter(), sessionKeyFilter(userKey))
                    .build()
                    .list();
            GameNoticeBean session = null;
            // Only the first matching session row is used.
            if(data != null && data.size() > 0) {
                session = data.get(0);
            }
            if(session == null) {
                session = new GameNoticeBean();
                // A new row stores the current user key as user name and the per-system key as
                // nickname.
                session.setUserName(dbHelper.generateUserKey());
                session.setNickname(userKey);
            }
            // Fixed label; tag and update time come from the chosen card.
            session.setLocation("\u7cfb\u7edf\u6d88\u606f");
            session.setTag(card.getDescription());
            session.setUpdateTime(card.getRank());
            session.setSeatLimit(1); // 系统消息
            // Replaces the existing row or inserts a new one.
            sessionDao.insertOrReplace(session);
        }
        notifyNewMessages(cardList);
    }

    public boolean updateSystemMessage(SocialCardInfo card) {
        // Rejects a card with total 0 or an empty url without touching the database.
        if(card == null || card.getTotal() == 0 || TextUtils.isEmpty(card.getUrl())) {
            return false;
        }
        AbstractDao<SocialCardInfo, Long> dao = SocialDbManager.getX5SystemMsgDao();
        if(dao == null) {
            return false;
        }
        // Updates by primary key, so the card must already be stored.
        dao.update(card);
        return true;
    }
}
