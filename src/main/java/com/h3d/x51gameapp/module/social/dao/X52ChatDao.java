/*
 * Maps chat message entities to and from rows of the x52_chat SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it builds insert and update statements and when it
 * turns query cursors into objects. createTable and dropTable are static and run against a
 * Database before or apart from any DAO instance. bindValues writes entity getters into a
 * statement by 1-based parameter index, and readEntity reads the same fifteen columns back by
 * 0-based cursor position plus an offset. The column order in createTable, the Property ordinals,
 * the bind indexes and the cursor positions must stay aligned: column n is bound at index n + 1
 * and read at offset + n.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h3d.x51gameapp.module.social.bean.X52ChatMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "x52_chat".
 */
public class X52ChatDao extends AbstractDao<X52ChatMessage, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "x52_chat";

    /**
     * Properties of entity X52ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true), stored in _id; each Property's
         * ordinal equals its column position, so query builders and readEntity agree on where a
         * value lives.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserKey = new Property(1, String.class, "userKey", false, "USER_KEY");
        public final static Property Session = new Property(2, String.class, "session", false, "SESSION");
        /**
         * The column is NOT NULL UNIQUE, so every row needs a message id and no two rows may share
         * one; a plain insert with a duplicate value fails with a constraint error.
         */
        public final static Property MsgId = new Property(3, long.class, "msgId", false, "MSG_ID");
        public final static Property FromUser = new Property(4, String.class, "fromUser", false, "FROM_USER");
        public final static Property Nick = new Property(5, String.class, "nick", false, "NICK");
        public final static Property Sex = new Property(6, int.class, "sex", false, "SEX");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property MsgType = new Property(8, int.class, "msgType", false, "MSG_TYPE");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        public final static Property GameMsgContentType = new Property(10, String.class, "gameMsgContentType", false, "GAME_MSG_CONTENT_TYPE");
        public final static Property CreateTime = new Property(11, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        public final static Property AvatarUrl = new Property(13, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property ToCid = new Property(14, String.class, "toCid", false, "TO_CID");
    }


    public X52ChatDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public X52ChatDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same prefix goes on the table and both indexes, so createTable(db, true) on a
        // database that already has them does nothing instead of failing; with false, a second
        // call fails at CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When bindValues leaves parameter 1 unbound for a null id, SQLite assigns a new rowid
        // that AUTOINCREMENT never reuses from deleted rows, and updateKeyAfterInsert copies it
        // back. Primitive entity fields get NOT NULL columns, String fields get nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"x52_chat\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_KEY\" TEXT," + // 1: userKey
                "\"SESSION\" TEXT," + // 2: session
                "\"MSG_ID\" INTEGER NOT NULL UNIQUE ," + // 3: msgId
                "\"FROM_USER\" TEXT," + // 4: fromUser
                "\"NICK\" TEXT," + // 5: nick
                "\"SEX\" INTEGER NOT NULL ," + // 6: sex
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 8: msgType
                "\"CONTENT\" TEXT," + // 9: content
                "\"GAME_MSG_CONTENT_TYPE\" TEXT," + // 10: gameMsgContentType
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 11: createTime
                "\"STATUS\" INTEGER NOT NULL ," + // 12: status
                "\"AVATAR_URL\" TEXT," + // 13: avatarUrl
                "\"TO_CID\" TEXT);"); // 14: toCid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_x52_chat_USER_KEY" +
                " ON \"x52_chat\"" +
                " (\"USER_KEY\" ASC);");
        // Neither index is unique; they only speed up queries filtering on USER_KEY or SESSION.
        db.execSQL("CREATE INDEX " + constraint + "IDX_x52_chat_SESSION" +
                " ON \"x52_chat\"" +
                " (\"SESSION\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; dropping the table also removes
        // its two indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x52_chat\"";
        db.execSQL(sql);
    }

    /**
     * AbstractDao passes its prepared insert or update statement here; each value goes in at the
     * Property ordinal plus one.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, X52ChatMessage entity) {
        // Null strings are skipped rather than bound, so without this clear a reused statement
        // would keep the previous entity's value in that slot; after clearing, a skipped slot is
        // written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Getters do not follow the column names: userName fills USER_KEY, nickname SESSION,
        // updateTime MSG_ID, avatarUrl FROM_USER, cover NICK, commentCount SEX, likeCount
        // MSG_TYPE, signature GAME_MSG_CONTENT_TYPE, summary AVATAR_URL and extra TO_CID;
        // readEntity calls the matching setters, so a round trip returns the same values.
        String userKey = entity.getUserName();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }
 
        String session = entity.getNickname();
        if (session != null) {
            stmt.bindString(3, session);
        }
        // updateTime lands in the UNIQUE MSG_ID column, so two entities with equal updateTime
        // cannot both be stored by a plain insert.
        stmt.bindLong(4, entity.getUpdateTime());
 
        String fromUser = entity.getAvatarUrl();
        if (fromUser != null) {
            stmt.bindString(5, fromUser);
        }
 
        String nick = entity.getCover();
        if (nick != null) {
            stmt.bindString(6, nick);
        }
        stmt.bindLong(7, entity.getCommentCount());
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getLikeCount());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String gameMsgContentType = entity.getSignature();
        if (gameMsgContentType != null) {
            stmt.bindString(11, gameMsgContentType);
        }
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getStatus());
 
        String avatarUrl = entity.getSummary();
        if (avatarUrl != null) {
            stmt.bindString(14, avatarUrl);
        }
 
        String toCid = entity.getExtra();
        if (toCid != null) {
            stmt.bindString(15, toCid);
        }
    }

    /**
     * Same bindings on Android's SQLiteStatement instead of greenDAO's DatabaseStatement wrapper;
     * the two methods must change together, or rows written through one path would land in
     * different columns from the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, X52ChatMessage entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userKey = entity.getUserName();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }
 
        String session = entity.getNickname();
        if (session != null) {
            stmt.bindString(3, session);
        }
        stmt.bindLong(4, entity.getUpdateTime());
 
        String fromUser = entity.getAvatarUrl();
        if (fromUser != null) {
            stmt.bindString(5, fromUser);
        }
 
        String nick = entity.getCover();
        if (nick != null) {
            stmt.bindString(6, nick);
        }
        stmt.bindLong(7, entity.getCommentCount());
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getLikeCount());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String gameMsgContentType = entity.getSignature();
        if (gameMsgContentType != null) {
            stmt.bindString(11, gameMsgContentType);
        }
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getStatus());
 
        String avatarUrl = entity.getSummary();
        if (avatarUrl != null) {
            stmt.bindString(14, avatarUrl);
        }
 
        String toCid = entity.getExtra();
        if (toCid != null) {
            stmt.bindString(15, toCid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; a NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public X52ChatMessage readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and fills it through the three-argument form, so both share one
        // column mapping.
        X52ChatMessage entity = new X52ChatMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, X52ChatMessage entity, int offset) {
        // offset is where this table's columns start in the cursor row: 0 for a plain query,
        // larger when other columns come first; with 15 columns before them, LEVEL is read from 15
        // + 7 = 22. Primitive columns skip the isNull check because the table declares them NOT
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.getLong(offset + 3));
        entity.setAvatarUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCommentCount(cursor.getInt(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setLikeCount(cursor.getInt(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSignature(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateTime(cursor.getLong(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setSummary(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExtra(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(X52ChatMessage entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it in the entity lets later updates
        // and deletes address the new row, and it is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(X52ChatMessage entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(X52ChatMessage entity) {
        // This dereferences the entity, so callers must pass a non-null one; a null id means no
        // key is known yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // True marks entities of this type as mutable, so AbstractDao may write the generated key
        // into them after insert.
        return true;
    }
    
}
