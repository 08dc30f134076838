/*
 * One bottom bar tab, decoded from fields 1 to 3, which X5TableGroupView reads through the TabInfo
 * methods below. Those methods return a tab index, the name, visibility and whether the tab is the
 * default.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.ui.view.table.X5TableGroupView;

public class X5AppPocketBottomBar implements X5TableGroupView.TabInfo {
	@FieldIndex(1)
	public int m_id;//int(1), 唯一标识N（用于区分icon和按钮功能）1.新闻，2.直播，3.关注，4.游戏

	@FieldIndex(2)
	public String m_name;//[string(2)], 按钮名称 （新闻、直播，关注，游戏

	@FieldIndex(3)
	public boolean m_defaul;//bool(3) 默认按钮(1.新闻0.其他页面)

	/**
	 * Starts true, so canShown reports every tab visible until code clears the flag.
	 */
	public boolean show_flag = true;

	public X5AppPocketBottomBar(){};

	@Override
	public String toString() {
		return "X5AppPocketBottomBar{" +
				"m_id=" + m_id +
				", m_name='" + m_name + '\'' +
				", m_defaul=" + m_defaul +
				'}';
	}

	@Override
	public int getTabID() {
		// Turns the 1-based m_id into a 0-based tab index and clamps it at zero. For example, m_id
		// 1 gives 0 and m_id 4 gives 3. An m_id of 0 or below also gives 0, so such a tab shares
		// index 0 with id 1.
		return Math.max(m_id - 1, 0);
	}

	@Override
	public String getName() {
		return m_name;
	}

	@Override
	public boolean canShown() {
		return show_flag;
	}

	@Override
	public boolean isDefault() {
		return m_defaul;
	}
}
