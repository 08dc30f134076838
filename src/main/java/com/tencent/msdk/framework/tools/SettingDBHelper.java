/*
 * Static helpers that each create a fresh SettingDBModel, run one key/value operation on the
 * settings table, log the outcome and return it. No state is shared, so calls can come in any
 * order.
 */
package com.tencent.msdk.framework.tools;

import com.tencent.msdk.db.SettingDBModel;
import com.tencent.msdk.framework.mlog.MLog;
import com.tencent.msdk.tools.Logger;

public class SettingDBHelper {
	public static boolean delete(String key) {
		SettingDBModel dbModel = new SettingDBModel();
		int retVal = dbModel.delete(key);
		// Only -1 counts as failure. Any other return, including 0 rows removed, is reported as
		// success and logged with that count.
		if (retVal == -1) {
			MLog.e("Delete " + key + " from SettingTable error");
			return false;
		}

		MLog.i("Delete " + key + " from SettingTable is " + retVal);
		return true;
	}

	public static String get(String key) {
		SettingDBModel dbModel = new SettingDBModel();

		String retVal = dbModel.get(key);
		Logger.d("Get " + key + " from SettingTable is " + retVal);
		return retVal;
	}

	public static boolean save(String key, String val) {
		SettingDBModel dbModel = new SettingDBModel();
		boolean retVal = dbModel.save(key, val);
		MLog.i("Save (" + key + ", " + val + ") to SettingTable is " + retVal);
		return retVal;
	}

	public static boolean update(String key, String val) {
		SettingDBModel dbModel = new SettingDBModel();
		boolean retVal = dbModel.update(key, val);
		MLog.i("Update (" + key + ", " + val + ") to SettingTable is " + retVal);
		return retVal;
	}
}
