/*
 * Maps GuildChatMessage entities onto rows of the SQLite table x5_guild_chat for greenDAO, keeping
 * each column in the SocialPostInfo field that ChatMessage and the chat beans read it from.
 * Properties fixes each column's ordinal. createTable lays the columns out in that order,
 * readEntity reads cursor position offset + ordinal, and both bindValues overloads bind parameter
 * ordinal + 1, so all four must change together. Besides the table, createTable adds an index on
 * USER_KEY and a unique index on MSG_SIGN.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h3d.x51gameapp.module.social.bean.GuildChatMessage;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
* DAO for table "x5_guild_chat".
*/
public class X5GuildChatDao extends AbstractDao<GuildChatMessage, Long> {

    /**
     * The SQL strings below spell the table name out rather than using this constant, so renaming
     * the table means changing them too.
     */
    public static final String TABLENAME = "x5_guild_chat";

    /**
     * Properties of entity GuildChatMessage.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key, stored in SQLite's "_id" column; the last
         * argument of each Property is the column name that query conditions use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserKey = new Property(1, String.class, "userKey", false, "USER_KEY");
        public final static Property MsgSign = new Property(2, String.class, "msgSign", false, "MSG_SIGN");
        public final static Property Session = new Property(3, String.class, "session", false, "SESSION");
        public final static Property FromUser = new Property(4, String.class, "fromUser", false, "FROM_USER");
        public final static Property Nick = new Property(5, String.class, "nick", false, "NICK");
        /**
         * This and the other int and long properties are primitives, so their columns are NOT NULL
         * and are read without a null check; an unset field is stored as 0.
         */
        public final static Property Avatar = new Property(6, int.class, "avatar", false, "AVATAR");
        public final static Property Sex = new Property(7, int.class, "sex", false, "SEX");
        public final static Property Level = new Property(8, int.class, "level", false, "LEVEL");
        public final static Property MsgType = new Property(9, int.class, "msgType", false, "MSG_TYPE");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        public final static Property CreateTime = new Property(11, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        /**
         * MediaStatus is read into and bound from the priority field, which
         * ChatMessage.getSoundState returns.
         */
        public final static Property MediaStatus = new Property(13, int.class, "mediaStatus", false, "MEDIA_STATUS");
    }


    public X5GuildChatDao(DaoConfig config) {
        super(config);
    }
    
    public X5GuildChatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, "IF NOT EXISTS " is put before the table and both index names, so
        // a repeat call on an existing table does nothing; with false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"x5_guild_chat\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_KEY\" TEXT," + // 1: userKey
                "\"MSG_SIGN\" TEXT," + // 2: msgSign
                "\"SESSION\" TEXT," + // 3: session
                "\"FROM_USER\" TEXT," + // 4: fromUser
                "\"NICK\" TEXT," + // 5: nick
                "\"AVATAR\" INTEGER NOT NULL ," + // 6: avatar
                "\"SEX\" INTEGER NOT NULL ," + // 7: sex
                "\"LEVEL\" INTEGER NOT NULL ," + // 8: level
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 9: msgType
                "\"CONTENT\" TEXT," + // 10: content
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 11: createTime
                "\"STATUS\" INTEGER NOT NULL ," + // 12: status
                "\"MEDIA_STATUS\" INTEGER NOT NULL );"); // 13: mediaStatus
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_x5_guild_chat_USER_KEY" +
                " ON \"x5_guild_chat\"" +
                " (\"USER_KEY\" ASC);");
        // Because this index is unique, a plain insert of a second row with the same msgSign (the
        // location field) fails with a constraint error; rows whose msgSign is null don't clash,
        // since SQLite treats NULLs in a unique index as distinct.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_x5_guild_chat_MSG_SIGN" +
                " ON \"x5_guild_chat\"" +
                " (\"MSG_SIGN\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that isn't there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x5_guild_chat\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true makes greenDAO call updateKeyAfterInsert after an insert, so the entity
        // receives the row id SQLite assigned.
        return true;
    }
    
    @Override
    public Long getKey(GuildChatMessage entity) {
        // A null entity gives a null key here, whereas hasKey dereferences its argument and needs
        // a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GuildChatMessage entity) {
        // A null id makes the entity count as not yet inserted; on insert, the AUTOINCREMENT
        // column then gets a fresh row id.
        return entity.getId() != null;
    }

    @Override
    public final Long updateKeyAfterInsert(GuildChatMessage entity, long rowId) {
        // The assigned row id goes through setMessageId, the setter readEntity also uses for
        // column 0, and is returned as the key greenDAO keeps for the entity.
        entity.setMessageId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row; a NULL id column gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GuildChatMessage readEntity(Cursor cursor, int offset) {
        GuildChatMessage entity = new GuildChatMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GuildChatMessage entity, int offset) {
        // Column n of this table is read at offset + n. Text and id columns check isNull first,
        // while NOT NULL columns are read directly: MSG_SIGN goes into location, SESSION into
        // nickname, FROM_USER into avatarUrl and NICK into cover.
        entity.setMessageId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatarUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // AVATAR goes into favoriteCount and SEX into commentCount, where
        // ChatMessage.getPlayerAvatar and the X5 chat getters look for them.
        entity.setFavoriteCount(cursor.getInt(offset + 6));
        entity.setCommentCount(cursor.getInt(offset + 7));
        entity.setLevel(cursor.getInt(offset + 8));
        entity.setLikeCount(cursor.getInt(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateTime(cursor.getLong(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setPriority(cursor.getInt(offset + 13));
     }
    
    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, GuildChatMessage entity) {
        // The statement is reused between rows, so clearing first makes each skipped null string
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter i fills column i - 1 of the createTable order; leaving the id unbound
            // inserts NULL, so SQLite assigns the row id.
            stmt.bindLong(1, id);
        }
 
        String userKey = entity.getUserName();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }
 
        String msgSign = entity.getLocation();
        if (msgSign != null) {
            stmt.bindString(3, msgSign);
        }
 
        String session = entity.getNickname();
        if (session != null) {
            stmt.bindString(4, session);
        }
 
        String fromUser = entity.getAvatarUrl();
        if (fromUser != null) {
            stmt.bindString(5, fromUser);
        }
 
        String nick = entity.getCover();
        if (nick != null) {
            stmt.bindString(6, nick);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(7, entity.getFavoriteCount());
        stmt.bindLong(8, entity.getCommentCount());
        stmt.bindLong(9, entity.getLevel());
        stmt.bindLong(10, entity.getLikeCount());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getStatus());
        stmt.bindLong(14, entity.getPriority());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GuildChatMessage entity) {
        // Same binding on Android's SQLiteStatement; greenDAO calls this overload when the raw
        // statement is one, and the other one otherwise, so the two bodies must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userKey = entity.getUserName();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }
 
        String msgSign = entity.getLocation();
        if (msgSign != null) {
            stmt.bindString(3, msgSign);
        }
 
        String session = entity.getNickname();
        if (session != null) {
            stmt.bindString(4, session);
        }
 
        String fromUser = entity.getAvatarUrl();
        if (fromUser != null) {
            stmt.bindString(5, fromUser);
        }
 
        String nick = entity.getCover();
        if (nick != null) {
            stmt.bindString(6, nick);
        }
        stmt.bindLong(7, entity.getFavoriteCount());
        stmt.bindLong(8, entity.getCommentCount());
        stmt.bindLong(9, entity.getLevel());
        stmt.bindLong(10, entity.getLikeCount());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getStatus());
        // priority goes to parameter 14, the MEDIA_STATUS column.
        stmt.bindLong(14, entity.getPriority());
    }

}
