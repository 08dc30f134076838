/*
 * Serializable holder for a map from integer gift IDs to version strings, which the caller reads
 * and replaces as a whole through the getter and setter.
 */
package com.h3d.qqx5.bean.hotupdate;

import java.io.Serializable;
import java.util.HashMap;

public class HotUpdateGiftVersionInfo implements Serializable {
	private HashMap<Integer, String> mHotUpdateGiftVersionMap = new HashMap<Integer, String>();

	public HashMap<Integer, String> getmHotUpdateGiftVersionMap() {
		return mHotUpdateGiftVersionMap;
	}

	public void setmHotUpdateGiftVersionMap(
			HashMap<Integer, String> mHotUpdateGiftVersionMap) {
		this.mHotUpdateGiftVersionMap = mHotUpdateGiftVersionMap;
	}

}
