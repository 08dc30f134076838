/*
 * Keeps string settings as key/value rows in one SQLite table, and static helpers build its create
 * and drop statements. Each instance takes its DbManager from DbManager.gDefault and locks on it
 * around every database call. save checks for the key with hasKey, then calls insert or update,
 * and get checks the key before calling query. When a call throws, the helper is closed, the error
 * is logged, and a default is returned: -1, false or an empty string.
 */
package com.tencent.msdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.msdk.tools.CommonUtil;
import com.tencent.msdk.tools.Logger;

import java.util.Arrays;

/**
 * 用来查询、更新、插入设置表的数据
 * 
 */

public class SettingDBModel extends BaseDBModel {

	/**
	 * 该表名
	 */
	public static final String TBL_NAME = "msdk_setting";

	/**
	 * 设置表的列名，键
	 */
	public static final String COL_KEY = "key";

	/**
	 * 设置表的列名，值
	 */
	public static final String COL_VALUE = "value";

	/**
	 * 创建设置表的sql语句
	 */
	public static String getCreateTblSql() {
		StringBuilder sql = new StringBuilder("");
		sql.append("CREATE TABLE IF NOT EXISTS [" + TBL_NAME + "] (");
		// The key is the primary key, so inserting an existing key fails; save looks the key up
		// first for that reason.
		sql.append("[" + COL_KEY + "] VARCHAR(256)  PRIMARY KEY NOT NULL,");
		sql.append("[" + COL_VALUE + "] TEXT  NULL)");
		return sql.toString();
	}

	/**
	 * 删除配置表的sql语句
	 */
	public static String getDropTblSql() {
		return "DROP TABLE IF EXISTS " + SettingDBModel.TBL_NAME;
	}

	/**
	 * Every instance method synchronizes on this helper, so their calls run one at a time while
	 * they lock the same object.
	 */
	public DbManager helper = DbManager.gDefault.get();

	public SettingDBModel() {

	}

	/**
	 * 删除设置表中指定key的条目
	 * 
	 * @param key
	 *            设置表的key
	 * @return 成功放回受影响的行数，失败return -1
	 */
	public int delete(String key) {
		synchronized (helper) {
			// The key is bound through the ? placeholder rather than joined into the SQL text.
			String whereClause = " `" + COL_KEY + "` = ? ";
			String[] selectionArgs = { key };

			try {
				SQLiteDatabase db = helper.getWritableDatabase();
				return db.delete(TBL_NAME, whereClause, selectionArgs);
			} catch (Exception e) {
				// The helper is closed before returning -1, so a caller cannot tell a failed
				// delete from a zero count by anything but the sign.
				helper.close();
				Logger.d("Delete error, Selection: " + whereClause + " " + Arrays.toString(selectionArgs));
				e.printStackTrace();
			}
		}
		return -1;
	}

	/**
	 * 删除设置表的所有条目
	 * 
	 * @return 成功放回受影响的行数，失败return -1
	 */
	public int deleteAll() {
		synchronized (helper) {
			try {
				SQLiteDatabase db = helper.getWritableDatabase();
				// A null where clause matches every row, and the return value is the number of
				// rows removed.
				return db.delete(TBL_NAME, null, null);
			} catch (Exception e) {
				helper.close();
				Logger.d("SettingTable deleteAll error.");
				e.printStackTrace();
			}
		}
		return -1;
	}

	/**
	 * 获取指定key的值
	 * 
	 * @param key
	 *            设置表主键
	 * @return 与key对应的值
	 */
	public String get(String key) {
		// An empty key, a missing row and a query failure all yield the empty string here, so
		// callers cannot tell them apart.
		String rlt = "";
		if (CommonUtil.ckIsEmpty(key)) {
			Logger.e("Get from SettingTable error, key is empty");
			return rlt;
		}

		rlt = query(key);
		return rlt;
	}

	private boolean hasKey(String key) {
		synchronized (helper) {
			String whereClause = " `" + COL_KEY + "` = ? ";
			String[] whereArgs = { key };
			Cursor csr = null;
			try {
				SQLiteDatabase db = helper.getReadableDatabase();
				// The limit of 1 stops the scan at the first match; with a primary key there is at
				// most one.
				csr = db.query(TBL_NAME, null, whereClause, whereArgs, null, null, null, "1");

				if (csr.getCount() > 0) {
					csr.close();
					return true;
				}
				csr.close();
				return false;
			} catch (Exception e) {
				helper.close();
				Logger.d("false of SettingTable error");
				e.printStackTrace();
			}
			return false;
		}
	}

	private boolean insert(String key, String value) {
		synchronized (helper) {
			try {
				ContentValues values = new ContentValues();
				values.put(COL_KEY, key);
				values.put(COL_VALUE, value);
				SQLiteDatabase db = helper.getWritableDatabase();
				// SQLiteDatabase.insert returns -1 on failure, such as a duplicate key, which
				// becomes false here.
				return db.insert(TBL_NAME, null, values) != -1;
			} catch (Exception e) {
				helper.close();
				Logger.d("Insert into SettingTable error");
				e.printStackTrace();
			}
			return false;
		}
	}

	private String query(String key) {
		synchronized (helper) {
			String rlt = "";
			String whereClause = " `" + COL_KEY + "` = ? ";
			String[] whereArgs = { key };
			Cursor csr = null;
			try {
				SQLiteDatabase db = helper.getReadableDatabase();
				csr = db.query(TBL_NAME, null, whereClause, whereArgs, null, null, null, "1");

				if (csr.getCount() > 0) {
					csr.moveToFirst();
					// If the stored value column is NULL, getString may return null instead of the
					// empty default.
					rlt = csr.getString(csr.getColumnIndex(COL_VALUE));
					csr.close();
					return rlt;
				}
				csr.close();
			} catch (Exception e) {
				helper.close();
				Logger.d("Query of  SettingTable error");
				e.printStackTrace();
			}
			return rlt;
		}
	}

	/**
	 * 保存key和value到配置表中
	 * 
	 * @param key
	 *            key
	 * @param value
	 *            value
	 * @return 成功return true，失败return false
	 */
	public boolean save(String key, String value) {
		if (CommonUtil.ckIsEmpty(key)) {
			Logger.e("Save to SettingTable error, key is empty");
			return false;
		}

		// For example, save("a","1") inserts a new row, and a later save("a","2") finds the key
		// and takes the update path.
		if (!hasKey(key)) {
			return insert(key, value);
		} else {
			return update(key, value);
		}
	}

	/**
	 * 更新设置表，参数key主键，更新key对应的值
	 * 
	 * @param key
	 *            设置表主键
	 * @param value
	 *            更新的值
	 * @return 成功return true，失败return false
	 */
	public boolean update(String key, String value) {
		synchronized (helper) {
			String whereClause = " `" + COL_KEY + "` = ? ";
			String[] whereArgs = { key };

			try {
				ContentValues values = new ContentValues();
				values.put(COL_KEY, key);
				values.put(COL_VALUE, value);
				SQLiteDatabase db = helper.getWritableDatabase();
				// The affected-row count is not checked, so true means only that no exception was
				// thrown.
				db.update(TBL_NAME, values, whereClause, whereArgs);
				return true;
			} catch (Exception e) {
				helper.close();
				Logger.d("Update of  SettingTable error");
				e.printStackTrace();

			}
		}
		return false;
	}
}
