package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * Classname : X5CEventX51AppOpenAttireMainUI.java
 * Description :
 *
 * 请求衣橱的主界面, 入口从2种途径进入:
 * 1) 首页新闻; 进入衣橱列表(分服配置)
 * 2) 右上角"我的" 衣橱; 进入指定用户的衣橱列表, 服务端配置是否为白名单用户, 是则显示; 否则不显示
 */
public class X5CEventX51AppOpenAttireMainUI extends BasePacket {
	/**
	 *0.来自首页新闻(分服配置), 1.右上角 我的 衣橱(服务端配置, 限定用户展示)
	 */
	@FieldIndex(1)
	public int m_source;

	/**
	 * Request ID 56768; the reply, X5CEventX51AppOpenAttireMainUIRes, carries the request source
	 * in its m_source field.
	 */
	@Override
	public int CLSID() {
		return X5HomePageMessageID.CLSID_CEventX51AppOpenAttireMainUI;
	}
}
