/*
 * A named group of module items, such as a game list, decoded from fields 1 to 3 and carried in
 * both the main info reply and the game info reply.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class X5AppPocketModule{

	@FieldIndex(1)
	public String m_name;//[string(2)], 模块名称（全部游戏、最热游戏、直播入口、礼包）

	@FieldIndex(2)
	public ArrayList<X5AppPocketModuleItem> m_modules;//[X5AppPocketModuleItem(3)], 游戏列表

	@FieldIndex(3)
	public int m_id;//1.游戏，2.直播，3关注, 4新闻 标识符

	public X5AppPocketModule(){};
	/**
	 * Sets only m_id; m_name and m_modules stay null until something fills them.
	 */
	public X5AppPocketModule(int tag){
		m_id = tag;
	}

	@Override
	public String toString() {
		// Prints the item list through each X5AppPocketModuleItem's own toString.
		return "X5AppPocketModule{" +
				"m_name='" + m_name + '\'' +
				", m_modules=" + m_modules +
				", m_id=" + m_id +
				'}';
	}
}
