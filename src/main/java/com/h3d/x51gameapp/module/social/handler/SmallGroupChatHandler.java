package com.h3d.x51gameapp.module.social.handler;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import android.database.Cursor;
import android.text.TextUtils;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;
import com.h3d.x51gameapp.module.social.bean.SocialPostInfo;
import com.h3d.x51gameapp.module.social.bean.SmallGroupChatMessage;
import com.h3d.x51gameapp.module.social.bean.SocialUserProfile;
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.dao.X5DbHelper;
import com.h3d.x51gameapp.module.social.dao.X5SmallGroupChatDao;
import com.h3d.x51gameapp.module.social.dao.X5SystemConfigDao;
import com.h3d.x51gameapp.module.social.event.FriendsListRes;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketReqCozeSetContactState;

import app.backstack.SingletonUISwitcher;
import app.chat2.ChatService;
import app.chat.mvp.SocialChatFragment;
import app.social.db.SocialDbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

/**
 * 针对游戏小组的聊天处理Handler
 */
public class SmallGroupChatHandler extends BaseChatHandler<SmallGroupChatMessage> implements ConversationProvider {
    public static final int MAX_HISTORY = 500;

    public final Runnable saveConfigTask;
    public String lastSession = null;
    public int unreadCount = 0;
    public Boolean doNotDisturb = null;
    public int dndFlag = 0;
    public boolean dirty = false;
    
    public SmallGroupChatHandler(X5DbHelper helper) {
        super(helper);
        saveConfigTask = new Runnable(){
            @Override
            public void run() {
                AbstractDao<SocialUserProfile, Long> dao = SocialDbManager.getX5SystemConfigDao();
                if(dao == null) {
                    return;
                }
                List<SocialUserProfile> config = dao.queryBuilder()
                        .where(X5SystemConfigDao.Properties.UserKey.eq(dbHelper.generateUserKey()))
                        .build()
                        .list();
                SocialUserProfile profile = null;
                if(config == null || config.size() == 0) {
                    profile = new SocialUserProfile();
                } else {
                    profile = config.get(0);
                }
                if(profile == null) {
                    return;
                }
                if(TextUtils.isEmpty(profile.getSignature())) {
                    profile.setSignature(dbHelper.generateUserKey());
                }
                profile.setVipLevel(getUnreadCount(SmallGroupChatHandler.this));
                if(getDoNotDisturb(SmallGroupChatHandler.this) != null) {
                    profile.setCoins(getDoNotDisturb(SmallGroupChatHandler.this) ? 1 : 0);
                }

                if(isDirty(SmallGroupChatHandler.this)) {
                    setDirty(SmallGroupChatHandler.this, false);
                    profile.setBadge(String.valueOf(getDndFlag(SmallGroupChatHandler.this)));
                }
                dao.insertOrReplace(profile);
            }
        };
    }

    public static int getDndFlag(SmallGroupChatHandler handle) {
        return handle.dndFlag;
    }

    public static int getUnreadCount(SmallGroupChatHandler handle) {
        return handle.unreadCount;
    }
    
    public static Boolean getDoNotDisturb(SmallGroupChatHandler handle) {
        return handle.doNotDisturb;
    }

    public static boolean isDirty(SmallGroupChatHandler handle) {
        return handle.dirty;
    }

    public static boolean setDirty(SmallGroupChatHandler handle, boolean dirty) {
        return handle.dirty = dirty;
    }

    @Override
    public void saveMessage(@NotNull SmallGroupChatMessage msg, boolean forceCreateTime, FriendsListRes.PlayerRef player, boolean useCharInfo, String extra) {
        AbstractDao<SmallGroupChatMessage, Long> dao = SocialDbManager.getX5SmallGroupChatDao();
        if (dao == null) {
            return;
        }
        boolean isMsgFromCurrentUser = false;
        if(msg.getId() == null && msg.getAvatarUrl() != null && msg.getAvatarUrl().equals(dbHelper.generateUserKey())) {
            isMsgFromCurrentUser = true;
        }
        boolean isAtChatUI = SingletonUISwitcher.getInstance().getCurrentFragment() instanceof SocialChatFragment;
        isAtChatUI = isAtChatUI &&
                ModuleManager.getInstance().getModule(ChatService.class).getCozeType() == X51AppCozeType.X51ACT_SmallGroup;

        // 正处于小组聊天界面或是自己发出的消息时，未读改为已读
        if(isAtChatUI || isMsgFromCurrentUser) {
            if(msg.getStatus() == X5ChatStatus.UNREAD.ordinal()) {
                msg.setStatus(X5ChatStatus.READ.ordinal());
            }
        }

        // 发给自己发送成功之后，将服务器返回的消息和自己发送的进行关联
        if(isMsgFromCurrentUser) {
            QueryBuilder qb = dao.queryBuilder();
            List<WhereCondition> conditions = new ArrayList<>();
            if(forceCreateTime) {
                conditions.add(X5SmallGroupChatDao.Properties.CreateTime.eq(msg.getCreateTime()));
            } else {
                conditions.add(X5SmallGroupChatDao.Properties.Content.eq(msg.getContent()));
                qb.orderDesc(X5SmallGroupChatDao.Properties.Id);
            }
            List<SmallGroupChatMessage> lastSameMessage = qb.where(getChatUserKeyCondition(), conditions.toArray(new WhereCondition[0])).build().list();
            SmallGroupChatMessage  bean = null;
            if(lastSameMessage != null && lastSameMessage.size() > 0) {
                bean = lastSameMessage.get(0);
            }
            if(bean != null) {
                if(bean.getStatus()  == X5ChatStatus.SENDING.ordinal()) {
                    msg.setRecordId(lastSameMessage.get(0).getId());
                }
            }
        }
        dao.insertOrReplace(msg);

        if(msg.getId() == null) {
            Cursor cursor = dao.getDatabase().rawQuery("SELECT last_insert_rowid() FROM x5_small_group_chat", null);
            if(cursor != null && cursor.getColumnCount() > 0) {
                if(cursor.moveToFirst()) {
                    msg.setRecordId(cursor.getLong(0));
                }
            }
            if(cursor != null) {
                cursor.close();
            }
        }

        List<SmallGroupChatMessage> list = dao.queryBuilder()
                .where(getChatUserKeyCondition(), getChatSessionCondition(msg.getNickname()))
                .orderDesc(X5SmallGroupChatDao.Properties.Id)
                .limit(Integer.MAX_VALUE)
                .offset(MAX_HISTORY)
                .build()
                .list();

        if(list != null && list.size() > 0) {
            dao.deleteInTx(list);
        }

        if(lastSession == null) {
            lastSession = msg.getUserName();
        }
        if(!TextUtils.isEmpty(msg.getUserName()) && !msg.getUserName().equals(lastSession)) {
            // 还要清除本地会话的未读数
            unreadCount = 0;
            lastSession = msg.getUserName();
        }
        if(msg.getStatus() == X5ChatStatus.UNREAD.ordinal() &&
                !TextUtils.isEmpty(msg.getUserName()) &&
                msg.getUserName().equals(lastSession)) {
            unreadCount ++;
        }
        saveConfigTask.run();

        notifyUpdate(msg);
    }

    @Override
    public boolean deleteSession(String session) {
        doNotDisturb = false;
        return clearSessionContent(session);
    }
    
    @Override
    public void setSessionOption(String session, int option) {
        // no-op
    }

    @Override
    public boolean isTopSession(GameNoticeBean session) {
        return false;
    }

    @Override
    public boolean checkStatus() {
        AbstractDao<SocialUserProfile, Long> dao = SocialDbManager.getX5SystemConfigDao();
        if(dao == null) {
            return false;
        }
        List<SocialUserProfile> config = dao.queryBuilder()
                .where(X5SystemConfigDao.Properties.UserKey.eq(dbHelper.generateUserKey()))
                .build()
                .list();
        SocialUserProfile profile = null;
        if(config == null || config.size() == 0) {
            return false;
        } else {
            profile = config.get(0);
        }
        if(profile == null) {
            return false;
        }
        boolean isOn = profile.getCoins() == 1;
        return isOn;
    }

    @Override
    public List<SocialKeyBean> getTopSessions() {
        return null;
    }

    @Override
    public WhereCondition getChatUserKeyCondition() {
        return X5SmallGroupChatDao.Properties.UserKey.eq(dbHelper.generateUserKey());
    }

    @Override
    public boolean insertMessages(List<SocialPostInfo> posts) {
        return false;
    }

    @Override
    public long getUnreadCount(String session) {
        if(lastSession != null &&
                !lastSession.equals(dbHelper.generateUserKey())) {
            unreadCount = 0;
        }

        if(unreadCount > 0) {
            return unreadCount;
        }

        AbstractDao<SocialUserProfile, Long> dao = SocialDbManager.getX5SystemConfigDao();
        if(dao == null) {
            return 0;
        }
        List<SocialUserProfile> config = dao.queryBuilder()
                .where(X5SystemConfigDao.Properties.UserKey.eq(dbHelper.generateUserKey()))
                .build()
                .list();
        SocialUserProfile profile = null;
        if(config == null || config.size() == 0) {
            return 0;
        } else {
            profile = config.get(0);
        }
        if(profile == null) {
            return 0;
        }
        unreadCount = profile.getVipLevel();
        return profile.getVipLevel();
    }

    @Override
    public boolean isMuted(String session) {
        AbstractDao<SocialUserProfile, Long> dao = SocialDbManager.getX5SystemConfigDao();
        if(dao == null) {
            return false;
        }
        List<SocialUserProfile> config = dao.queryBuilder()
                .where(X5SystemConfigDao.Properties.UserKey.eq(dbHelper.generateUserKey()))
                .build()
                .list();
        SocialUserProfile profile = null;
        if(config == null || config.size() == 0) {
            return false;
        } else {
            profile = config.get(0);
        }
        if(profile == null) {
            return false;
        }
        dndFlag = "1".equals(profile.getBadge()) ? 1 : 0;
        return dndFlag == 1;
    }
    
    @Override
    public boolean setTopState(GameNoticeBean session, boolean isEnable) {
        // not support
        return false;
    }

    @Override
    public void updateSessionSetting(GlobalPlayerId playerId, int dndAction, String value) {
        if(dndAction == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Set_DND.ordinal()) {
            doNotDisturb = true;
        } else if(dndAction == X5CEventX51AppPocketReqCozeSetContactState.CSCSOpType.Cancel_DND.ordinal()) {
            doNotDisturb = false;
        }
        saveConfigTask.run();
    }

    @Override
    public boolean setChatEnabled(X51AppCozeType type, boolean isEnable) {
        dndFlag = isEnable ? 1 : 0;
        dirty = true;
        saveConfigTask.run();
        return false;
    }

    @Override
    public boolean isDeletable(GameNoticeBean session) {
        // no-op
        return false;
    }

    /**
     * 将一条本地消息标记为已读
     * @param msgId 我们本地的消息ID
     * @return 找到并更新了该消息时为true
     */
    @Override
    public boolean markMessageRead(long msgId) {
        if(msgId < 0) {
            return false;
        }

        AbstractDao<SmallGroupChatMessage, Long> dao = SocialDbManager.getX5SmallGroupChatDao();
        if(dao == null) {
            return false;
        }
        QueryBuilder qb = dao.queryBuilder();
        qb.where(getChatUserKeyCondition(),
                X5SmallGroupChatDao.Properties.Id.eq(msgId));

        List<SmallGroupChatMessage>  list = qb.list();
        if(list.size() == 0) {
            return false;
        }
        SmallGroupChatMessage bean = list.get(0);
        bean.setPriority(1);

        boolean changeReadStatus = bean.getStatus() == X5ChatStatus.UNREAD.ordinal();
        if(changeReadStatus) {
            bean.setStatus(X5ChatStatus.READ.ordinal());
        }
        dao.update(bean);
        
        if(changeReadStatus) {
            unreadCount = Math.max(0, unreadCount - 1);
            saveConfigTask.run();
        }

        return true;
    }

    @Override
    public boolean markSessionRead(String session, List<SmallGroupChatMessage> data) {
        AbstractDao<SmallGroupChatMessage, Long> dao = SocialDbManager.getX5SmallGroupChatDao();
        if(dao == null) {
            return false;
        }
        List<SmallGroupChatMessage> list = data;
        if(list == null) {
            QueryBuilder qb = dao.queryBuilder();
            qb.where(getChatUserKeyCondition(),
                    X5SmallGroupChatDao.Properties.Status.eq(X5ChatStatus.UNREAD.ordinal()));

            list = qb.list();
        }

        if(list != null) {
            for (SmallGroupChatMessage bean : list) {
                if (bean == null) {
                    continue;
                }
                if (bean.getId() == null || bean.getId() < 0) {
                    continue;
                }

                if (bean.getStatus() == X5ChatStatus.UNREAD.ordinal()) {
                    bean.setStatus(X5ChatStatus.READ.ordinal());
                }
            }
            dao.updateInTx(list);
        }
        unreadCount = 0;
        saveConfigTask.run();
        return false;
    }

    @Override
    public boolean clearSessionContent(String session) {
        AbstractDao<SmallGroupChatMessage, Long> dao = SocialDbManager.getX5SmallGroupChatDao();
        if(dao == null) {
            return false;
        }
        dao.deleteAll();
        unreadCount = 0;
        saveConfigTask.run();
        return true;
    }

    @Override
    public boolean deleteAllChats(X51AppCozeType cozeType) {
        return false;
    }

    @Override
    public boolean isPrivateType(int cozeType) {
        return cozeType == X51AppCozeType.X51ACT_SmallGroup.ordinal();
    }

    /**
     * 小组聊天的所有消息都在同一条空会话中
     */
    @Override
    public WhereCondition getChatSessionCondition(String session) {
        return X5SmallGroupChatDao.Properties.Session.eq("");
    }

    @Override
    public List<SmallGroupChatMessage> loadMessages(String session, int lastId, int pageSize, boolean reverse) {

        if(SocialDbManager.getX5SmallGroupChatDao() == null) {
            return new ArrayList<>();
        }

        QueryBuilder<SmallGroupChatMessage> qb = SocialDbManager.getX5SmallGroupChatDao().queryBuilder();
        List<WhereCondition> conditions = new ArrayList<>();
        if(lastId != Integer.MAX_VALUE) {
            conditions.add(X5SmallGroupChatDao.Properties.Id.le(Long.valueOf(lastId)));
        }
        qb.where(getChatUserKeyCondition(), conditions.toArray(new WhereCondition[0]));
        qb.orderDesc(X5SmallGroupChatDao.Properties.Id);
        qb.limit(pageSize);
        List<SmallGroupChatMessage> list = qb.build().list();
        // 从后往前倒
        if(reverse) {
            Collections.reverse(list);
        }
        if(list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
