/*
 * Serializable pair of one gift ID and its version string, kept in plain fields that are read and
 * written through getters and setters.
 */
package com.h3d.qqx5.bean.hotupdate;

import java.io.Serializable;

public class HotUpdateGiftVersionItem implements Serializable {
	private int mGiftID;
	private String mGiftVersion;

	public int getmGiftID() {
		return mGiftID;
	}

	public void setmGiftID(int mGiftID) {
		this.mGiftID = mGiftID;
	}

	public String getmGiftVersion() {
		return mGiftVersion;
	}

	public void setmGiftVersion(String mGiftVersion) {
		this.mGiftVersion = mGiftVersion;
	}

}
