/*
 * Rebuilds greenDAO tables so that each one matches its DAO's current schema while keeping the
 * rows. For each DAO, migrate reads the old columns through columnsOf and renames the table aside.
 * It then drops that table's indexes and lets the DAO recreate the table through createTable.
 * Last, it copies the shared columns and drops the renamed copy. The rename has to come first,
 * because it frees the table name for createTable.
 */
package com.h3d.x51gameapp.utils;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema migration for DatabaseUpgradeHelper: each DAO's table is rebuilt from its current
 * createTable, keeping the rows and the values of every column the old and the new table share.
 */
public final class SendCallBack {

    private SendCallBack() {
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            List<String> oldColumns = columnsOf(db, table);
            if (oldColumns.isEmpty()) {
                createTable(db, daoClass);
                continue;
            }
            String temp = table + "_temp";
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            // The old table's indexes keep their names, so they go before createTable adds them.
            Cursor indexes = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'index' AND tbl_name = ?"
                    + " AND sql IS NOT NULL", new String[]{temp});
            try {
                while (indexes.moveToNext()) db.execSQL("DROP INDEX \"" + indexes.getString(0) + "\"");
            } finally {
                indexes.close();
            }
            createTable(db, daoClass);
            // Only columns found in both tables are copied. For example, old columns (a,b,c) and
            // new columns (a,c,d) copy a and c, and d takes its default.
            List<String> kept = new ArrayList<>(columnsOf(db, table));
            kept.retainAll(oldColumns);
            if (!kept.isEmpty()) {
                String columns = "\"" + String.join("\",\"", kept) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + columns + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) columns.add(cursor.getString(cursor.getColumnIndex("name")));
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // Calls the DAO's static createTable(db, ifNotExists=true). A DAO without that method
            // makes the migration fail with IllegalStateException.
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the table of " + daoClass.getName(), e);
        }
    }
}
