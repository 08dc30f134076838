/*
 * A greenDAO data-access object that stores GameEventBean objects as rows of the SQLite table
 * x5Mobile_session and reads them back. createTable and dropTable manage the table and its
 * USER_KEY index. bindValues copies entity fields into the parameters of an insert or update
 * statement, readKey and readEntity rebuild a key or entity from a cursor row, and
 * updateKeyAfterInsert writes the generated row id back into the entity. The column order in
 * CREATE TABLE, the Properties ordinals, the readEntity offsets and the bindValues indexes all
 * follow one sequence. They must stay aligned, or values land in the wrong columns.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h3d.x51gameapp.module.social.bean.GameEventBean;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Keyed by the Long held in the _id column; GameEventBean is the row type for both reading and
 * writing.
 */
public class X5MobileSessionDao extends AbstractDao<GameEventBean, Long>
{
    /**
     * createTable and dropTable write the table name out literally instead of using this constant,
     * so a rename has to touch all three places.
     */
    public static final String TABLENAME = "x5Mobile_session";

    /**
     * greenDAO builds the config from this class's Properties, which supply the column list used
     * for the generated statements.
     */
    public X5MobileSessionDao( DaoConfig config )
    {
        super( config );
    }

    public X5MobileSessionDao( DaoConfig config, DaoSession daoSession )
    {
        super( config, daoSession );
    }

    /** Creates the underlying database table. */
    public static void createTable( Database db, boolean ifNotExists )
    {
        // The trailing space lets the prefix join directly: with ifNotExists true the statement
        // starts "CREATE TABLE IF NOT EXISTS \"x5Mobile_session\"". The index statement below
        // reuses the same prefix, so both are guarded the same way.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from handing out an _id again after its row is deleted.
        // SESSION is UNIQUE, so a second insert with an equal value fails. SQLite
        // treats NULLs as distinct, so many rows may leave SESSION null. LAST_MSG_ID is always
        // bound from a primitive, so it is not UNIQUE and many rows may carry 0.
        db.execSQL("CREATE TABLE " + constraint + "\"x5Mobile_session\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_KEY\" TEXT," + // 1: userKey
                "\"SESSION\" TEXT UNIQUE ," + // 2: session
                "\"NICK\" TEXT," + // 3: nick
                "\"REMARK\" TEXT," + // 4: remark
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"LEVEL\" INTEGER NOT NULL ," + // 6: level
                "\"LAST_CONTENT\" TEXT," + // 7: lastContent
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 8: updateTime
                "\"IS_TOP\" INTEGER NOT NULL ," + // 9: isTop
                "\"IS_DISTURB\" INTEGER NOT NULL ," + // 10: isDisturb
                "\"UNREAD_MSG\" INTEGER NOT NULL ," + // 11: unreadMsg
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"FACE_URL\" TEXT," + // 13: faceUrl
                "\"CID\" TEXT," + // 14: cid
                "\"PEER_CID\" TEXT," + // 15: peerCid
                "\"LAST_MSG_TYPE\" TEXT," + // 16: lastMsgType
                "\"GAME_ID\" TEXT," + // 17: gameId
                "\"LAST_MSG_ID\" INTEGER NOT NULL ," + // 18: lastMsgId
                "\"HAS_UNREAD\" INTEGER NOT NULL ," + // 19: has_unread
                "\"PSTID\" TEXT," + // 20: pstid
                "\"ZONE_ID\" TEXT," + // 21: zone_id
                "\"ONLINE_STATUS\" TEXT," + // 22: online_status
                "\"ZONE\" TEXT," + // 23: zone
                "\"CANCELLED\" INTEGER NOT NULL ," + // 24: cancelled
                "\"IS_SELF_SEND\" INTEGER NOT NULL );"); // 25: isSelfSend
        // Add Indexes
        db.execSQL( "CREATE INDEX " + constraint + "IDX_x5Mobile_session_USER_KEY ON \"x5Mobile_session\"" + " (\"USER_KEY\" ASC);" );
    }

    /** Drops the underlying database table. */
    public static void dropTable( Database db, boolean ifExists )
    {
        // With ifExists false the SQL is "DROP TABLE \"x5Mobile_session\"", which fails when the
        // table is absent. SQLite drops the USER_KEY index together with its table.
        String sql = "DROP TABLE " + ( ifExists ? "IF EXISTS " : "" ) + "\"x5Mobile_session\"";
        db.execSQL( sql );
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable()
    {
        // Returning true tells AbstractDao it may write into entity objects, as
        // updateKeyAfterInsert does when it sets the id.
        return true;
    }

    /** @inheritdoc */
    @Override
    public Long getKey( GameEventBean entity )
    {
        // A null entity yields a null key instead of throwing; a non-null entity can still return
        // null when its id has not been set.
        if( entity != null )
        {
            return entity.getId();
        }
        else
        {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey( GameEventBean entity )
    {
        // Unlike getKey there is no null guard, so the entity must not be null; a null id counts
        // as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public Long readKey( Cursor cursor, int offset )
    {
        // _id is column 0 of this table's block, so it is read at offset + 0. The NULL check
        // yields null rather than whatever getLong returns for NULL, which Android leaves
        // implementation-defined.
        return cursor.isNull( offset + 0 ) ? null : cursor.getLong( offset + 0 );
    }

    /** @inheritdoc */
    @Override
    public GameEventBean readEntity( Cursor cursor, int offset )
    {
        // Delegates to the three-argument overload so that fresh and reused entities share one
        // column mapping.
        GameEventBean entity = new GameEventBean();
        readEntity( cursor, entity, offset );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity( Cursor cursor, GameEventBean entity, int offset )
    {
        // Column i is read at offset + i, where offset is the position of this table's first
        // column in the cursor row. For example, with offset 3 the SESSION column (index 2) is
        // read from cursor column 5. TEXT columns are null-checked; NOT NULL integer columns are
        // read directly.
        entity.setId( cursor.isNull( offset + 0 ) ? null : cursor.getLong( offset + 0 ) );
        // Setter names do not match column names: USER_KEY feeds setUserName, SESSION feeds
        // setNickname, and so on. Match columns by their Properties ordinal, not by name.
        entity.setUserName( cursor.isNull( offset + 1 ) ? null : cursor.getString( offset + 1 ) );
        entity.setNickname( cursor.isNull( offset + 2 ) ? null : cursor.getString( offset + 2 ) );
        entity.setLocation( cursor.isNull( offset + 3 ) ? null : cursor.getString( offset + 3 ) );
        entity.setNotice( cursor.isNull( offset + 4 ) ? null : cursor.getString( offset + 4 ) );
        // SEX and LEVEL are NOT NULL, so getInt never meets a NULL here.
        entity.setCommentCount( cursor.getInt( offset + 5 ) );
        entity.setLevel( cursor.getInt( offset + 6 ) );
        entity.setTag( cursor.isNull( offset + 7 ) ? null : cursor.getString( offset + 7 ) );
        entity.setUpdateTime( cursor.getLong( offset + 8 ) );
        entity.setLikeCount( cursor.getInt( offset + 9 ) );
        entity.setSeatCount( cursor.getInt( offset + 10 ) );
        entity.setMemberCount( cursor.getInt( offset + 11 ) );
        entity.setType( cursor.getInt( offset + 12 ) );
        entity.setCover( cursor.isNull( offset + 13 ) ? null : cursor.getString( offset + 13 ) );
        entity.setCid( cursor.isNull( offset + 14 ) ? null : cursor.getString( offset + 14 ) );
        entity.setDescription( cursor.isNull( offset + 15 ) ? null : cursor.getString( offset + 15 ) );
        entity.setThumbnail( cursor.isNull( offset + 16 ) ? null : cursor.getString( offset + 16 ) );
        entity.setGameId( cursor.isNull( offset + 17 ) ? null : cursor.getString( offset + 17 ) );
        entity.setCreateTime( cursor.getLong( offset + 18 ) );
        // HAS_UNREAD is stored as an integer; any non-zero value becomes true, so 1 gives true and
        // 0 gives false.
        entity.setOpen( cursor.getShort( offset + 19 ) != 0 );
        entity.setTitle( cursor.isNull( offset + 20 ) ? null : cursor.getString( offset + 20 ) );
        entity.setSummary( cursor.isNull( offset + 21 ) ? null : cursor.getString( offset + 21 ) );
        entity.setRemark( cursor.isNull( offset + 22 ) ? null : cursor.getString( offset + 22 ) );
        entity.setZone( cursor.isNull( offset + 23 ) ? null : cursor.getString( offset + 23 ) );
        // CANCELLED uses the same non-zero test.
        entity.setCancelled( cursor.getShort( offset + 24 ) != 0 );
        // IS_SELF_SEND, the last column at offset + 25, is handed to writeReserved.
        entity.writeReserved( cursor.getShort( offset + 25 ) != 0 );
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert( GameEventBean entity, long rowId )
    {
        // For an INTEGER PRIMARY KEY table the rowid SQLite returns from the insert equals _id.
        // Storing it on the entity lets later updates and deletes through this DAO find the row.
        entity.setId( rowId );
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public final void bindValues( DatabaseStatement stmt, GameEventBean entity )
    {
        // Clearing resets every parameter to NULL. A nullable field skipped by the checks below is
        // then written as NULL instead of a value left over from an earlier entity bound to the
        // same compiled statement.
        stmt.clearBindings();

        // SQLite parameters are 1-based, so each bind index is the column ordinal plus one: _id
        // (ordinal 0) binds at 1 and IS_SELF_SEND (ordinal 25) at 26. A null id leaves _id NULL,
        // so SQLite assigns the next AUTOINCREMENT value on insert.
        Long id = entity.getId();
        if( id != null )
        {
            stmt.bindLong( 1, id );
        }

        String userKey = entity.getUserName();
        if( userKey != null )
        {
            stmt.bindString( 2, userKey );
        }

        // The value for the UNIQUE SESSION column comes from getNickname.
        String session = entity.getNickname();
        if( session != null )
        {
            stmt.bindString( 3, session );
        }

        String nick = entity.getLocation();
        if( nick != null )
        {
            stmt.bindString( 4, nick );
        }

        String remark = entity.getNotice();
        if( remark != null )
        {
            stmt.bindString( 5, remark );
        }
        // Primitive getters cannot return null, so these fields bind unconditionally, matching the
        // NOT NULL integer columns.
        stmt.bindLong( 6, entity.getCommentCount() );
        stmt.bindLong( 7, entity.getLevel() );

        String lastContent = entity.getTag();
        if( lastContent != null )
        {
            stmt.bindString( 8, lastContent );
        }
        // UPDATE_TIME at index 9 takes the entity's long updateTime; the four int fields after it
        // fill IS_TOP through TYPE.
        stmt.bindLong( 9, entity.getUpdateTime() );
        stmt.bindLong( 10, entity.getLikeCount() );
        stmt.bindLong( 11, entity.getSeatCount() );
        stmt.bindLong( 12, entity.getMemberCount() );
        stmt.bindLong( 13, entity.getType() );

        String faceUrl = entity.getCover();
        if( faceUrl != null )
        {
            stmt.bindString( 14, faceUrl );
        }

        String cid = entity.getCid();
        if( cid != null )
        {
            stmt.bindString( 15, cid );
        }

        String peerCid = entity.getDescription();
        if( peerCid != null )
        {
            stmt.bindString( 16, peerCid );
        }

        String lastMsgType = entity.getThumbnail();
        if( lastMsgType != null )
        {
            stmt.bindString( 17, lastMsgType );
        }

        // GAME_ID is the only column whose name matches its getter, getGameId.
        String gameId = entity.getGameId();
        if( gameId != null )
        {
            stmt.bindString( 18, gameId );
        }
        // LAST_MSG_ID at index 19 takes getCreateTime.
        stmt.bindLong( 19, entity.getCreateTime() );
        // Booleans are stored as 1L or 0L; HAS_UNREAD takes isSticky here.
        stmt.bindLong( 20, entity.isSticky() ? 1L : 0L );

        String pstid = entity.getTitle();
        if( pstid != null )
        {
            stmt.bindString( 21, pstid );
        }

        String zone_id = entity.getSummary();
        if( zone_id != null )
        {
            stmt.bindString( 22, zone_id );
        }

        String online_status = entity.getRemark();
        if( online_status != null )
        {
            stmt.bindString( 23, online_status );
        }

        // ZONE also keeps matching names, getZone and setZone.
        String zone = entity.getZone();
        if( zone != null )
        {
            stmt.bindString( 24, zone );
        }
        // CANCELLED takes isDismissed and IS_SELF_SEND takes isReservedFlag, both as 1L or 0L.
        stmt.bindLong( 25, entity.isDismissed() ? 1L : 0L );
        stmt.bindLong( 26, entity.isReservedFlag() ? 1L : 0L );
    }

    /** @inheritdoc */
    @Override
    public final void bindValues( SQLiteStatement stmt, GameEventBean entity )
    {
        // Repeats the mapping of the DatabaseStatement overload for a raw Android SQLiteStatement.
        // The two methods must be edited together, or the stored values will depend on which
        // statement type is used.
        stmt.clearBindings();

        Long id = entity.getId();
        if( id != null )
        {
            stmt.bindLong( 1, id );
        }

        String userKey = entity.getUserName();
        if( userKey != null )
        {
            stmt.bindString( 2, userKey );
        }

        String session = entity.getNickname();
        if( session != null )
        {
            stmt.bindString( 3, session );
        }

        String nick = entity.getLocation();
        if( nick != null )
        {
            stmt.bindString( 4, nick );
        }

        String remark = entity.getNotice();
        if( remark != null )
        {
            stmt.bindString( 5, remark );
        }
        stmt.bindLong( 6, entity.getCommentCount() );
        stmt.bindLong( 7, entity.getLevel() );

        String lastContent = entity.getTag();
        if( lastContent != null )
        {
            stmt.bindString( 8, lastContent );
        }
        stmt.bindLong( 9, entity.getUpdateTime() );
        stmt.bindLong( 10, entity.getLikeCount() );
        stmt.bindLong( 11, entity.getSeatCount() );
        stmt.bindLong( 12, entity.getMemberCount() );
        stmt.bindLong( 13, entity.getType() );

        String faceUrl = entity.getCover();
        if( faceUrl != null )
        {
            stmt.bindString( 14, faceUrl );
        }

        String cid = entity.getCid();
        if( cid != null )
        {
            stmt.bindString( 15, cid );
        }

        String peerCid = entity.getDescription();
        if( peerCid != null )
        {
            stmt.bindString( 16, peerCid );
        }

        String lastMsgType = entity.getThumbnail();
        if( lastMsgType != null )
        {
            stmt.bindString( 17, lastMsgType );
        }

        String gameId = entity.getGameId();
        if( gameId != null )
        {
            stmt.bindString( 18, gameId );
        }
        stmt.bindLong( 19, entity.getCreateTime() );
        stmt.bindLong( 20, entity.isSticky() ? 1L : 0L );

        String pstid = entity.getTitle();
        if( pstid != null )
        {
            stmt.bindString( 21, pstid );
        }

        String zone_id = entity.getSummary();
        if( zone_id != null )
        {
            stmt.bindString( 22, zone_id );
        }

        String online_status = entity.getRemark();
        if( online_status != null )
        {
            stmt.bindString( 23, online_status );
        }

        String zone = entity.getZone();
        if( zone != null )
        {
            stmt.bindString( 24, zone );
        }
        stmt.bindLong( 25, entity.isDismissed() ? 1L : 0L );
        stmt.bindLong( 26, entity.isReservedFlag() ? 1L : 0L );
    }

    /** Properties of entity GameEventBean.<br/>
     * Can be used for QueryBuilder and for referencing column names. */
    public static class Properties
    {
        /**
         * Each Property lists ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal equals the readEntity offset and one less than the bind index. Only Id has
         * the primary-key flag set.
         */
        public final static Property Id          = new Property( 0, Long.class, "id", true, "_id" );
        public final static Property UserKey     = new Property( 1, String.class, "userKey", false, "USER_KEY" );
        public final static Property Session     = new Property( 2, String.class, "session", false, "SESSION" );
        public final static Property Nick        = new Property( 3, String.class, "nick", false, "NICK" );
        public final static Property Remark      = new Property( 4, String.class, "remark", false, "REMARK" );
        /**
         * Declared as int to match the NOT NULL INTEGER column SEX.
         */
        public final static Property Sex         = new Property( 5, int.class, "sex", false, "SEX" );
        public final static Property Level       = new Property( 6, int.class, "level", false, "LEVEL" );
        public final static Property LastContent = new Property( 7, String.class, "lastContent", false, "LAST_CONTENT" );
        /**
         * Declared as long; UPDATE_TIME is read with getLong and bound from a long.
         */
        public final static Property UpdateTime  = new Property( 8, long.class, "updateTime", false, "UPDATE_TIME" );
        public final static Property IsTop       = new Property( 9, int.class, "isTop", false, "IS_TOP" );
        public final static Property IsDisturb   = new Property( 10, int.class, "isDisturb", false, "IS_DISTURB" );
        public final static Property UnreadMsg   = new Property( 11, int.class, "unreadMsg", false, "UNREAD_MSG" );
        public final static Property Type        = new Property( 12, int.class, "type", false, "TYPE" );
        public final static Property FaceUrl     = new Property( 13, String.class, "faceUrl", false, "FACE_URL" );
        public final static Property Cid         = new Property( 14, String.class, "cid", false, "CID" );
        public final static Property PeerCid     = new Property( 15, String.class, "peerCid", false, "PEER_CID" );
        public final static Property LastMsgType = new Property( 16, String.class, "lastMsgType", false, "LAST_MSG_TYPE" );
        public final static Property GameId      = new Property( 17, String.class, "gameId", false, "GAME_ID" );
        /**
         * Declared as long for the NOT NULL INTEGER column that readEntity passes to
         * setCreateTime.
         */
        public final static Property LastMsgId   = new Property( 18, long.class, "lastMsgId", false, "LAST_MSG_ID" );
        /**
         * Properties of boolean.class map to INTEGER columns that hold 0 or 1.
         */
        public final static Property Has_unread  = new Property( 19, boolean.class, "has_unread", false, "HAS_UNREAD" );
        public final static Property Pstid        = new Property( 20, String.class, "pstid", false, "PSTID" );
        public final static Property Zone_id     = new Property( 21, String.class, "zone_id", false, "ZONE_ID" );
        public final static Property Online_status = new Property( 22, String.class, "online_status", false, "ONLINE_STATUS" );
        public final static Property Zone        = new Property( 23, String.class, "zone", false, "ZONE" );
        public final static Property Cancelled   = new Property( 24, boolean.class, "cancelled", false, "CANCELLED" );
        /**
         * Ordinals run from 0 to 25, giving the 26 columns created in createTable and the 26 bind
         * indexes.
         */
        public final static Property IsSelfSend  = new Property( 25, boolean.class, "isSelfSend", false, "IS_SELF_SEND" );
    }
}
