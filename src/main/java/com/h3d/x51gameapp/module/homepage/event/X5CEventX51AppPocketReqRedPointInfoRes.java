/*
 * Reply to the red point request under CLSID 0xDD67 (56679). It holds a result code, the type and
 * a list of X5AppPocketModuleItemRedPoint entries, each keyed by the game id in m_id.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

/**
 * Classname : X5CEventX51AppPocketReqRedPointInfoRes.java
 * Description :响应X5CEventX51AppPocketReqRedPointInfo
 */
public class X5CEventX51AppPocketReqRedPointInfoRes extends BasePacket {

	/** 0:成功, 1:无权限. */
	@FieldIndex(1)
	public int m_result;

	/** 类型. */
	@FieldIndex(2)
	public int m_type;

	/**
	 * 非黑色图标, 图标上的小红点信息数据.
	 */
	@FieldIndex(3)
	public ArrayList<X5AppPocketModuleItemRedPoint> m_vec_modules_red_point;

	/**
	 * This is one above the request's 0xDD66, following the pairing used throughout
	 * X5HomePageMessageID.
	 */
	@Override
	public int CLSID() {
		return X5HomePageMessageID.CLSID_CEventX51AppPocketReqRedPointInfoRes;
	}

}
