/*
 * Maps CozeMsgItem objects to rows of the SQLite table x5channel_session for greenDAO, which calls
 * these overrides when it inserts, updates and loads rows. createTable and dropTable manage the
 * schema. The two bindValues methods copy an item's fields into statement parameters 1 to 10, and
 * readEntity copies cursor columns back through matching setters in the same column order. The _id
 * column is the key: an item with a null id gets a row id from SQLite, and updateKeyAfterInsert
 * writes that id back into the item.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import app.social.chat.CozeMsgItem;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "x5channel_session". */
public class X5ChannelSessionDao extends AbstractDao<CozeMsgItem, Long> {

    public static final String TABLENAME = "x5channel_session";

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column properties of the entity.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, counted from 0, in the table and in the
         * cursor read by readEntity; the bind parameter number is this position plus 1. Only Id is
         * marked as the primary key, and it maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserKey = new Property(1, String.class, "userKey", false, "USER_KEY");
        public final static Property Session = new Property(2, String.class, "session", false, "SESSION");
        public final static Property Nick = new Property(3, String.class, "nick", false, "NICK");
        public final static Property LastContent = new Property(4, String.class, "lastContent", false, "LAST_CONTENT");
        /**
         * UpdateTime and the int properties after it are primitives and match NOT NULL columns in
         * createTable, so readEntity reads them with no null check.
         */
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property IsTop = new Property(6, int.class, "isTop", false, "IS_TOP");
        public final static Property IsDisturb = new Property(7, int.class, "isDisturb", false, "IS_DISTURB");
        public final static Property UnreadMsg = new Property(8, int.class, "unreadMsg", false, "UNREAD_MSG");
        public final static Property LastMsgId = new Property(9, long.class, "lastMsgId", false, "LAST_MSG_ID");
    }

    public X5ChannelSessionDao(DaoConfig config) {
        super(config);
    }

    public X5ChannelSessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same prefix also goes on the index statement, so with ifNotExists true a call on an
        // existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SESSION is UNIQUE, so a second row with the same non-null session breaks the constraint,
        // while SQLite allows any number of NULL sessions. AUTOINCREMENT keeps SQLite from reusing
        // ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"x5channel_session\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_KEY\" TEXT," + // 1: userKey
                "\"SESSION\" TEXT UNIQUE ," + // 2: session
                "\"NICK\" TEXT," + // 3: nick
                "\"LAST_CONTENT\" TEXT," + // 4: lastContent
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: updateTime
                "\"IS_TOP\" INTEGER NOT NULL ," + // 6: isTop
                "\"IS_DISTURB\" INTEGER NOT NULL ," + // 7: isDisturb
                "\"UNREAD_MSG\" INTEGER NOT NULL ," + // 8: unreadMsg
                "\"LAST_MSG_ID\" INTEGER NOT NULL );"); // 9: lastMsgId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_x5channel_session_USER_KEY" +
                " ON \"x5channel_session\"" +
                " (\"USER_KEY\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x5channel_session\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CozeMsgItem entity) {
        // Clearing first resets every parameter to NULL, so a null field skipped below stays NULL
        // instead of keeping the previous item's value when greenDAO reuses the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Text columns are filled as follows: USER_KEY from getUserName, SESSION from getNickname,
        // NICK from getLocation and LAST_CONTENT from getTag. readEntity uses the matching
        // setters, so a change to one side needs the same change on the other.
        String userKey = entity.getUserName();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }

        String session = entity.getNickname();
        if (session != null) {
            stmt.bindString(3, session);
        }

        String nick = entity.getLocation();
        if (nick != null) {
            stmt.bindString(4, nick);
        }

        String lastContent = entity.getTag();
        if (lastContent != null) {
            stmt.bindString(5, lastContent);
        }
        // The numeric columns come from UPDATE_TIME getUpdateTime, IS_TOP getLikeCount, IS_DISTURB
        // getSeatCount, UNREAD_MSG getMemberCount and LAST_MSG_ID getCreateTime.
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getLikeCount());
        stmt.bindLong(8, entity.getSeatCount());
        stmt.bindLong(9, entity.getMemberCount());
        stmt.bindLong(10, entity.getCreateTime());
    }

    /**
     * This uses the same bindings as the DatabaseStatement version, for the platform
     * SQLiteStatement, and must keep the same order and mapping.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CozeMsgItem entity) {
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

        String nick = entity.getLocation();
        if (nick != null) {
            stmt.bindString(4, nick);
        }

        String lastContent = entity.getTag();
        if (lastContent != null) {
            stmt.bindString(5, lastContent);
        }
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getLikeCount());
        stmt.bindLong(8, entity.getSeatCount());
        stmt.bindLong(9, entity.getMemberCount());
        stmt.bindLong(10, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key is the
        // column at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CozeMsgItem readEntity(Cursor cursor, int offset) {
        CozeMsgItem entity = new CozeMsgItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CozeMsgItem entity, int offset) {
        // Each column is read at offset plus its property position; for example, with offset 0,
        // LAST_MSG_ID comes from column 9. Nullable text columns become null. IS_TOP through
        // UNREAD_MSG are read as int, even though bindValues writes them as long.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
        entity.setLikeCount(cursor.getInt(offset + 6));
        entity.setSeatCount(cursor.getInt(offset + 7));
        entity.setMemberCount(cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.getLong(offset + 9));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(CozeMsgItem entity, long rowId) {
        // The rowId is the id SQLite assigned to the inserted row. Storing it in the item lets
        // later updates and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(CozeMsgItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(CozeMsgItem entity) {
        // A null id marks the item as not yet stored, and greenDAO's save uses this to choose
        // between insert and update.
        return entity.getId() != null;
    }

}
