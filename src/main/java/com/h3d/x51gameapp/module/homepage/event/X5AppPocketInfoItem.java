package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

/**
 * Entry of X5AppPocketInformation.m_infos.
 */
public class X5AppPocketInfoItem{

	@FieldIndex(1)
	public String m_url;	//[string(2)], 横幅icon路径

	@FieldIndex(2)
	public String m_text;   //[string(2)], 信息内容

	@FieldIndex(3)
	public String m_title;  //string(2) 信息标题 (资讯，直播，关注

	@FieldIndex(4)
	public String m_jmp_str; //string(3),跳转链接

	@FieldIndex(5)
	public boolean m_visitor_remind_login; //bool(4), 访客vip提醒登录 true ：有新游戏开启,false：所有游戏没有新游戏开启

	/**
	 * Has no FieldIndex and stays 0 until set locally.
	 */
	public int mTag;
}
