/*
 * Banner settings in which only field 1 is serialized; show_flag is client-side and starts false.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class X5AppPocketBanner{

	@FieldIndex(1)
	public boolean m_vistor_remin_login;//bool(1),  登录按钮动态，true：客人显示【登录】，false：客人显示【登录/注册】

	public boolean show_flag;
}
