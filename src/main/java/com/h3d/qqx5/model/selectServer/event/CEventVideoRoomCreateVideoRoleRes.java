/*
 * Response packet for creating a video role: it carries an int result and a recommended nickname,
 * reports a fixed class id through CLSID, and needLogin returns false.
 */
package com.h3d.qqx5.model.selectServer.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.BasePacket;

public class CEventVideoRoomCreateVideoRoleRes extends BasePacket{
	
	@FieldIndex(1)
	public int result;
	@FieldIndex(2)
	public String recommendNick;
	
	@Override
	public String toString() {
		return "CEventVideoRoomCreateVideoRoleRes [m_res=" + result + ", m_recommend_nick=" + recommendNick
				+ "]";
	}





	@Override
	public int CLSID() {
		return 0xA0BB;
	}


	
	
	/**
	 * Ordinals run 0 to 4 in declaration order, with success at 0.
	 */
	enum CreateVideoRoleRes
	{
	    CVRR_Success,
	    CVRR_NullNickname,
	    CVRR_InvalidNickname,
	    CVRR_RepeatNickname,
	    CVRR_UNKNOWN
	};
	
	@Override
	public boolean needLogin() {
		return false;
	}

	
}
