/*
 * Opens the social chat database through greenDAO and ties twelve DAO classes to it. The
 * constructor registers each DAO class under the schema version. OpenHelper creates every table on
 * first open, and DevOpenHelper drops and recreates them all on any version change. newSession
 * then hands the registered configs to a DaoSession, which builds the working DAO objects.
 * createAllTables, dropAllTables and the constructor must list the same classes, or a table is
 * missing or a DAO cannot be found.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number sends an existing database through onUpgrade on its next open; with
     * DevOpenHelper, that erases every stored chat.
     */
    public static final int SCHEMA_VERSION = 11;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        X5ChannelSessionDao.createTable(db, ifNotExists);
        X52ChatDao.createTable(db, ifNotExists);
        X52SessionDao.createTable(db, ifNotExists);
        X5ChatDao.createTable(db, ifNotExists);
        X5GuildChatDao.createTable(db, ifNotExists);
        X5MobileChatDao.createTable(db, ifNotExists);
        X5MobileSessionDao.createTable(db, ifNotExists);
        X5SessionDao.createTable(db, ifNotExists);
        X5SmallGroupChatDao.createTable(db, ifNotExists);
        X5SystemConfigDao.createTable(db, ifNotExists);
        X5SystemMsgDao.createTable(db, ifNotExists);
        X5TopMixSessionDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        X5ChannelSessionDao.dropTable(db, ifExists);
        X52ChatDao.dropTable(db, ifExists);
        X52SessionDao.dropTable(db, ifExists);
        X5ChatDao.dropTable(db, ifExists);
        X5GuildChatDao.dropTable(db, ifExists);
        X5MobileChatDao.dropTable(db, ifExists);
        X5MobileSessionDao.dropTable(db, ifExists);
        X5SessionDao.dropTable(db, ifExists);
        X5SmallGroupChatDao.dropTable(db, ifExists);
        X5SystemConfigDao.dropTable(db, ifExists);
        X5SystemMsgDao.dropTable(db, ifExists);
        X5TopMixSessionDao.dropTable(db, ifExists);
    }

    /** Opens a writable database with {@link DevOpenHelper} and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call opens its own helper and writable handle, so repeated calls produce separate
        // sessions with separate caches.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Base helper that passes SCHEMA_VERSION on every open and creates all tables for a new
     * database.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a database with no stored version, so the tables are created
            // with ifNotExists set to false.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true, so tables absent from the older schema do not stop the
            // upgrade, then rebuilds through onCreate; all rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android SQLiteDatabase in StandardDatabase and continues with the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each DAO class must be registered here before newSession, because DaoSession looks up
        // its config in daoConfigMap by class.
        super(db, SCHEMA_VERSION);
        registerDaoClass(X5ChannelSessionDao.class);
        registerDaoClass(X52ChatDao.class);
        registerDaoClass(X52SessionDao.class);
        registerDaoClass(X5ChatDao.class);
        registerDaoClass(X5GuildChatDao.class);
        registerDaoClass(X5MobileChatDao.class);
        registerDaoClass(X5MobileSessionDao.class);
        registerDaoClass(X5SessionDao.class);
        registerDaoClass(X5SmallGroupChatDao.class);
        registerDaoClass(X5SystemConfigDao.class);
        registerDaoClass(X5SystemMsgDao.class);
        registerDaoClass(X5TopMixSessionDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope keeps one cached entity per key for the life of the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers pick another scope, such as None to skip caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
