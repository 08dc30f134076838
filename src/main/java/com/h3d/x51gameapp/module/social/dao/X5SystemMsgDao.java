/*
 * Stores SocialCardInfo objects as rows of the SQLite table x5_system_msg through greenDAO's
 * AbstractDao, keyed by the entity's userId in column _id. createTable builds eight columns plus
 * non-unique indexes on USER_KEY and M_SYSTEM_ID, and dropTable removes the table. bindValues and
 * readEntity carry values between objects and rows in the column order of createTable, pairing by
 * position: name goes to USER_KEY, total to M_SYSTEM_ID, url to M_DOCID, description to M_TITLE,
 * label to M_SUMMARY, rank to M_TIME and title to M_COVER.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h3d.x51gameapp.module.social.bean.SocialCardInfo;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
* DAO for table "x5_system_msg".
*/
public class X5SystemMsgDao extends AbstractDao<SocialCardInfo, Long> {

    /**
     * This is the same name that createTable and dropTable write as a literal.
     */
    public static final String TABLENAME = "x5_system_msg";

    /**
     * Properties of entity SocialCardInfo.
     */
    public static class Properties {
        /**
         * The ordinal is the column position used as offset for cursor reads and, plus one, as the
         * bind index. Id is the primary key on _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserKey = new Property(1, String.class, "userKey", false, "USER_KEY");
        /**
         * The properties typed as int match INTEGER NOT NULL columns.
         */
        public final static Property M_system_id = new Property(2, int.class, "m_system_id", false, "M_SYSTEM_ID");
        public final static Property M_docid = new Property(3, String.class, "m_docid", false, "M_DOCID");
        public final static Property M_title = new Property(4, String.class, "m_title", false, "M_TITLE");
        public final static Property M_summary = new Property(5, String.class, "m_summary", false, "M_SUMMARY");
        public final static Property M_time = new Property(6, int.class, "m_time", false, "M_TIME");
        public final static Property M_cover = new Property(7, String.class, "m_cover", false, "M_COVER");
    }


    /**
     * The session-free constructor takes only the DaoConfig.
     */
    public X5SystemMsgDao(DaoConfig config) {
        super(config);
    }
    
    public X5SystemMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix is repeated on both indexes so that a second run with true
        // succeeds.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"x5_system_msg\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_KEY\" TEXT," + // 1: userKey
                "\"M_SYSTEM_ID\" INTEGER NOT NULL ," + // 2: m_system_id
                "\"M_DOCID\" TEXT," + // 3: m_docid
                "\"M_TITLE\" TEXT," + // 4: m_title
                "\"M_SUMMARY\" TEXT," + // 5: m_summary
                "\"M_TIME\" INTEGER NOT NULL ," + // 6: m_time
                "\"M_COVER\" TEXT);"); // 7: m_cover
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_x5_system_msg_USER_KEY" +
                " ON \"x5_system_msg\"" +
                " (\"USER_KEY\" ASC);");
        // This index is not unique, so rows with the same M_SYSTEM_ID are allowed.
        db.execSQL("CREATE INDEX " + constraint + "IDX_x5_system_msg_M_SYSTEM_ID" +
                " ON \"x5_system_msg\"" +
                " (\"M_SYSTEM_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // When ifExists is false and the table is missing, execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x5_system_msg\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to set the inserted row id on the object and to refresh
        // an object in place.
        return true;
    }
    
    @Override
    public Long getKey(SocialCardInfo entity) {
        // For a null entity this gives null, whereas hasKey throws for null because it calls
        // getUserId directly.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SocialCardInfo entity) {
        // An entity with no userId counts as unsaved.
        return entity.getUserId() != null;
    }

    @Override
    public final Long updateKeyAfterInsert(SocialCardInfo entity, long rowId) {
        // The SQLite row id is copied into userId, so the object's key matches the stored _id.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The value at offset+0 is _id, and NULL in it gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SocialCardInfo readEntity(Cursor cursor, int offset) {
        // A new object is created and filled by the overload below, which holds the only column
        // mapping.
        SocialCardInfo entity = new SocialCardInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SocialCardInfo entity, int offset) {
        // Cursor positions 0 to 7 are read into the setters shown, in that order. TEXT columns and
        // _id check isNull first, so NULL gives null.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // M_SYSTEM_ID and M_TIME are NOT NULL integers, so they are read directly into setTotal
        // and setRank.
        entity.setTotal(cursor.getInt(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRank(cursor.getInt(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, SocialCardInfo entity) {
        // Bindings are cleared so that a null field below leaves SQL NULL and not a stale value
        // from the statement's last use.
        stmt.clearBindings();
 
        // A null userId leaves parameter 1 unbound, so SQLite assigns _id through AUTOINCREMENT.
        Long id = entity.getUserId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userKey = entity.getName();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }
        // The int total is always bound at index 3 (M_SYSTEM_ID), and rank is always bound at
        // index 7 (M_TIME).
        stmt.bindLong(3, entity.getTotal());
 
        // The names here follow the columns, not the getters: m_docid holds getUrl and goes to
        // parameter 4.
        String m_docid = entity.getUrl();
        if (m_docid != null) {
            stmt.bindString(4, m_docid);
        }
 
        String m_title = entity.getDescription();
        if (m_title != null) {
            stmt.bindString(5, m_title);
        }
 
        String m_summary = entity.getLabel();
        if (m_summary != null) {
            stmt.bindString(6, m_summary);
        }
        stmt.bindLong(7, entity.getRank());
 
        String m_cover = entity.getTitle();
        if (m_cover != null) {
            stmt.bindString(8, m_cover);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SocialCardInfo entity) {
        // This is the same binding for Android's SQLiteStatement, and both overloads must be
        // changed together.
        stmt.clearBindings();
 
        Long id = entity.getUserId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userKey = entity.getName();
        if (userKey != null) {
            stmt.bindString(2, userKey);
        }
        stmt.bindLong(3, entity.getTotal());
 
        String m_docid = entity.getUrl();
        if (m_docid != null) {
            stmt.bindString(4, m_docid);
        }
 
        String m_title = entity.getDescription();
        if (m_title != null) {
            stmt.bindString(5, m_title);
        }
 
        String m_summary = entity.getLabel();
        if (m_summary != null) {
            stmt.bindString(6, m_summary);
        }
        stmt.bindLong(7, entity.getRank());
 
        String m_cover = entity.getTitle();
        if (m_cover != null) {
            stmt.bindString(8, m_cover);
        }
    }

}
