/*
 * Request with no fields for the video address list, sent under CLSID 56674 and answered under
 * 56675.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;

public class X5CEventX51AppPocketVideoInfoReq extends BasePacket {
	@Override
	public int CLSID() {
		return X5HomePageMessageID.CLSID_CEventX51AppPocketVideoInfoReq;
	}
}
