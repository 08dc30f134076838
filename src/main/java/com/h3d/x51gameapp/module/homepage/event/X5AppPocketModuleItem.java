/*
 * One icon in a module list, with fields 1 to 6 serialized. m_red_point, m_multy and m_is_black
 * have no FieldIndex and share their names with the serialized fields of
 * X5AppPocketModuleItemRedPoint. isDelete, mTag, position, isMatch and mMatchTag are client-side
 * list state. Unlike X5AppPocketAcquiesce, this class keeps Object's identity equality.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class X5AppPocketModuleItem{

	@FieldIndex(1)
	public int m_id;//int(1) 游戏id  （无内容时为 0）

	@FieldIndex(2)
	public boolean m_show_spe;//bool(2),    小红点标志,用于一个游戏设置“ズ 游戏”需要弹框提醒用户使用正版游戏

	@FieldIndex(3)
	public boolean m_show_new;//bool(3),    显示新  红色的 新游戏上线

	@FieldIndex(4)
	public boolean m_visitor_remind_login;//bool(4),     访客vip提醒登录 true ：有新游戏开启,false：所有游戏没有新游戏开启

	@FieldIndex(5)
	public boolean m_opening;//[boolean（5）标识此形态是否开启

	@FieldIndex(6)
	public boolean m_show_new_city = false; // 城市切换, true表示有新数据


	// 给图标增加新字段; 此字段后服务器返回; 在其他请求的red返回中也没有此字段;
	public boolean m_red_point;// 是否显示图标小红点(提示有新数据)

	// 给图标提供一个字段; 用以提供一些额外的非显示在图标上的信息提示
	// 考虑支持一个图标展示一些额外信息(如领取利间);
	public int m_multy;
	// 是否是块黑色的图标
	public boolean m_is_black;
	/**
	 * The tag becomes m_id, the game id, while mTag keeps its default 0.
	 */
	public X5AppPocketModuleItem(int tag){
		m_id = tag;
	}

	public X5AppPocketModuleItem(){};

	@Override
	public String toString() {
		return "X5AppPocketModuleItem{" +
				"m_id=" + m_id +
				", m_show_spe=" + m_show_spe +
				", m_show_new=" + m_show_new +
				", m_visitor_remind_login=" + m_visitor_remind_login +
				", m_red_point=" + m_red_point +
				", m_multy=" + m_multy +
				", m_is_black=" + m_is_black +
				", isDelete=" + isDelete +
				", mTag=" + mTag +
				", position=" + position +
				", mMatchTag=" + mMatchTag +
				", isMatch=" + isMatch +
				'}';
	}

	public boolean isDelete = false;
	/**
	 * Starts at 0 under both constructors and is separate from m_id.
	 */
	public int mTag = 0;
	public int position;

	public boolean isMatch = false; //<--这个代表匹配到现在的piner
	public int mMatchTag;//2为米粒piner,3为原子弹piner,4为火焰弹piner
}
