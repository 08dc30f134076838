/*
 * Main page request that sends an openid as field 1 under CLSID 56624;
 * X5CEventX51AppPocketReqMainInfoRes answers it under 56625.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class X5CEventX51AppPocketReqMainInfo extends BasePacket{

	@FieldIndex(1)
	public String m_openid;

	@Override
    public int CLSID() {
        return X5HomePageMessageID.CLSID_X5CEventX51AppPocketReqMainInfo;
    }
}
