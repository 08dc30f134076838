/*
 * Maps SocialRoomBean entities to and from rows of the x52_session SQLite table for greenDAO's
 * AbstractDao, in the same shape as the chat DAO. Static createTable and dropTable manage the
 * schema, bindValues fills insert and update statements, and readEntity rebuilds objects from
 * cursor rows. The table has twenty-six columns, and column n is bound at statement index n + 1
 * and read at cursor position offset + n, so the order in createTable, the Property ordinals, both
 * bindValues methods and readEntity must move together. Three boolean fields are stored as INTEGER
 * 1 or 0.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h3d.x51gameapp.module.social.bean.SocialRoomBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "x52_session".
 */
public class X52SessionDao extends AbstractDao<SocialRoomBean, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "x52_session";

    /**
     * Properties of entity SocialRoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true) in column _id; every ordinal equals
         * its column position and its cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserKey = new Property(1, String.class, "userKey", false, "USER_KEY");
        /**
         * SESSION is TEXT UNIQUE in createTable, so at most one row may hold a given non-null
         * value; SQLite treats NULLs as distinct, so many rows may leave it null.
         */
        public final static Property Session = new Property(2, String.class, "session", false, "SESSION");
        public final static Property Nick = new Property(3, String.class, "nick", false, "NICK");
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property LastContent = new Property(6, String.class, "lastContent", false, "LAST_CONTENT");
        public final static Property UpdateTime = new Property(7, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property IsTop = new Property(8, int.class, "isTop", false, "IS_TOP");
        public final static Property IsDisturb = new Property(9, int.class, "isDisturb", false, "IS_DISTURB");
        public final static Property Zone = new Property(10, String.class, "zone", false, "ZONE");
        /**
         * cancelled, has_unread and isSelfSend are boolean properties backed by INTEGER NOT NULL
         * columns holding 1 or 0.
         */
        public final static Property Cancelled = new Property(11, boolean.class, "cancelled", false, "CANCELLED");
        public final static Property Pstid = new Property(12, String.class, "pstid", false, "PSTID");
        public final static Property Zone_id = new Property(13, String.class, "zone_id", false, "ZONE_ID");
        public final static Property Online_status = new Property(14, String.class, "online_status", false, "ONLINE_STATUS");
        public final static Property UnreadMsg = new Property(15, int.class, "unreadMsg", false, "UNREAD_MSG");
        public final static Property Type = new Property(16, int.class, "type", false, "TYPE");
        public final static Property FaceUrl = new Property(17, String.class, "faceUrl", false, "FACE_URL");
        public final static Property Cid = new Property(18, String.class, "cid", false, "CID");
        public final static Property PeerCid = new Property(19, String.class, "peerCid", false, "PEER_CID");
        public final static Property LastMsgType = new Property(20, String.class, "lastMsgType", false, "LAST_MSG_TYPE");
        public final static Property GameId = new Property(21, String.class, "gameId", false, "GAME_ID");
        public final static Property Has_unread = new Property(22, boolean.class, "has_unread", false, "HAS_UNREAD");
        public final static Property Remark = new Property(23, String.class, "remark", false, "REMARK");
        public final static Property IsSelfSend = new Property(24, boolean.class, "isSelfSend", false, "IS_SELF_SEND");
        /**
         * lastMsgId is the last column, ordinal 25 and bind index 26; a new property appended here
         * must also be appended at the same position in createTable, both bindValues methods and
         * readEntity.
         */
        public final static Property LastMsgId = new Property(25, long.class, "lastMsgId", false, "LAST_MSG_ID");
    }


    public X52SessionDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public X52SessionDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The prefix is shared by CREATE TABLE and CREATE INDEX, so createTable(db, true) can run
        // again on an existing schema without failing; with false, a second call throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id autoincrements when parameter 1 is left unbound for a null id. SESSION is indexed
        // automatically by SQLite through its UNIQUE constraint, which is why only USER_KEY gets a
        // separate index below.
        db.execSQL("CREATE TABLE " + constraint + "\"x52_session\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_KEY\" TEXT," + // 1: userKey
                "\"SESSION\" TEXT UNIQUE ," + // 2: session
                "\"NICK\" TEXT," + // 3: nick
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"LEVEL\" INTEGER NOT NULL ," + // 5: level
                "\"LAST_CONTENT\" TEXT," + // 6: lastContent
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 7: updateTime
                "\"IS_TOP\" INTEGER NOT NULL ," + // 8: isTop
                "\"IS_DISTURB\" INTEGER NOT NULL ," + // 9: isDisturb
                "\"ZONE\" TEXT," + // 10: zone
                "\"CANCELLED\" INTEGER NOT NULL ," + // 11: cancelled
                "\"PSTID\" TEXT," + // 12: pstid
                "\"ZONE_ID\" TEXT," + // 13: zone_id
                "\"ONLINE_STATUS\" TEXT," + // 14: online_status
                "\"UNREAD_MSG\" INTEGER NOT NULL ," + // 15: unreadMsg
                "\"TYPE\" INTEGER NOT NULL ," + // 16: type
                "\"FACE_URL\" TEXT," + // 17: faceUrl
                "\"CID\" TEXT," + // 18: cid
                "\"PEER_CID\" TEXT," + // 19: peerCid
                "\"LAST_MSG_TYPE\" TEXT," + // 20: lastMsgType
                "\"GAME_ID\" TEXT," + // 21: gameId
                "\"HAS_UNREAD\" INTEGER NOT NULL ," + // 22: has_unread
                "\"REMARK\" TEXT," + // 23: remark
                "\"IS_SELF_SEND\" INTEGER NOT NULL ," + // 24: isSelfSend
                "\"LAST_MSG_ID\" INTEGER NOT NULL );"); // 25: lastMsgId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_x52_session_USER_KEY" +
                " ON \"x52_session\"" +
                " (\"USER_KEY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; the USER_KEY index and the
        // automatic SESSION index go with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x52_session\"";
        db.execSQL(sql);
    }

    /**
     * AbstractDao passes its insert or update statement here; each value goes in at the Property
     * ordinal plus one.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SocialRoomBean entity) {
        // Null strings are skipped rather than bound, so clearing first keeps a reused statement
        // from carrying the previous bean's value into a skipped slot, which instead becomes NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userKey = entity.getUserName();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }
 
        // nickname is written to SESSION, the UNIQUE column, so two beans with the same non-null
        // nickname cannot both be stored by a plain insert.
        String session = entity.getNickname();
        if (session != null) {
            stmt.bindString(3, session);
        }
 
        // Getters do not follow the column names: location fills NICK, commentCount SEX, tag
        // LAST_CONTENT, likeCount IS_TOP, seatCount IS_DISTURB, title PSTID, summary ZONE_ID,
        // remark ONLINE_STATUS, memberCount UNREAD_MSG, cover FACE_URL, description PEER_CID,
        // thumbnail LAST_MSG_TYPE, notice REMARK; readEntity uses the matching setters, so values
        // round-trip unchanged.
        String nick = entity.getLocation();
        if (nick != null) {
            stmt.bindString(4, nick);
        }
        stmt.bindLong(5, entity.getCommentCount());
        stmt.bindLong(6, entity.getLevel());
 
        String lastContent = entity.getTag();
        if (lastContent != null) {
            stmt.bindString(7, lastContent);
        }
        stmt.bindLong(8, entity.getUpdateTime());
        stmt.bindLong(9, entity.getLikeCount());
        stmt.bindLong(10, entity.getSeatCount());
 
        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(11, zone);
        }
        // Booleans become 1L or 0L; readEntity turns them back with getShort != 0, so any non-zero
        // stored value reads as true. isCancelledFlag fills CANCELLED.
        stmt.bindLong(12, entity.isCancelledFlag() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(14, summary);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
        stmt.bindLong(16, entity.getMemberCount());
        stmt.bindLong(17, entity.getType());
 
        String faceUrl = entity.getCover();
        if (faceUrl != null) {
            stmt.bindString(18, faceUrl);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(19, cid);
        }
 
        String peerCid = entity.getDescription();
        if (peerCid != null) {
            stmt.bindString(20, peerCid);
        }
 
        String lastMsgType = entity.getThumbnail();
        if (lastMsgType != null) {
            stmt.bindString(21, lastMsgType);
        }
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(22, gameId);
        }
        // isOpenFlag fills HAS_UNREAD and is read back through setOpen.
        stmt.bindLong(23, entity.isOpenFlag() ? 1L: 0L);
 
        String thumbnail = entity.getNotice();
        if (thumbnail != null) {
            stmt.bindString(24, thumbnail);
        }
        // isPinnedFlag fills IS_SELF_SEND, and createTime fills LAST_MSG_ID at the final index 26.
        stmt.bindLong(25, entity.isPinnedFlag() ? 1L: 0L);
        stmt.bindLong(26, entity.getCreateTime());
    }

    /**
     * Same bindings on Android's SQLiteStatement instead of greenDAO's DatabaseStatement; both
     * methods must change together, or the two insert paths would write beans into different
     * columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SocialRoomBean entity) {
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
        stmt.bindLong(5, entity.getCommentCount());
        stmt.bindLong(6, entity.getLevel());
 
        String lastContent = entity.getTag();
        if (lastContent != null) {
            stmt.bindString(7, lastContent);
        }
        stmt.bindLong(8, entity.getUpdateTime());
        stmt.bindLong(9, entity.getLikeCount());
        stmt.bindLong(10, entity.getSeatCount());
 
        String zone = entity.getZone();
        if (zone != null) {
            stmt.bindString(11, zone);
        }
        stmt.bindLong(12, entity.isCancelledFlag() ? 1L: 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(14, summary);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
        stmt.bindLong(16, entity.getMemberCount());
        stmt.bindLong(17, entity.getType());
 
        String faceUrl = entity.getCover();
        if (faceUrl != null) {
            stmt.bindString(18, faceUrl);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(19, cid);
        }
 
        String peerCid = entity.getDescription();
        if (peerCid != null) {
            stmt.bindString(20, peerCid);
        }
 
        String lastMsgType = entity.getThumbnail();
        if (lastMsgType != null) {
            stmt.bindString(21, lastMsgType);
        }
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(22, gameId);
        }
        stmt.bindLong(23, entity.isOpenFlag() ? 1L: 0L);
 
        String thumbnail = entity.getNotice();
        if (thumbnail != null) {
            stmt.bindString(24, thumbnail);
        }
        stmt.bindLong(25, entity.isPinnedFlag() ? 1L: 0L);
        stmt.bindLong(26, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; a NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SocialRoomBean readEntity(Cursor cursor, int offset) {
        // Builds a fresh bean and fills it through the three-argument form, so both share one
        // column mapping.
        SocialRoomBean entity = new SocialRoomBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SocialRoomBean entity, int offset) {
        // offset is where this table's columns begin in the cursor row: 0 for a plain query,
        // larger when other columns precede them; with 15 columns before them, UPDATE_TIME is read
        // from 15 + 7 = 22. Primitive columns skip the isNull check because the table declares
        // them NOT NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCommentCount(cursor.getInt(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateTime(cursor.getLong(offset + 7));
        entity.setLikeCount(cursor.getInt(offset + 8));
        entity.setSeatCount(cursor.getInt(offset + 9));
        entity.setZone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // The boolean columns at offsets 11, 22 and 24 are read as shorts and compared with 0,
        // undoing the 1L or 0L written by bindValues; they go to setCancelled, setOpen and
        // setPinnedFlag.
        entity.setCancelled(cursor.getShort(offset + 11) != 0);
        entity.setTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSummary(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMemberCount(cursor.getInt(offset + 15));
        entity.setType(cursor.getInt(offset + 16));
        entity.setCover(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDescription(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setThumbnail(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGameId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOpen(cursor.getShort(offset + 22) != 0);
        entity.setNotice(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPinnedFlag(cursor.getShort(offset + 24) != 0);
        entity.setCreateTime(cursor.getLong(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SocialRoomBean entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it in the bean lets later updates and
        // deletes address the new row, and it is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SocialRoomBean entity) {
        // A null bean yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SocialRoomBean entity) {
        // This dereferences the bean, so callers must pass a non-null one; a null id means no key
        // is known yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // True marks beans of this type as mutable, so AbstractDao may write the generated key
        // into them after insert.
        return true;
    }
    
}
