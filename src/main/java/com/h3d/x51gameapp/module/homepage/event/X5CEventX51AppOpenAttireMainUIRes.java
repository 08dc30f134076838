/*
 * Reply to the attire main UI request under CLSID 56769. It returns a result code and the echoed
 * request source. It also carries the SLittleRedBookFlagConfigData tag list, a cover url, the tag
 * count limit, two head url domains and two video playback settings in fields 3 to 9.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

/**
 * Classname : X5CEventX51AppOpenAttireMainUIRes.java
 * Description :响应X5CEventX51AppOpenAttireMainUI
 */
public class X5CEventX51AppOpenAttireMainUIRes extends BasePacket {

	/**
	 *  0.成功，1. 这款服多个角色
	 */
	@FieldIndex(1)
	public int m_res;

	/**
	 *请求来源
	 */
	@FieldIndex(2)
	public int m_source;

	/**
	 *  标签信息
	 */
	@FieldIndex(3)
	public ArrayList<SLittleRedBookFlagConfigData> m_flags;

	/**
	 *衣橱封面url
	 */
	@FieldIndex(4)
	public String m_attire_conver_url;

	/**
	 *  标签数量上限
	 */
	@FieldIndex(5)
	public int m_flag_cnt_limit;

	/**
	 *  头像地址
	 */
	@FieldIndex(6)
	public String m_head_url_domain;

	/**
	 * 头像地址
	 */
	@FieldIndex(7)
	public String m_static_head_url_domain ;

	/**
	 * 视频播放标记 int(8)
	 */
	@FieldIndex(8)
	public int m_video_play_flag;

	/**
	 * 视频播放有效时长下限 int(9)
	 */
	@FieldIndex(9)
	public int m_video_play_duration_valid_limit;

	/**
	 * The request class X5CEventX51AppOpenAttireMainUI returns the neighbouring id 56768.
	 */
	@Override
	public int CLSID() {
		return X5HomePageMessageID.CLSID_CEventX51AppOpenAttireMainUIRes;
	}

}
