/*
 * Requests a further page of information blocks from m_index under CLSID 56654; the reply uses
 * 56655.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class X5CEventX51AppPocketRequestInformations extends BasePacket	{

	@FieldIndex(1)
	public int m_index;

	@Override
	public int CLSID() {
		return X5HomePageMessageID.CLSID_CEventX51AppPocketRequestInformations;
	}
}
