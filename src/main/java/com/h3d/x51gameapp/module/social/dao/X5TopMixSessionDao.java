/*
 * Persists SocialKeyBean rows in the x5_top_mix_session table through greenDAO. The static
 * createTable and dropTable manage the schema, and bindValues writes an entity into a statement.
 * readEntity and readKey rebuild an entity from a cursor. The key is the bean's user id, and
 * updateKeyAfterInsert writes the SQLite row id back into it after an insert. Column order must
 * stay the same in Properties, the CREATE statement, the bind slots and the cursor offsets.
 */
package com.h3d.x51gameapp.module.social.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.h3d.x51gameapp.module.social.bean.SocialKeyBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

public class X5TopMixSessionDao extends AbstractDao<SocialKeyBean, Long> {

    public static final String TABLENAME = "x5_top_mix_session";

    /**
     * Properties of entity X5TopMixSession.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    @SuppressWarnings({"JavadocReference", "ConstantDeclaration"})
    public static class Properties {
        // Ordinals 0 to 2 match the cursor offsets read below and the bind slots 1 to 3. Only Id
        // is the primary key, and it maps to _id.
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TopUpUserKey = new Property(1, String.class, "topUpUserKey", false, "TOP_UP_USER_KEY");
        public final static Property IsTop = new Property(2, int.class, "isTop", false, "IS_TOP");
    }


    public X5TopMixSessionDao(DaoConfig config) {
        super(config);
    }

    public X5TopMixSessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and its index, so a repeat call with true creates
        // nothing. The index is always named IDX_x5_top_mix_session_TOP_UP_USER_KEY.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"x5_top_mix_session\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOP_UP_USER_KEY\" TEXT," + // 1: topUpUserKey
                "\"IS_TOP\" INTEGER NOT NULL );"); // 2: isTop
        // The unique index makes an insert with an existing non-null key fail, though SQLite still
        // allows several NULL keys.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_" + TABLENAME  + "_TOP_UP_USER_KEY ON \"" + TABLENAME +
                "\" (\"TOP_UP_USER_KEY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's index along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x5_top_mix_session\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SocialKeyBean entity) {
        stmt.clearBindings();


        // Unbound slots stay NULL after clearBindings, so a null user id lets AUTOINCREMENT choose
        // the row id.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
        stmt.bindLong(3, entity.getLevel());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SocialKeyBean entity) {
        stmt.clearBindings();


        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
        stmt.bindLong(3, entity.getLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the column at offset, so it also works when the entity's columns start
        // partway through a row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SocialKeyBean readEntity(Cursor cursor, int offset) {
        SocialKeyBean entity = new SocialKeyBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SocialKeyBean entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // IS_TOP is declared NOT NULL, so this read has no null branch.
        entity.setLevel(cursor.getInt(offset + 2));
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SocialKeyBean entity, long rowId) {
        // Example: an insert that gets row id 7 sets the bean's user id to 7, so later updates
        // find that row.
        entity.setUserId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SocialKeyBean entity) {
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SocialKeyBean entity) {
        return entity.getUserId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
