/*
 * Opens the app's greenDAO database once and shares one DaoSession for the social tables.
 * getInstance creates the single instance; the static DAO getters read from that instance's
 * session and return null until getInstance has been called. Callers must therefore call
 * getInstance with a Context before using any DAO getter.
 */
package app.social.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.h3d.x51gameapp.module.social.dao.DaoMaster;
import com.h3d.x51gameapp.module.social.dao.DaoSession;
import com.h3d.x51gameapp.module.social.dao.X52ChatDao;
import com.h3d.x51gameapp.module.social.dao.X52SessionDao;
import com.h3d.x51gameapp.module.social.dao.X5ChannelSessionDao;
import com.h3d.x51gameapp.module.social.dao.X5ChatDao;
import com.h3d.x51gameapp.module.social.dao.X5GuildChatDao;
import com.h3d.x51gameapp.module.social.dao.X5MobileChatDao;
import com.h3d.x51gameapp.module.social.dao.X5MobileSessionDao;
import com.h3d.x51gameapp.module.social.dao.X5SessionDao;
import com.h3d.x51gameapp.module.social.dao.X5SmallGroupChatDao;
import com.h3d.x51gameapp.module.social.dao.X5SystemConfigDao;
import com.h3d.x51gameapp.module.social.dao.X5SystemMsgDao;
import com.h3d.x51gameapp.module.social.dao.X5TopMixSessionDao;
import com.h3d.x51gameapp.utils.DatabaseUpgradeHelper;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 社交系统 管理器
 */
public class SocialDbManager
{
    //--------------------------------------------------------------------------------------
    //  静态成员
    public static SocialDbManager instance;
    //上下文
    public final Context appContext;
    //session
    public final DaoSession session;

    //--------------------------------------------------------------------------------------
    //  构造、初始化, 

    public SocialDbManager(Context context)
    {
        // Holds the application context, because getInstance passes getApplicationContext rather
        // than the caller's context.
        appContext = context;
        // DatabaseUpgradeHelper opens or upgrades the x5_game_app.db file, and getWritableDatabase
        // opens it on the calling thread.
        SQLiteOpenHelper helper = new DatabaseUpgradeHelper(context, "x5_game_app.db", null);
        DaoMaster master = new DaoMaster(helper.getWritableDatabase());
        // The one session behind every static DAO getter, so all of them share its DAO instances.
        session = master.newSession();

        // 重置 QueryBuilder 的静态开关
        QueryBuilder.LOG_SQL = false;
        // These greenDAO flags are static, so turning off SQL and value logging affects every
        // QueryBuilder in the process, not just this session.
        QueryBuilder.LOG_VALUES = false;
    }

    //--------------------------------------------------------------------------------------
    //  getter/setter

    public static SocialDbManager getInstance(Context context)
    {
        // Double-checked locking: the unlocked check skips the lock once the instance exists, and
        // the second check inside the lock stops two threads from both creating it.
        if (instance == null)
        {
            synchronized (SocialDbManager.class)
            {
                if (instance == null)
                {
                    // Only the first call's context is used; later calls ignore their context
                    // argument.
                    instance = new SocialDbManager(context.getApplicationContext());
                }
            }
        }
        // Always non-null on return, unless the constructor threw while opening the database.
        return instance;
    }

    /**
     * Each static DAO getter below follows this pattern, returning null before getInstance has run
     * and the DAO from the shared session afterwards.
     */
    public static X5ChatDao getX5ChatDao()
    {
        return instance == null ? null : instance.session.getX5ChatDao();
    }

    public static X5GuildChatDao getX5GuildChatDao()
    {
        return instance == null ? null : instance.session.getX5GuildChatDao();
    }

    public static X5SessionDao getX5SessionDao()
    {
        // Like the other getters, check for null when getInstance may not have run yet.
        return instance == null ? null : instance.session.getX5SessionDao();
    }

    public static X5SmallGroupChatDao getX5SmallGroupChatDao()
    {
        return instance == null ? null : instance.session.getX5SmallGroupChatDao();
    }

    public static X5SystemConfigDao getX5SystemConfigDao()
    {
        return instance == null ? null : instance.session.getX5SystemConfigDao();
    }

    public static X5SystemMsgDao getX5SystemMsgDao()
    {
        return instance == null ? null : instance.session.getX5SystemMsgDao();
    }

    public static X52ChatDao getX52ChatDao()
    {
        return instance == null ? null : instance.session.getX52ChatDao();
    }

    public static X52SessionDao getX52SessionDao()
    {
        return instance == null ? null : instance.session.getX52SessionDao();
    }

    public static X5ChannelSessionDao getX5ChannelSessionDao()
    {
        // Shares the same session as the chat DAOs, so all of them use the one database
        // connection.
        return instance == null ? null : instance.session.getX5ChannelSessionDao();
    }

    public static X5MobileChatDao getX5MobileChatDao()
    {
        return instance == null ? null : instance.session.getX5MobileChatDao();
    }

    public static X5MobileSessionDao getX5MobileSessionDao()
    {
        return instance == null ? null : instance.session.getX5MobileSessionDao();
    }

    public static X5TopMixSessionDao getX5TopMixSessionDao()
    {
        // The last of the getters, with the same null rule before getInstance has run.
        return instance == null ? null : instance.session.getX5TopMixSessionDao();
    }

}
