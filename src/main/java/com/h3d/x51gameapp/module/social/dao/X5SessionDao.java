/*
 * Maps GameNoticeBean objects to rows of the SQLite table x5_session through greenDAO's
 * AbstractDao contract, with a Long _id as primary key. createTable and dropTable manage the
 * schema as static helpers. bindValues writes a bean's 34 values into a prepared insert or update
 * statement, and readEntity copies a cursor row back into a bean. readKey, getKey, hasKey and
 * updateKeyAfterInsert handle the _id key. Column order is shared by four places: the CREATE TABLE
 * text, the 1-based bind indices, the 0-based cursor offsets and the Properties indices, so adding
 * or moving a column means editing all four together.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The generic parameters tie this DAO to GameNoticeBean rows whose key is a Long, matching the
 * nullable INTEGER _id column that readKey and getKey return.
 */
public class X5SessionDao extends AbstractDao<GameNoticeBean, Long> {

    /**
     * Holds the same name that is hard-coded in quotes in createTable and dropTable, so renaming
     * the table means changing all three strings.
     */
    public static final String TABLENAME = "x5_session";

    /**
     * Builds the DAO from a column and statement configuration alone, with no session attached.
     */
    public X5SessionDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also attaches the owning session, which greenDAO uses for session-level features such as its
     * identity scope.
     */
    public X5SessionDao(DaoConfig config, DaoSession xfSession) {
        super(config, xfSession);
    }

    /**
     * Returning true lets greenDAO run update and refresh operations on these entities, not just
     * inserts and loads.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the table and both indexes. With ifNotExists false, any of
        // the three statements fails if that object already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns marked NOT NULL are exactly those that bindValues binds unconditionally from
        // primitive getters. The TEXT columns and _id accept NULL because their values are bound
        // only when non-null.
        db.execSQL("CREATE TABLE " + constraint + "\"x5_session\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_KEY\" TEXT," + // 1: userKey
                "\"SESSION\" TEXT," + // 2: session
                "\"NICK\" TEXT," + // 3: nick
                "\"REMARK\" TEXT," + // 4: remark
                "\"AVATAR\" INTEGER NOT NULL ," + // 5: avatar
                "\"SEX\" INTEGER NOT NULL ," + // 6: sex
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"LAST_CONTENT\" TEXT," + // 8: lastContent
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 9: updateTime
                "\"IS_TOP\" INTEGER NOT NULL ," + // 10: isTop
                "\"PEER_CID\" TEXT," + // 11: peerCid
                "\"CID\" TEXT," + // 12: cid
                "\"LAST_MSG_TYPE\" TEXT," + // 13: lastMsgType
                "\"GAME_ID\" TEXT," + // 14: gameId
                "\"IS_DISTURB\" INTEGER NOT NULL ," + // 15: isDisturb
                "\"UNREAD_MSG\" INTEGER NOT NULL ," + // 16: unreadMsg
                "\"IS_SYSTEM_MSG\" INTEGER NOT NULL ," + // 17: isSystemMsg
                "\"TYPE\" INTEGER NOT NULL ," + // 18: type
                "\"CONVERSATION_ID\" TEXT," + // 19: conversationID
                "\"COMMUNITY_USER_ID\" TEXT," + // 20: communityUserId
                "\"IM_USER_ID\" TEXT," + // 21: imUserId
                "\"VERIFY\" INTEGER NOT NULL ," + // 22: verify
                "\"FACE_URL\" TEXT," + // 23: faceUrl
                "\"X52_AND_MOBILE_MSG_ID\" TEXT," + // 24: x52AndMobileMsgId
                "\"ONLINE_STATUS\" TEXT," + // 25: onlineStatus
                "\"ZONE_NAME\" TEXT," + // 26: zoneName
                "\"ZONE_ID\" TEXT," + // 27: zoneId
                "\"PSTID\" TEXT," + // 28: pstid
                "\"IS_SELF_SEND\" INTEGER NOT NULL ," + // 29: isSelfSend
                "\"HAS_UNREAD\" INTEGER NOT NULL ," + // 30: has_unread
                "\"CANCELLED\" INTEGER NOT NULL ," + // 31: cancelled
                "\"X51_SELF_ANONYMOUS_NICK_NAME\" TEXT," + // 32: x51SelfAnonymousNickName
                "\"IS_ANONYMOUS\" INTEGER NOT NULL );"); // 33: isAnonymous
        // Secondary indexes on USER_KEY and SESSION speed up lookups filtered or sorted by those
        // columns. They are created right after the table in the same call, so the table exists
        // first.
        db.execSQL("CREATE INDEX " + constraint + "IDX_x5_session_USER_KEY ON \"x5_session\"" +
                " (\"USER_KEY\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_x5_session_SESSION ON \"x5_session\"" +
                " (\"SESSION\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its two indexes in SQLite. With ifExists false, the
        // statement throws when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x5_session\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GameNoticeBean entity) {
        // greenDAO reuses prepared statements across entities. Clearing first ensures that a null
        // field in this entity becomes SQL NULL instead of keeping the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so _id is inserted as NULL and AUTOINCREMENT
        // assigns the next rowid. updateKeyAfterInsert then copies that rowid back into the bean.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Getters are paired with columns by parameter position, not by name. For example,
        // USER_KEY receives getUserName() and SESSION receives getNickname(), so the index in each
        // bind call is what decides the column.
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
 
        String remark = entity.getNotice();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
        // Primitive values are always bound, which satisfies the NOT NULL constraint on AVATAR,
        // SEX and LEVEL. Parameter 6 maps to column 5 (AVATAR) because statement indices start at
        // 1.
        stmt.bindLong(6, entity.getPlayCount());
        stmt.bindLong(7, entity.getCommentCount());
        stmt.bindLong(8, entity.getLevel());
 
        String lastContent = entity.getTag();
        if (lastContent != null) {
            stmt.bindString(9, lastContent);
        }
        // UPDATE_TIME is bound as a full long, so no truncation happens here. readEntity reads it
        // back with getLong for the same reason.
        stmt.bindLong(10, entity.getUpdateTime());
        stmt.bindLong(11, entity.getLikeCount());
 
        String peerCid = entity.getDescription();
        if (peerCid != null) {
            stmt.bindString(12, peerCid);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(13, cid);
        }
 
        String lastMsgType = entity.getThumbnail();
        if (lastMsgType != null) {
            stmt.bindString(14, lastMsgType);
        }
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(15, gameId);
        }
        // Parameters 16 to 19 fill IS_DISTURB, UNREAD_MSG, IS_SYSTEM_MSG and TYPE in that order,
        // all NOT NULL integers.
        stmt.bindLong(16, entity.getSeatCount());
        stmt.bindLong(17, entity.getMemberCount());
        stmt.bindLong(18, entity.getRank());
        stmt.bindLong(19, entity.getType());
 
        String conversationID = entity.getHost();
        if (conversationID != null) {
            stmt.bindString(20, conversationID);
        }
 
        String communityUserId = entity.getCategory();
        if (communityUserId != null) {
            stmt.bindString(21, communityUserId);
        }
 
        String imUserId = entity.getRegion();
        if (imUserId != null) {
            stmt.bindString(22, imUserId);
        }
        // VERIFY, parameter 23, is the only integer among the TEXT columns 20 to 28 and is always
        // bound.
        stmt.bindLong(23, entity.getBadgeCount());
 
        String faceUrl = entity.getCover();
        if (faceUrl != null) {
            stmt.bindString(24, faceUrl);
        }
 
        // The read-prefixed getters here pair with the write-prefixed setters in readEntity at
        // offsets 24 to 27.
        String x52AndMobileMsgId = entity.readDurationText();
        if (x52AndMobileMsgId != null) {
            stmt.bindString(25, x52AndMobileMsgId);
        }
 
        String onlineStatus = entity.readStamp();
        if (onlineStatus != null) {
            stmt.bindString(26, onlineStatus);
        }
 
        String zoneName = entity.readZone();
        if (zoneName != null) {
            stmt.bindString(27, zoneName);
        }
 
        String zoneId = entity.readBody();
        if (zoneId != null) {
            stmt.bindString(28, zoneId);
        }
 
        String pstid = entity.getTitle();
        if (pstid != null) {
            stmt.bindString(29, pstid);
        }
        // Booleans are stored as 1 or 0 in INTEGER columns IS_SELF_SEND, HAS_UNREAD and CANCELLED.
        // readEntity turns them back with getShort(...) != 0, so any nonzero stored value reads as
        // true.
        stmt.bindLong(30, entity.isReservedFlag() ? 1L : 0L);
        stmt.bindLong(31, entity.isSticky() ? 1L : 0L);
        stmt.bindLong(32, entity.isDismissed() ? 1L : 0L);
 
        String x51SelfAnonymousNickName = entity.getStatusText();
        if (x51SelfAnonymousNickName != null) {
            stmt.bindString(33, x51SelfAnonymousNickName);
        }
        // The last column, IS_ANONYMOUS, takes the int from getScore(). Parameter 34 matches
        // column index 33 in Properties.
        stmt.bindLong(34, entity.getScore());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GameNoticeBean entity) {
        // This overload does the same binding for Android's native SQLiteStatement. Its
        // index-to-getter pairing must stay identical to the DatabaseStatement version above, or
        // the two paths would write different columns.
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
 
        String remark = entity.getNotice();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
        stmt.bindLong(6, entity.getPlayCount());
        stmt.bindLong(7, entity.getCommentCount());
        stmt.bindLong(8, entity.getLevel());
 
        String lastContent = entity.getTag();
        if (lastContent != null) {
            stmt.bindString(9, lastContent);
        }
        stmt.bindLong(10, entity.getUpdateTime());
        stmt.bindLong(11, entity.getLikeCount());
 
        String peerCid = entity.getDescription();
        if (peerCid != null) {
            stmt.bindString(12, peerCid);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(13, cid);
        }
 
        String lastMsgType = entity.getThumbnail();
        if (lastMsgType != null) {
            stmt.bindString(14, lastMsgType);
        }
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(15, gameId);
        }
        stmt.bindLong(16, entity.getSeatCount());
        stmt.bindLong(17, entity.getMemberCount());
        stmt.bindLong(18, entity.getRank());
        stmt.bindLong(19, entity.getType());
 
        String conversationID = entity.getHost();
        if (conversationID != null) {
            stmt.bindString(20, conversationID);
        }
 
        String communityUserId = entity.getCategory();
        if (communityUserId != null) {
            stmt.bindString(21, communityUserId);
        }
 
        String imUserId = entity.getRegion();
        if (imUserId != null) {
            stmt.bindString(22, imUserId);
        }
        stmt.bindLong(23, entity.getBadgeCount());
 
        String faceUrl = entity.getCover();
        if (faceUrl != null) {
            stmt.bindString(24, faceUrl);
        }
 
        String x52AndMobileMsgId = entity.readDurationText();
        if (x52AndMobileMsgId != null) {
            stmt.bindString(25, x52AndMobileMsgId);
        }
 
        String onlineStatus = entity.readStamp();
        if (onlineStatus != null) {
            stmt.bindString(26, onlineStatus);
        }
 
        String zoneName = entity.readZone();
        if (zoneName != null) {
            stmt.bindString(27, zoneName);
        }
 
        String zoneId = entity.readBody();
        if (zoneId != null) {
            stmt.bindString(28, zoneId);
        }
 
        String pstid = entity.getTitle();
        if (pstid != null) {
            stmt.bindString(29, pstid);
        }
        stmt.bindLong(30, entity.isReservedFlag() ? 1L : 0L);
        stmt.bindLong(31, entity.isSticky() ? 1L : 0L);
        stmt.bindLong(32, entity.isDismissed() ? 1L : 0L);
 
        String x51SelfAnonymousNickName = entity.getStatusText();
        if (x51SelfAnonymousNickName != null) {
            stmt.bindString(33, x51SelfAnonymousNickName);
        }
        stmt.bindLong(34, entity.getScore());
    }

    /**
     * Reads only the _id column at the given offset. It returns null for a NULL id, which greenDAO
     * treats as a row without a key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GameNoticeBean readEntity(Cursor cursor, int offset) {
        // Creates a fresh bean and fills it through the three-argument overload, so the
        // column-to-setter mapping lives in one place.
        GameNoticeBean entity = new GameNoticeBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GameNoticeBean entity, int offset) {
        // offset is the cursor column where this table's columns begin. With offset 0, _id is
        // column 0 and AVATAR is column 5; with offset 10 in a joined query, they are columns 10
        // and 15.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNotice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Primitive columns are read without an isNull check because the schema declares them NOT
        // NULL. The setter names differ from the bind getters for some columns; AVATAR is written
        // from getPlayCount but read into setWeight, and the bean's own methods decide whether
        // both refer to the same field.
        entity.setWeight(cursor.getInt(offset + 5));
        entity.setCommentCount(cursor.getInt(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setTag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // UPDATE_TIME is read with getLong to match the long bound by bindValues. Using getInt
        // here would drop its high bits.
        entity.setUpdateTime(cursor.getLong(offset + 9));
        entity.setLikeCount(cursor.getInt(offset + 10));
        entity.setDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setThumbnail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGameId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSeatCount(cursor.getInt(offset + 15));
        entity.setMemberCount(cursor.getInt(offset + 16));
        // IS_SYSTEM_MSG, bound from getRank(), is read back into setSeatLimit. The offset, not the
        // name, fixes which column each setter receives.
        entity.setSeatLimit(cursor.getInt(offset + 17));
        entity.setType(cursor.getInt(offset + 18));
        entity.setBadgeUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSlogan(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFooter(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCapacity(cursor.getInt(offset + 22));
        entity.setCover(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.writeDurationText(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.writeStamp(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.writeZone(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.writeBody(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTitle(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // Offsets 29 to 31 hold the 1/0 flags written by bindValues, and any nonzero value becomes
        // true. HAS_UNREAD at offset 30, bound from isSticky(), is read into setOpen.
        entity.setReservedValue(cursor.getShort(offset + 29) != 0);
        entity.setOpen(cursor.getShort(offset + 30) != 0);
        entity.setCancelled(cursor.getShort(offset + 31) != 0);
        entity.setSubtitle(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // IS_ANONYMOUS at offset 33 is the last column and is read as an int into setRating. It
        // pairs with getScore() in bindValues.
        entity.setRating(cursor.getInt(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GameNoticeBean entity) {
        // A null entity yields a null key instead of an exception, so callers may pass null here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }    

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GameNoticeBean entity) {
        // Unlike getKey, this dereferences entity directly, so it must not be null. A bean whose
        // id is still null counts as not yet inserted.
        return entity.getId() != null;
    }        

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(GameNoticeBean entity, long rowId) {
        // Stores the SQLite rowid that the insert produced, which equals _id because _id is the
        // INTEGER PRIMARY KEY. The same value is returned to greenDAO as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Each Property lists the column index, Java type, property name, primary-key flag and column
     * name. Query builders use these to build WHERE and ORDER BY clauses, so their indices must
     * match the CREATE TABLE order and the cursor offsets.
     */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set to true, and its column name _id matches the
         * AUTOINCREMENT column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserKey = new Property(1, String.class, "userKey", false, "USER_KEY");
        public final static Property Session = new Property(2, String.class, "session", false, "SESSION");
        public final static Property Nick = new Property(3, String.class, "nick", false, "NICK");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
        public final static Property Avatar = new Property(5, int.class, "avatar", false, "AVATAR");
        public final static Property Sex = new Property(6, int.class, "sex", false, "SEX");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property LastContent = new Property(8, String.class, "lastContent", false, "LAST_CONTENT");
        /**
         * UpdateTime is the only long property. Queries comparing it should use long values,
         * matching how it is bound and read.
         */
        public final static Property UpdateTime = new Property(9, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property IsTop = new Property(10, int.class, "isTop", false, "IS_TOP");
        public final static Property PeerCid = new Property(11, String.class, "peerCid", false, "PEER_CID");
        public final static Property Cid = new Property(12, String.class, "cid", false, "CID");
        public final static Property LastMsgType = new Property(13, String.class, "lastMsgType", false, "LAST_MSG_TYPE");
        public final static Property GameId = new Property(14, String.class, "gameId", false, "GAME_ID");
        public final static Property IsDisturb = new Property(15, int.class, "isDisturb", false, "IS_DISTURB");
        public final static Property UnreadMsg = new Property(16, int.class, "unreadMsg", false, "UNREAD_MSG");
        public final static Property IsSystemMsg = new Property(17, int.class, "isSystemMsg", false, "IS_SYSTEM_MSG");
        public final static Property Type = new Property(18, int.class, "type", false, "TYPE");
        public final static Property ConversationID = new Property(19, String.class, "conversationID", false, "CONVERSATION_ID");
        public final static Property CommunityUserId = new Property(20, String.class, "communityUserId", false, "COMMUNITY_USER_ID");
        public final static Property ImUserId = new Property(21, String.class, "imUserId", false, "IM_USER_ID");
        public final static Property Verify = new Property(22, int.class, "verify", false, "VERIFY");
        public final static Property FaceUrl = new Property(23, String.class, "faceUrl", false, "FACE_URL");
        public final static Property X52AndMobileMsgId = new Property(24, String.class, "x52AndMobileMsgId", false, "X52_AND_MOBILE_MSG_ID");
        public final static Property OnlineStatus = new Property(25, String.class, "onlineStatus", false, "ONLINE_STATUS");
        public final static Property ZoneName = new Property(26, String.class, "zoneName", false, "ZONE_NAME");
        public final static Property ZoneId = new Property(27, String.class, "zoneId", false, "ZONE_ID");
        public final static Property Pstid = new Property(28, String.class, "pstid", false, "PSTID");
        /**
         * These three properties are typed boolean, matching the 1/0 binding and getShort reading.
         * IsAnonymous is declared as int because it is bound with getScore() and read with getInt.
         */
        public final static Property IsSelfSend = new Property(29, boolean.class, "isSelfSend", false, "IS_SELF_SEND");
        public final static Property Has_unread = new Property(30, boolean.class, "has_unread", false, "HAS_UNREAD");
        public final static Property Cancelled = new Property(31, boolean.class, "cancelled", false, "CANCELLED");
        public final static Property X51SelfAnonymousNickName = new Property(32, String.class, "x51SelfAnonymousNickName", false, "X51_SELF_ANONYMOUS_NICK_NAME");
        public final static Property IsAnonymous = new Property(33, int.class, "isAnonymous", false, "IS_ANONYMOUS");
    }

}
