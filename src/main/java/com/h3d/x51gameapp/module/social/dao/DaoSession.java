/*
 * Holds one DAO of each of twelve kinds over a single database handle, each with its own identity
 * cache. The constructor copies every config from the master's map and sets up its cache with the
 * chosen scope. It then builds each DAO on that copy and maps an entity class to it, so generic
 * session calls on that entity reach the right DAO. clear empties all twelve caches at once, and
 * the getters hand out the same DAO objects for the whole session.
 */
package com.h3d.x51gameapp.module.social.dao;

import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.X52ChatMessage;
import com.h3d.x51gameapp.module.social.bean.SocialRoomBean;
import com.h3d.x51gameapp.module.social.bean.X5ChatMessage;
import com.h3d.x51gameapp.module.social.bean.GuildChatMessage;
import com.h3d.x51gameapp.module.social.bean.X5MobileChatMessage;
import com.h3d.x51gameapp.module.social.bean.GameEventBean;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SmallGroupChatMessage;
import com.h3d.x51gameapp.module.social.bean.SocialUserProfile;
import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import app.social.chat.CozeMsgItem;

import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each one carries this session's identity cache.
     */
    private final DaoConfig x5ChannelSessionDaoConfig;
    private final DaoConfig x52ChatDaoConfig;
    private final DaoConfig x52SessionDaoConfig;
    private final DaoConfig x5ChatDaoConfig;
    private final DaoConfig x5GuildChatDaoConfig;
    private final DaoConfig x5MobileChatDaoConfig;
    private final DaoConfig x5MobileSessionDaoConfig;
    private final DaoConfig x5SessionDaoConfig;
    private final DaoConfig x5SmallGroupChatDaoConfig;
    private final DaoConfig x5SystemConfigDaoConfig;
    private final DaoConfig x5SystemMsgDaoConfig;
    private final DaoConfig x5TopMixSessionDaoConfig;

    /**
     * Built once in the constructor and shared by every caller of this session.
     */
    private final X5ChannelSessionDao x5ChannelSessionDao;
    private final X52ChatDao x52ChatDao;
    private final X52SessionDao x52SessionDao;
    private final X5ChatDao x5ChatDao;
    private final X5GuildChatDao x5GuildChatDao;
    private final X5MobileChatDao x5MobileChatDao;
    private final X5MobileSessionDao x5MobileSessionDao;
    private final X5SessionDao x5SessionDao;
    private final X5SmallGroupChatDao x5SmallGroupChatDao;
    private final X5SystemConfigDao x5SystemConfigDao;
    private final X5SystemMsgDao x5SystemMsgDao;
    private final X5TopMixSessionDao x5TopMixSessionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning gives each session its own config, so initIdentityScope sets a cache for this
        // session only and leaves other sessions from the same DaoMaster untouched. A class
        // missing from daoConfigMap yields null here, and building the session fails.
        x5ChannelSessionDaoConfig = daoConfigMap.get(X5ChannelSessionDao.class).clone();
        x5ChannelSessionDaoConfig.initIdentityScope(type);
        x52ChatDaoConfig = daoConfigMap.get(X52ChatDao.class).clone();
        x52ChatDaoConfig.initIdentityScope(type);
        x52SessionDaoConfig = daoConfigMap.get(X52SessionDao.class).clone();
        x52SessionDaoConfig.initIdentityScope(type);
        x5ChatDaoConfig = daoConfigMap.get(X5ChatDao.class).clone();
        x5ChatDaoConfig.initIdentityScope(type);
        x5GuildChatDaoConfig = daoConfigMap.get(X5GuildChatDao.class).clone();
        x5GuildChatDaoConfig.initIdentityScope(type);
        x5MobileChatDaoConfig = daoConfigMap.get(X5MobileChatDao.class).clone();
        x5MobileChatDaoConfig.initIdentityScope(type);
        x5MobileSessionDaoConfig = daoConfigMap.get(X5MobileSessionDao.class).clone();
        x5MobileSessionDaoConfig.initIdentityScope(type);
        x5SessionDaoConfig = daoConfigMap.get(X5SessionDao.class).clone();
        x5SessionDaoConfig.initIdentityScope(type);
        x5SmallGroupChatDaoConfig = daoConfigMap.get(X5SmallGroupChatDao.class).clone();
        x5SmallGroupChatDaoConfig.initIdentityScope(type);
        x5SystemConfigDaoConfig = daoConfigMap.get(X5SystemConfigDao.class).clone();
        x5SystemConfigDaoConfig.initIdentityScope(type);
        x5SystemMsgDaoConfig = daoConfigMap.get(X5SystemMsgDao.class).clone();
        x5SystemMsgDaoConfig.initIdentityScope(type);
        x5TopMixSessionDaoConfig = daoConfigMap.get(X5TopMixSessionDao.class).clone();
        x5TopMixSessionDaoConfig.initIdentityScope(type);

        // The configs must be initialised first, since each DAO takes its identity scope from the
        // config it is given.
        x5ChannelSessionDao = new X5ChannelSessionDao(x5ChannelSessionDaoConfig, this);
        x52ChatDao = new X52ChatDao(x52ChatDaoConfig, this);
        x52SessionDao = new X52SessionDao(x52SessionDaoConfig, this);
        x5ChatDao = new X5ChatDao(x5ChatDaoConfig, this);
        x5GuildChatDao = new X5GuildChatDao(x5GuildChatDaoConfig, this);
        x5MobileChatDao = new X5MobileChatDao(x5MobileChatDaoConfig, this);
        x5MobileSessionDao = new X5MobileSessionDao(x5MobileSessionDaoConfig, this);
        x5SessionDao = new X5SessionDao(x5SessionDaoConfig, this);
        x5SmallGroupChatDao = new X5SmallGroupChatDao(x5SmallGroupChatDaoConfig, this);
        x5SystemConfigDao = new X5SystemConfigDao(x5SystemConfigDaoConfig, this);
        x5SystemMsgDao = new X5SystemMsgDao(x5SystemMsgDaoConfig, this);
        x5TopMixSessionDao = new X5TopMixSessionDao(x5TopMixSessionDaoConfig, this);

        // Ties each entity class to the DAO written beside it for generic calls such as insert on
        // the session. For example, CozeMsgItem goes through x5ChannelSessionDao and SocialKeyBean
        // through x5TopMixSessionDao.
        registerDao(CozeMsgItem.class, x5ChannelSessionDao);
        registerDao(X52ChatMessage.class, x52ChatDao);
        registerDao(SocialRoomBean.class, x52SessionDao);
        registerDao(X5ChatMessage.class, x5ChatDao);
        registerDao(GuildChatMessage.class, x5GuildChatDao);
        registerDao(X5MobileChatMessage.class, x5MobileChatDao);
        registerDao(GameEventBean.class, x5MobileSessionDao);
        registerDao(GameNoticeBean.class, x5SessionDao);
        registerDao(SmallGroupChatMessage.class, x5SmallGroupChatDao);
        registerDao(SocialUserProfile.class, x5SystemConfigDao);
        registerDao(SocialCardInfo.class, x5SystemMsgDao);
        registerDao(SocialKeyBean.class, x5TopMixSessionDao);
    }
    
    /**
     * Drops cached entities in all twelve scopes, so later loads read from the database again;
     * objects already handed out stay as they are.
     */
    public void clear() {
        x5ChannelSessionDaoConfig.clearIdentityScope();
        x52ChatDaoConfig.clearIdentityScope();
        x52SessionDaoConfig.clearIdentityScope();
        x5ChatDaoConfig.clearIdentityScope();
        x5GuildChatDaoConfig.clearIdentityScope();
        x5MobileChatDaoConfig.clearIdentityScope();
        x5MobileSessionDaoConfig.clearIdentityScope();
        x5SessionDaoConfig.clearIdentityScope();
        x5SmallGroupChatDaoConfig.clearIdentityScope();
        x5SystemConfigDaoConfig.clearIdentityScope();
        x5SystemMsgDaoConfig.clearIdentityScope();
        x5TopMixSessionDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same instance on every call, and its cache follows this session's
     * scope until clear is called.
     */
    public X5ChannelSessionDao getX5ChannelSessionDao() {
        return x5ChannelSessionDao;
    }

    public X52ChatDao getX52ChatDao() {
        return x52ChatDao;
    }

    public X52SessionDao getX52SessionDao() {
        return x52SessionDao;
    }

    public X5ChatDao getX5ChatDao() {
        return x5ChatDao;
    }

    public X5GuildChatDao getX5GuildChatDao() {
        return x5GuildChatDao;
    }

    public X5MobileChatDao getX5MobileChatDao() {
        return x5MobileChatDao;
    }

    public X5MobileSessionDao getX5MobileSessionDao() {
        return x5MobileSessionDao;
    }

    public X5SessionDao getX5SessionDao() {
        return x5SessionDao;
    }

    public X5SmallGroupChatDao getX5SmallGroupChatDao() {
        return x5SmallGroupChatDao;
    }

    public X5SystemConfigDao getX5SystemConfigDao() {
        return x5SystemConfigDao;
    }

    public X5SystemMsgDao getX5SystemMsgDao() {
        return x5SystemMsgDao;
    }

    public X5TopMixSessionDao getX5TopMixSessionDao() {
        return x5TopMixSessionDao;
    }

}
