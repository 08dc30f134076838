/*
 * Declares the session half of a chat handler's contract: which coze types a handler owns, the
 * greenDAO conditions that scope its queries, and reads and writes of per-session state such as
 * unread count, mute, top flag and deletion. MessageHandler adds message storage on top of it.
 */
package com.h3d.x51gameapp.module.social.handler;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * The session and table operations every chat handler answers for its coze types, as
 * SocialRequestDispatcher calls them. A handler that keeps no such data answers false, 0 or null.
 */
public interface ConversationProvider {

    boolean isPrivateType(int cozeType);

    /**
     * Limits a query to the signed-in user's rows; handlers combine it with
     * getChatSessionCondition to reach one session.
     */
    WhereCondition getChatUserKeyCondition();

    WhereCondition getChatSessionCondition(String session);

    boolean checkStatus();

    boolean insertMessages(List<SocialPostInfo> messages);

    boolean deleteSession(String session);

    /**
     * Each handler decides what the option means; ChannelSessionHandler stores it as the session's
     * unread count.
     */
    void setSessionOption(String session, int option);

    long getUnreadCount(String session);

    boolean isMuted(String session);

    /**
     * Here the session is identified by a GameNoticeBean instead of a session string.
     */
    boolean isTopSession(GameNoticeBean session);

    boolean setTopState(GameNoticeBean session, boolean top);

    boolean isDeletable(GameNoticeBean session);

    List<SocialKeyBean> getTopSessions();

    void updateSessionSetting(GlobalPlayerId playerId, int option, String value);

    boolean setChatEnabled(X51AppCozeType type, boolean enabled);

    boolean markMessageRead(long messageId);

    boolean clearSessionContent(String session);

    boolean deleteAllChats(X51AppCozeType type);
}
