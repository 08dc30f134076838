/*
 * Maps X5ChatMessage objects to rows of the SQLite table x5_chat for greenDAO. createTable builds
 * the 19 columns and three indexes. The bindValues pair writes a message into statement parameters
 * 1 to 19, and readEntity rebuilds a message from a cursor in the same order, so both sides must
 * change together. The two boolean flags are stored as integers 1 and 0. The _id column is the
 * key: a message inserted with a null id is given SQLite's row id, and updateKeyAfterInsert copies
 * that id back into it.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h3d.x51gameapp.module.social.bean.X5ChatMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "x5_chat". */
public class X5ChatDao extends AbstractDao<X5ChatMessage, Long> {

    public static final String TABLENAME = "x5_chat";

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column properties of the entity.
     */
    public static class Properties {
        /**
         * Property positions count from 0. They match the cursor column order used by readEntity
         * and, plus 1, the parameter numbers used by bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserKey = new Property(1, String.class, "userKey", false, "USER_KEY");
        public final static Property Session = new Property(2, String.class, "session", false, "SESSION");
        public final static Property MsgSign = new Property(3, String.class, "msgSign", false, "MSG_SIGN");
        public final static Property FromUser = new Property(4, String.class, "fromUser", false, "FROM_USER");
        public final static Property Nick = new Property(5, String.class, "nick", false, "NICK");
        /**
         * From Avatar through IsAnonymous, every property except Content is primitive-typed and
         * maps to a NOT NULL column, so bindValues always binds it and readEntity never checks it
         * for null.
         */
        public final static Property Avatar = new Property(6, int.class, "avatar", false, "AVATAR");
        public final static Property Sex = new Property(7, int.class, "sex", false, "SEX");
        public final static Property Level = new Property(8, int.class, "level", false, "LEVEL");
        public final static Property MsgType = new Property(9, int.class, "msgType", false, "MSG_TYPE");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        public final static Property CreateTime = new Property(11, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        public final static Property MediaStatus = new Property(13, int.class, "mediaStatus", false, "MEDIA_STATUS");
        /**
         * Boolean properties live in INTEGER columns, holding 1 for true and 0 for false.
         */
        public final static Property IsPrivateChatSysMsg = new Property(14, boolean.class, "isPrivateChatSysMsg", false, "IS_PRIVATE_CHAT_SYS_MSG");
        public final static Property Hot_level = new Property(15, int.class, "hot_level", false, "HOT_LEVEL");
        public final static Property IsHotLevelUp = new Property(16, boolean.class, "isHotLevelUp", false, "IS_HOT_LEVEL_UP");
        public final static Property IsAnonymous = new Property(17, int.class, "isAnonymous", false, "IS_ANONYMOUS");
        public final static Property X51SelfAnonymousNickName = new Property(18, String.class, "x51SelfAnonymousNickName", false, "X51_SELF_ANONYMOUS_NICK_NAME");
    }

    ;


    public X5ChatDao(DaoConfig config) {
        super(config);
    }

    public X5ChatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix goes on all three index statements, so repeated calls on
        // an existing schema create nothing and raise no error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"x5_chat\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_KEY\" TEXT," + // 1: userKey
                "\"SESSION\" TEXT," + // 2: session
                "\"MSG_SIGN\" TEXT," + // 3: msgSign
                "\"FROM_USER\" TEXT," + // 4: fromUser
                "\"NICK\" TEXT," + // 5: nick
                "\"AVATAR\" INTEGER NOT NULL ," + // 6: avatar
                "\"SEX\" INTEGER NOT NULL ," + // 7: sex
                "\"LEVEL\" INTEGER NOT NULL ," + // 8: level
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 9: msgType
                "\"CONTENT\" TEXT," + // 10: content
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 11: createTime
                "\"STATUS\" INTEGER NOT NULL ," + // 12: status
                "\"MEDIA_STATUS\" INTEGER NOT NULL ," + // 13: mediaStatus
                "\"IS_PRIVATE_CHAT_SYS_MSG\" INTEGER NOT NULL ," + // 14: isPrivateChatSysMsg
                "\"HOT_LEVEL\" INTEGER NOT NULL ," + // 15: hot_level
                "\"IS_HOT_LEVEL_UP\" INTEGER NOT NULL ," + // 16: isHotLevelUp
                "\"IS_ANONYMOUS\" INTEGER NOT NULL ," + // 17: isAnonymous
                "\"X51_SELF_ANONYMOUS_NICK_NAME\" TEXT);"); // 18: x51SelfAnonymousNickName
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_x5_chat_USER_KEY" +
                " ON \"x5_chat\"" +
                " (\"USER_KEY\" ASC);");
        // USER_KEY and SESSION get plain, non-unique indexes, so queries filtering on those
        // columns can avoid a full table scan while duplicates stay allowed.
        db.execSQL("CREATE INDEX " + constraint + "IDX_x5_chat_SESSION" +
                " ON \"x5_chat\"" +
                " (\"SESSION\" ASC);");
        // MSG_SIGN has a unique index, so inserting a second message with the same non-null sign
        // breaks the constraint. Rows with a NULL sign are not limited, because SQLite treats
        // NULLs as distinct.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_x5_chat_MSG_SIGN" +
                " ON \"x5_chat\"" +
                " (\"MSG_SIGN\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x5_chat\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, X5ChatMessage entity) {
        // Clearing first resets every parameter to NULL, so a skipped null text field cannot keep
        // the previous message's value on a statement that greenDAO reuses.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Text values are bound only when non-null; a skipped one stays NULL from clearBindings,
        // and readEntity turns it back into null.
        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }

        String session = entity.getSession();
        if (session != null) {
            stmt.bindString(3, session);
        }

        String msgSign = entity.getMsgSign();
        if (msgSign != null) {
            stmt.bindString(4, msgSign);
        }

        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(5, fromUser);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(6, nick);
        }
        // AVATAR is written from getPlayerAvatar, while readEntity stores the column through
        // setAvatar.
        stmt.bindLong(7, entity.getPlayerAvatar());
        stmt.bindLong(8, entity.getSex());
        stmt.bindLong(9, entity.getLevel());
        stmt.bindLong(10, entity.getMsgType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getStatus());
        stmt.bindLong(14, entity.getMediaStatus());
        // The flag becomes 1 or 0. The hot-level-up flag below is written the same way with the
        // test reversed, which still gives 1 for true and 0 for false.
        stmt.bindLong(15, entity.isPrivateChatSysMsg() ? 1L : 0L);
        // HOT_LEVEL, the hot_level property, is written from getHotLevel and read back through
        // setHotLevel.
        stmt.bindLong(16, entity.getHotLevel());
        stmt.bindLong(17, !entity.isHotLevelUp() ? 0L : 1L);
        stmt.bindLong(18, entity.getIsAnonymous());

        String x51SelfAnonymousNickName = entity.getX51SelfAnonymousNickName();
        if (x51SelfAnonymousNickName != null) {
            stmt.bindString(19, x51SelfAnonymousNickName);
        }
    }

    /**
     * This repeats the DatabaseStatement version for the platform SQLiteStatement, with the same
     * parameter numbers and getters.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, X5ChatMessage entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userKey = entity.getUserKey();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }

        String session = entity.getSession();
        if (session != null) {
            stmt.bindString(3, session);
        }

        String msgSign = entity.getMsgSign();
        if (msgSign != null) {
            stmt.bindString(4, msgSign);
        }

        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(5, fromUser);
        }

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(6, nick);
        }
        stmt.bindLong(7, entity.getPlayerAvatar());
        stmt.bindLong(8, entity.getSex());
        stmt.bindLong(9, entity.getLevel());
        stmt.bindLong(10, entity.getMsgType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
        stmt.bindLong(12, entity.getCreateTime());
        stmt.bindLong(13, entity.getStatus());
        stmt.bindLong(14, entity.getMediaStatus());
        stmt.bindLong(15, entity.isPrivateChatSysMsg() ? 1L : 0L);
        stmt.bindLong(16, entity.getHotLevel());
        stmt.bindLong(17, !entity.isHotLevelUp() ? 0L : 1L);
        stmt.bindLong(18, entity.getIsAnonymous());

        String x51SelfAnonymousNickName = entity.getX51SelfAnonymousNickName();
        if (x51SelfAnonymousNickName != null) {
            stmt.bindString(19, x51SelfAnonymousNickName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset + 0, and a NULL there becomes a null id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public X5ChatMessage readEntity(Cursor cursor, int offset) {
        // A new empty message is filled by the three-argument readEntity, which performs all the
        // column reads.
        X5ChatMessage entity = new X5ChatMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, X5ChatMessage entity, int offset) {
        // offset is where this message's columns start in the cursor, so a nonzero offset reads it
        // from a row whose earlier columns belong to something else. For example, with offset 0,
        // CONTENT is column 10 and the anonymous nickname is column 18.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSession(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgSign(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFromUser(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNick(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.getInt(offset + 6));
        entity.setSex(cursor.getInt(offset + 7));
        entity.setLevel(cursor.getInt(offset + 8));
        entity.setMsgType(cursor.getInt(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateTime(cursor.getLong(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setMediaStatus(cursor.getInt(offset + 13));
        // The flags are read with getShort, and any nonzero value counts as true, which matches
        // the 1 or 0 written by bindValues.
        entity.setPrivateChatSysMsg(cursor.getShort(offset + 14) != 0);
        entity.setHotLevel(cursor.getInt(offset + 15));
        entity.setHotLevelUp(cursor.getShort(offset + 16) != 0);
        entity.setIsAnonymous(cursor.getInt(offset + 17));
        entity.setX51SelfAnonymousNickName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(X5ChatMessage entity, long rowId) {
        // The rowId is the id SQLite gave the inserted row. Setting it on the message lets later
        // updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(X5ChatMessage entity) {
        if (entity != null) {
            // getKey returns null for a null message and does not throw.
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(X5ChatMessage entity) {
        // A null id marks the message as not yet stored, and greenDAO's save relies on this to
        // choose between insert and update.
        return entity.getId() != null;
    }

}
