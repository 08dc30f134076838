/*
 * Game info request that sends the role openid as field 1 under CLSID 56613; its reply uses 56614.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class X5CEventX51AppPocketReqGameInfo extends BasePacket {

	@FieldIndex(1)
	public String m_openid; // 角色openid
	
	@Override
	public int CLSID() {
		return X5HomePageMessageID.CLSID_X5CEventX51AppPocketReqGameInfo;
	}
}
