/*
 * Per-icon red point data from the red point reply, matched to an icon by the game id in m_id.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

/**
 * Classname : X5AppPocketModuleItemRedPoint.java
 * Description :全部游戏入口 - 图标小红点数据;
 *
 */
public class X5AppPocketModuleItemRedPoint {
	/** 游戏id  （无内容时为 0）. */
	@FieldIndex(1)
	public int m_id;

	/**  是否是一个类似光效一样的图标*/
	@FieldIndex(2)
	public boolean m_is_black;

	/**  显示红点.*/
	@FieldIndex(3)
	public boolean m_red_point;

	/** 除了红点; 此字段用以提供一些额外的信息;(用了2位) */
	@FieldIndex(4)
	public int m_multy;

	/**
	 * Lists all four serialized fields for logging.
	 */
	@Override
	public String toString() {
		return "X5AppPocketModuleItemRedPoint{" +
				"m_id=" + m_id +
				", m_is_black=" + m_is_black +
				", m_red_point=" + m_red_point +
				", m_multy=" + m_multy +
				'}';
	}
}
