/*
 * Red point request for all game icons, sent apart from the game info request. m_type is its only
 * field, and the reply carries a matching m_type field.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * Classname : X5CEventX51AppPocketReqRedPointInfo.java
 * Description :全部游戏入口-图标小红点请求;
 * 服务器上; 所有游戏图标的小红点信息是走另外的一个接口协议;
 *
 */
public class X5CEventX51AppPocketReqRedPointInfo extends BasePacket {
	/** 类型. */
	@FieldIndex(1)
	public int m_type;

	/**
	 * CLSID 0xDD66 is 56678 in decimal.
	 */
	@Override
	public int CLSID() {
		return X5HomePageMessageID.CLSID_CEventX51AppPocketReqRedPointInfo;
	}

}
