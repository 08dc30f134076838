package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class X5AppPocketFacePop{

	@FieldIndex(1)
	public boolean m_open;      //bool(1),    1:不弹出，0：弹出

	@FieldIndex(2)
	public boolean m_visitor_remind_login;//bool(2),  访客登录提醒  true：有访客提醒
	/**
	 * These two have no FieldIndex and are filled locally.
	 */
	public String m_url; 	//弹出icon
	public String m_jmp_str; //跳转的链接



}
