/*
 * Reply to the game info request carrying a result code, a list of X5AppPocketAcquiesce default
 * entries and a list of X5AppPocketModule game modules in fields 1 to 3.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class X5CEventX51AppPocketReqGameInfoRes extends BasePacket{

	@FieldIndex(1)
    public int m_result;//>0表示角色场次不足的id; 1:所有游戏都开启了
	
	/**
	 * Elements compare by m_show alone, so contains or indexOf on this list matches on that value
	 * only.
	 */
	@FieldIndex(2)
    public ArrayList<X5AppPocketAcquiesce> m_vec_acquiesces;

	@FieldIndex(3)
	public ArrayList<X5AppPocketModule> m_vec_modules;//[X5AppPocketModule]（1）游戏模块
	
	@Override
    public int CLSID() {
        return X5HomePageMessageID.CLSID_X5CEventX51AppPocketReqGameInfoRes;
    }

	/**
	 * The nested lists print through their elements' toString overrides.
	 */
	@Override
	public String toString() {
		return "X5CEventX51AppPocketReqGameInfoRes{" +
				"m_result=" + m_result +
				", m_vec_acquiesces=" + m_vec_acquiesces +
				", m_vec_modules=" + m_vec_modules +
				'}';
	}
}
