/*
 * Keeps the pinned ("top") state of chat conversations in a greenDAO table, which each call
 * fetches through SocialDbManager.getX5TopMixSessionDao(). Each conversation maps to one key: a
 * C2C community chat uses its host value, and the X52 game, X5 mobile game and five X51 game chat
 * types each map to one shared mix-session key, so pinning one pins its whole group. setTopState
 * writes a row under that key with level 1 or 0, isTopSession reads it back, isDeletable removes
 * it, and getTopSessions returns every row. The message, unread, read-state and session-option
 * methods are stubs that return null, false or 0, or do nothing.
 */
package com.h3d.x51gameapp.module.social.handler;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.social.db.SocialDbManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostDetailBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.bean.X5MixSessionType;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.dao.X5TopMixSessionDao;
import com.h3d.x51gameapp.module.social.event.FriendsListRes;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Handles only pin rows of SocialKeyBean; the SocialPostDetailBean type parameter is used only by
 * the stub message methods.
 */
public class TopSessionHandler extends BaseChatHandler<SocialPostDetailBean> implements ConversationProvider {

    /**
     * The helper is handed straight to the base handler; the pin methods below use the DAO from
     * SocialDbManager instead.
     */
    public TopSessionHandler(X5DbHelper dao) {
        super(dao);
    }

    @Override
    public List<SocialPostDetailBean> loadMessages(String session, int from, int count, boolean reverse) {
        // Returns null rather than an empty list, so callers must null-check before iterating.
        return null;
    }

    @Override
    public void saveMessage(@NonNull SocialPostDetailBean message, boolean matchCreateTime, FriendsListRes.PlayerRef player,
                                 boolean useCharInfo, String extra) {
    }

    @Override
    public boolean deleteSession(String session) {
        return false;
    }

    @Override
    public void setSessionOption(String session, int option) {
    }

    @Override
    public boolean checkStatus() {
        return false;
    }

    @Override
    public boolean isMuted(String session) {
        return false;
    }

    @Override
    public long getUnreadCount(String session) {
        return 0;
    }

    @Override
    public boolean isTopSession(GameNoticeBean beanSessionUser) {
        // The DAO getter can return null, in which case the session is reported as not pinned.
        AbstractDao<SocialKeyBean, Long> topSessionDao = SocialDbManager.getX5TopMixSessionDao();
        if (topSessionDao == null || beanSessionUser == null) return false;
        QueryBuilder<SocialKeyBean> qb = topSessionDao.queryBuilder();
        // mixKey stays null for C2C and for any type not listed below; such a type adds no where
        // clause, so qb.list() returns every row, but neither loop runs and the result is false.
        String mixKey = null;
        if (beanSessionUser.getType() == X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal()) {
            qb.where(X5TopMixSessionDao.Properties.TopUpUserKey.eq(beanSessionUser.getHost()));
        } else if (beanSessionUser.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {//X51和X52游戏聊天会话做到聚合
            qb.where(X5TopMixSessionDao.Properties.TopUpUserKey.eq(X5MixSessionType.X52_MIX_GAME_SESSION.getMixSessionType()));
            mixKey = X5MixSessionType.X52_MIX_GAME_SESSION.getMixSessionType();
        } else if (beanSessionUser.getType() == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {//X5 手游聊天会话做到聚合
            qb.where(X5TopMixSessionDao.Properties.TopUpUserKey.eq(X5MixSessionType.X5_MIX_MOBILE_GAME_SESSION.getMixSessionType()));
            mixKey = X5MixSessionType.X5_MIX_MOBILE_GAME_SESSION.getMixSessionType();
        } else if (beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()) { //处理X51游戏群聊聚合
            qb.where(X5TopMixSessionDao.Properties.TopUpUserKey.eq(X5MixSessionType.X51_MIX_GAME_SESSION.getMixSessionType()));
            mixKey = X5MixSessionType.X51_MIX_GAME_SESSION.getMixSessionType();
        }

        boolean isTopSession = false;
        // For an aggregate type, e.g. X5_GAME_LOBBY_CHAT, the list holds the rows keyed by the X51
        // mix key, and the loop below checks the first whose nickname equals that key.
        List<SocialKeyBean> matchSession = qb.list();
        if (matchSession != null && !matchSession.isEmpty()) {
            // A C2C row counts as pinned only when its key equals a non-empty host and its
            // level is 1, the value setTopSession writes for "pinned".
            if (beanSessionUser.getType() == X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal()) {
                for (int i = 0; i < matchSession.size(); i++) {
                    if (!TextUtils.isEmpty(beanSessionUser.getHost()) && beanSessionUser.getHost().equals(matchSession.get(i).getNickname())) {
                        isTopSession = (((matchSession.get(i).getLevel()) == 1));
                        break;
                    }
                }
            } else if (mixKey != null) {
                // The first row whose nickname equals mixKey decides: level 1 gives true, any
                // other level gives false, and no match leaves false.
                for (int i = 0; i < matchSession.size(); i++) {
                    if (mixKey.equals(matchSession.get(i).getNickname())) {
                        isTopSession = (((matchSession.get(i).getLevel()) == 1));
                        break;
                    }
                }
            }
        }
        return isTopSession;
    }

    @Override
    public boolean isDeletable(GameNoticeBean beanSessionUser) {
        // The DAO is fetched per call; when it is null nothing is deleted and false is returned.
        AbstractDao<SocialKeyBean, Long> topSessionDao = SocialDbManager.getX5TopMixSessionDao();
        if (topSessionDao == null) {
            return false;
        }
        QueryBuilder<SocialKeyBean> qb = topSessionDao.queryBuilder();
        // The key is chosen by the same type mapping as isTopSession. unique() in greenDAO throws
        // if more than one row matches, so at most one pin row per key is expected.
        if (beanSessionUser.getType() == X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal()) {
            SocialKeyBean findBean = qb.where(getChatSessionCondition(beanSessionUser.getHost())).unique();
            if (findBean != null) {
                topSessionDao.delete(findBean);
            }
        } else if (beanSessionUser.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
            //将游戏消息做成聚合
            SocialKeyBean findBean = qb.where(getChatSessionCondition(X5MixSessionType.X52_MIX_GAME_SESSION.getMixSessionType())).unique();
            if (findBean != null) {
                topSessionDao.delete(findBean);
            }
        } else if (beanSessionUser.getType() == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {//X5 手游聊天会话做到聚合
            SocialKeyBean findBean = qb.where(getChatSessionCondition(X5MixSessionType.X5_MIX_MOBILE_GAME_SESSION.getMixSessionType())).unique();
            if (findBean != null) {
                topSessionDao.delete(findBean);
            }
        } else if (beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()) {//处理X51游戏群聊聚合
            SocialKeyBean findBean = qb.where(getChatSessionCondition(X5MixSessionType.X51_MIX_GAME_SESSION.getMixSessionType())).unique();
            if (findBean != null) {
                topSessionDao.delete(findBean);
            }
        }
        // True is returned whether or not a row was found and deleted; unlisted types delete
        // nothing.
        return true;
    }

    @Override
    public boolean setTopState(GameNoticeBean beanSessionUser, boolean topSession) {
        AbstractDao<SocialKeyBean, Long> topSessionDao = SocialDbManager.getX5TopMixSessionDao();
        if (topSessionDao == null) return false;
        // Level 1 marks pinned and 0 unpinned; isTopSession treats only 1 as pinned.
        SocialKeyBean addBean = new SocialKeyBean();
        if (topSession) {
            addBean.setLevel(1);
        } else {
            addBean.setLevel(0);
        }
        // The nickname field carries the lookup key, using the same type mapping as isTopSession
        // and isDeletable.
        if (beanSessionUser.getType() == X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal()) {
            addBean.setNickname(beanSessionUser.getHost());
        } else if (beanSessionUser.getType() == X5SessionTypeEnum.X52_GAME_SESSION.ordinal()) {
            //将游戏消息做成聚合
            addBean.setNickname(X5MixSessionType.X52_MIX_GAME_SESSION.getMixSessionType());
        } else if (beanSessionUser.getType() == X5SessionTypeEnum.X5_MOBILE_GAMES.ordinal()) {//X5 手游聊天会话做到聚合
            addBean.setNickname(X5MixSessionType.X5_MIX_MOBILE_GAME_SESSION.getMixSessionType());
        } else if (beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_SESSION.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_LOBBY_CHAT.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_CROSS_SERVER_CHAT.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_DANCE_TROUPE.ordinal()
                || beanSessionUser.getType() == X5SessionTypeEnum.X5_GAME_CIRCLE_CHAT.ordinal()) {//处理X51游戏群聊聚合
            addBean.setNickname(X5MixSessionType.X51_MIX_GAME_SESSION.getMixSessionType());
        }
        // Written with greenDAO insertOrReplace; true only means the write was issued, and false
        // comes only from a missing DAO.
        topSessionDao.insertOrReplace(addBean);
        return true;
    }


    @Override
    public List<SocialKeyBean> getTopSessions() {
        AbstractDao<SocialKeyBean, Long> topSessionDao = SocialDbManager.getX5TopMixSessionDao();
        // A missing DAO gives an empty list, so callers can iterate the result without a null
        // check.
        if (topSessionDao == null) return new ArrayList<>();
        // Returns every stored row, pinned (level 1) and unpinned (level 0) alike.
        return topSessionDao.queryBuilder().list();
    }


    @Override
    public void updateSessionSetting(GlobalPlayerId playerId, int option, String value) {

    }

    @Override
    public boolean markSessionRead(String session, List<SocialPostDetailBean> messages) {
        // Read state is not tracked here; false is returned for any input.
        return false;
    }

    @Override
    public boolean setChatEnabled(X51AppCozeType type, boolean enabled) {
        return false;
    }

    @Override
    public boolean insertMessages(List<SocialPostInfo> messages) {
        return false;
    }

    @Override
    public boolean markMessageRead(long id) {
        return false;
    }

    @Override
    public boolean clearSessionContent(String session) {
        return false;
    }

    @Override
    public WhereCondition getChatSessionCondition(String topUpUserKey) {
        // Builds the equality filter on the TopUpUserKey column that isDeletable uses to find a
        // session's pin row.
        return X5TopMixSessionDao.Properties.TopUpUserKey.eq(topUpUserKey);
    }

    @Override
    public boolean deleteAllChats(X51AppCozeType msgType) {
        // Both paths return true, so the result does not depend on msgType and no rows are
        // deleted.
        if (X5MixSessionType.X5_MIX_MOBILE_GAME_SESSION.getMixSessionType().equals(msgType) ||
                X5MixSessionType.X51_MIX_GAME_SESSION.getMixSessionType().equals(msgType) ||
                X5MixSessionType.X52_MIX_GAME_SESSION.getMixSessionType().equals(msgType)) {
            return true;
        }
        return true;
    }


    @Override
    public boolean isPrivateType(int type) {
        // Compares the raw int with the ordinal of X5_MIX_SESSION_Private, so it depends on that
        // enum's constant order.
        return type == X51AppCozeType.X5_MIX_SESSION_Private.ordinal();
    }

    @Override
    public WhereCondition getChatUserKeyCondition() {
        // No user-key condition is provided; callers receive null and must not pass it straight
        // into a query.
        return null;
    }
}
