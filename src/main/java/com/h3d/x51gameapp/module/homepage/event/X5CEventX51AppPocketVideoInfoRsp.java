/*
 * Video info reply holding a list of X5AppPocketIPPortInfo host and port entries plus a boolean
 * flag, as fields 1 and 2.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class X5CEventX51AppPocketVideoInfoRsp extends BasePacket {
    @FieldIndex(1)
	public ArrayList<X5AppPocketIPPortInfo> m_ips;
    
    @FieldIndex(2)
    public boolean m_in_gray;
    
    @Override
	public int CLSID() {
		return X5HomePageMessageID.CLSID_CEventX51AppPocketVideoInfoRsp;
	}

	/**
	 * Each X5AppPocketIPPortInfo in m_ips prints with Object's default toString, because that
	 * class does not override it.
	 */
	@Override
	public String toString() {
		return "X5CEventX51AppPocketVideoInfoRsp{" +
				"m_ips=" + m_ips +
				", m_in_gray=" + m_in_gray +
				'}';
	}

}
