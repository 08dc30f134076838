/*
 * Stores SocialUserProfile objects as rows of the SQLite table x5_system_config through greenDAO's
 * AbstractDao, keyed by a Long held in the entity's userId and written to column _id. createTable
 * builds the 12-column table and an index on USER_KEY, and dropTable removes the table. greenDAO
 * calls bindValues to fill insert and update statements and readEntity to rebuild objects from
 * cursor rows, and both must keep the createTable column order. Entity fields reach columns by
 * position only: for example, followCount is stored in IS_GUILD_DISTURB and bio in
 * GAME_HALL_IS_TOP.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h3d.x51gameapp.module.social.bean.SocialUserProfile;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
* DAO for table "x5_system_config".
*/
public class X5SystemConfigDao extends AbstractDao<SocialUserProfile, Long> {

    /**
     * This is the same name that createTable and dropTable write as a literal.
     */
    public static final String TABLENAME = "x5_system_config";

    /**
     * Properties of entity SocialUserProfile.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: the cursor index is offset plus ordinal and the
         * bind index is ordinal plus one. Id is the only primary-key property and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserKey = new Property(1, String.class, "userKey", false, "USER_KEY");
        /**
         * The six int properties match INTEGER NOT NULL columns. The four String columns after
         * them may hold NULL.
         */
        public final static Property IsGuildDisturb = new Property(2, int.class, "isGuildDisturb", false, "IS_GUILD_DISTURB");
        public final static Property IsHallDisturb = new Property(3, int.class, "isHallDisturb", false, "IS_HALL_DISTURB");
        public final static Property IsGroupDisturb = new Property(4, int.class, "isGroupDisturb", false, "IS_GROUP_DISTURB");
        public final static Property ChatReadGuild = new Property(5, int.class, "chatReadGuild", false, "CHAT_READ_GUILD");
        public final static Property ChatReadHall = new Property(6, int.class, "chatReadHall", false, "CHAT_READ_HALL");
        public final static Property ChatReadGroup = new Property(7, int.class, "chatReadGroup", false, "CHAT_READ_GROUP");
        public final static Property GameHallIsTop = new Property(8, String.class, "gameHallIsTop", false, "GAME_HALL_IS_TOP");
        public final static Property CrossServerIsTop = new Property(9, String.class, "crossServerIsTop", false, "CROSS_SERVER_IS_TOP");
        public final static Property DanceTroupeIsTop = new Property(10, String.class, "danceTroupeIsTop", false, "DANCE_TROUPE_IS_TOP");
        public final static Property CircleChatIsTop = new Property(11, String.class, "circleChatIsTop", false, "CIRCLE_CHAT_IS_TOP");
    }


    /**
     * The session-free constructor takes only the DaoConfig.
     */
    public X5SystemConfigDao(DaoConfig config) {
        super(config);
    }
    
    public X5SystemConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The prefix is applied to the index too, so repeating the call with true on an existing
        // schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The index on USER_KEY is not unique, so many rows may share one USER_KEY value.
        db.execSQL("CREATE TABLE " + constraint + "\"x5_system_config\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_KEY\" TEXT," + // 1: userKey
                "\"IS_GUILD_DISTURB\" INTEGER NOT NULL ," + // 2: isGuildDisturb
                "\"IS_HALL_DISTURB\" INTEGER NOT NULL ," + // 3: isHallDisturb
                "\"IS_GROUP_DISTURB\" INTEGER NOT NULL ," + // 4: isGroupDisturb
                "\"CHAT_READ_GUILD\" INTEGER NOT NULL ," + // 5: chatReadGuild
                "\"CHAT_READ_HALL\" INTEGER NOT NULL ," + // 6: chatReadHall
                "\"CHAT_READ_GROUP\" INTEGER NOT NULL ," + // 7: chatReadGroup
                "\"GAME_HALL_IS_TOP\" TEXT," + // 8: gameHallIsTop
                "\"CROSS_SERVER_IS_TOP\" TEXT," + // 9: crossServerIsTop
                "\"DANCE_TROUPE_IS_TOP\" TEXT," + // 10: danceTroupeIsTop
                "\"CIRCLE_CHAT_IS_TOP\" TEXT);"); // 11: circleChatIsTop
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_x5_system_config_USER_KEY" +
                " ON \"x5_system_config\"" +
                " (\"USER_KEY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, execSQL throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x5_system_config\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO set the generated id on the object after insert and refresh
        // an existing object in place.
        return true;
    }
    
    @Override
    public Long getKey(SocialUserProfile entity) {
        // For null input this returns null, while hasKey dereferences its argument and throws for
        // null.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SocialUserProfile entity) {
        // A null userId marks the object as not yet inserted.
        return entity.getUserId() != null;
    }

    @Override
    public final Long updateKeyAfterInsert(SocialUserProfile entity, long rowId) {
        // The SQLite row id becomes the entity's userId, so a later getKey returns that same
        // value.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The value at offset+0 is _id, and NULL in it gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SocialUserProfile readEntity(Cursor cursor, int offset) {
        // A new object is created and filled by the overload below, so both reading paths share
        // one mapping.
        SocialUserProfile entity = new SocialUserProfile();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SocialUserProfile entity, int offset) {
        // By position, USER_KEY goes to setSignature, IS_GUILD_DISTURB through CHAT_READ_GROUP go
        // to setFollowCount, setRanking, setCoins, setGiftCount, setScore and setVipLevel, and the
        // last four TEXT columns go to setBio, setChatBackground, setAvatarFrame and setBadge.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSignature(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // These six NOT NULL integer columns are read with no isNull check.
        entity.setFollowCount(cursor.getInt(offset + 2));
        entity.setRanking(cursor.getInt(offset + 3));
        entity.setCoins(cursor.getInt(offset + 4));
        entity.setGiftCount(cursor.getInt(offset + 5));
        entity.setScore(cursor.getInt(offset + 6));
        entity.setVipLevel(cursor.getInt(offset + 7));
        // A NULL in the trailing TEXT columns becomes a null String.
        entity.setBio(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChatBackground(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAvatarFrame(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBadge(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, SocialUserProfile entity) {
        // Clearing first makes each null field skipped below bind as SQL NULL, not as a value left
        // from an earlier use of this statement.
        stmt.clearBindings();
 
        // When userId is null, parameter 1 stays unbound, so _id is NULL and SQLite picks the
        // AUTOINCREMENT value.
        Long id = entity.getUserId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userKey = entity.getSignature();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }
        // Parameters 3 to 8 always get the six int getters, widened to long.
        stmt.bindLong(3, entity.getFollowCount());
        stmt.bindLong(4, entity.getRanking());
        stmt.bindLong(5, entity.getCoins());
        stmt.bindLong(6, entity.getGiftCount());
        stmt.bindLong(7, entity.getScore());
        stmt.bindLong(8, entity.getVipLevel());
 
        // The local variable's name does not choose the column; the index does. This value comes
        // from getBio and goes to parameter 9, which is GAME_HALL_IS_TOP.
        String isGuildDisturb = entity.getBio();
        if (isGuildDisturb != null) {
            stmt.bindString(9, isGuildDisturb);
        }
 
        String isHallDisturb = entity.getChatBackground();
        if (isHallDisturb != null) {
            stmt.bindString(10, isHallDisturb);
        }
 
        String isGroupDisturb = entity.getAvatarFrame();
        if (isGroupDisturb != null) {
            stmt.bindString(11, isGroupDisturb);
        }
 
        String chatReadGuild = entity.getBadge();
        if (chatReadGuild != null) {
            stmt.bindString(12, chatReadGuild);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SocialUserProfile entity) {
        // This overload gives the same bindings for Android's SQLiteStatement, and any change to
        // one overload must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getUserId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userKey = entity.getSignature();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }
        stmt.bindLong(3, entity.getFollowCount());
        stmt.bindLong(4, entity.getRanking());
        stmt.bindLong(5, entity.getCoins());
        stmt.bindLong(6, entity.getGiftCount());
        stmt.bindLong(7, entity.getScore());
        stmt.bindLong(8, entity.getVipLevel());
 
        String isGuildDisturb = entity.getBio();
        if (isGuildDisturb != null) {
            stmt.bindString(9, isGuildDisturb);
        }
 
        String isHallDisturb = entity.getChatBackground();
        if (isHallDisturb != null) {
            stmt.bindString(10, isHallDisturb);
        }
 
        String isGroupDisturb = entity.getAvatarFrame();
        if (isGroupDisturb != null) {
            stmt.bindString(11, isGroupDisturb);
        }
 
        String chatReadGuild = entity.getBadge();
        if (chatReadGuild != null) {
            stmt.bindString(12, chatReadGuild);
        }
    }

}
