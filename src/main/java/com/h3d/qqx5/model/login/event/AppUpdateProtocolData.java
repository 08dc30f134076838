/*
 * Carries the update-protocol notice as fields tagged with FieldIndex: a version, an open flag, a
 * list of content entries and a title. It also holds an extra string that is set and read only
 * through its accessors.
 */
package com.h3d.qqx5.model.login.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.io.Serializable;
import java.util.ArrayList;

public class AppUpdateProtocolData implements Serializable {
	@FieldIndex(1)
	public int 			m_update_protocol_version;

	@FieldIndex(2)
	public boolean 		m_is_update_protocol_open;

	@FieldIndex(3)
	public ArrayList<AppUpdateProtocolContentData>
						m_update_protocol_contents;

	@FieldIndex(4)
	public String 		m_update_protocol_title;

	/**
	 * Has no FieldIndex and is left out of toString. It stays an empty string until
	 * setUpdateHtmlString replaces it.
	 */
	private String		mUpdateHtmlString = "";

	public String getUpdateHtmlString() {
		return mUpdateHtmlString;
	}

	public void setUpdateHtmlString(String updateHtmlString) {
		mUpdateHtmlString = updateHtmlString;
	}

	@Override
	public String toString() {
		return "AppUpdateProtocolData{" +
				"m_update_protocol_version=" + m_update_protocol_version +
				", m_is_update_protocol_open=" + m_is_update_protocol_open +
				", m_update_protocol_contents=" + m_update_protocol_contents +
				", m_update_protocol_title='" + m_update_protocol_title + '\'' +
				'}';
	}
}
