/*
 * Opens the greenDAO social database through DaoMaster.DevOpenHelper and changes only what happens
 * on a schema version change. Instead of the parent's upgrade, every listed DAO class is handed to
 * SendCallBack.migrate, so a rise in schema version goes through that one call.
 */
package com.h3d.x51gameapp.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.h3d.x51gameapp.module.social.dao.DaoMaster;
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

import org.greenrobot.greendao.database.Database;

/**
 * @ClassName: DatabaseUpgradeHelper 
 * @Description: 数据库升级帮助类
 */
public class DatabaseUpgradeHelper extends DaoMaster.DevOpenHelper {

    public DatabaseUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Does not call super, so DevOpenHelper's default upgrade does not run; in greenDAO that
     * default drops and recreates all tables.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only a real version increase triggers migration, and an equal or lower version leaves
        // the database untouched. Twelve classes are listed, and a DAO table that is not added to
        // this list is not passed to the migration.
        if (oldVersion<newVersion){
            // 版本升级时迁移所有表
            SendCallBack.migrate(db, X5ChatDao.class, X5SessionDao.class,
                    X5SystemConfigDao.class,X5GuildChatDao.class,
                    X5MobileChatDao.class, X5SystemMsgDao.class,
                    X5MobileSessionDao.class, X5SmallGroupChatDao.class, X5TopMixSessionDao.class,
                    X52ChatDao.class, X52SessionDao.class, X5ChannelSessionDao.class);
        }
    }
}
