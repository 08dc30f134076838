/*
 * Reply that builds the main page in one packet. It holds the bottom bar tabs, the banner, the
 * face popup, the first information blocks, the default entries, the modules and the home
 * information config, in fields 1 to 9. Field 7 carries the index for the next information
 * request, which pairs with m_index in X5CEventX51AppPocketRequestInformations.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class X5CEventX51AppPocketReqMainInfoRes extends BasePacket {
	@FieldIndex(1)
	public int m_result;

	@FieldIndex(2)
	public ArrayList<X5AppPocketBottomBar> m_vec_bottombars;//[X5AppPocketBottomBar]

	@FieldIndex(3)
	public X5AppPocketBanner m_banner_info;

	/**
	 * Despite the m_vec prefix, this is a single X5AppPocketFacePop, not a list.
	 */
	@FieldIndex(4)
	public X5AppPocketFacePop m_vec_face_pop;//X5AppPocketFacePop

	@FieldIndex(5)
	public ArrayList<X5AppPocketInformation> m_vec_infomations;//[X5AppPocketInformation]（1）资讯信息

	@FieldIndex(6)
	public ArrayList<X5AppPocketAcquiesce> m_vec_acquiesces;

	@FieldIndex(7)
	public int m_next_infomation_index;// 下一次请求infomation的index， 如果为0， 则表示取不到更多数据

	@FieldIndex(8)
	public ArrayList<X5AppPocketModule> m_vec_modules;

	/**
	 * Holds the share url and the X5HomeInformationChannel list, each channel tracking its own
	 * paging state.
	 */
	@FieldIndex(9)
	public X5HomeInformationConfig m_home_infomation;//首页资讯配置

	@Override
    public int CLSID()
    {
        return X5HomePageMessageID.CLSID_X5CEventX51AppPocketReqMainInfoRes;
    }

	/**
	 * The banner, the face popup, the information blocks and the config print with Object's
	 * default toString, because their classes do not override it.
	 */
	@Override
	public String toString() {
		return "X5CEventX51AppPocketReqMainInfoRes{" +
				"m_result=" + m_result +
				", m_vec_bottombars=" + m_vec_bottombars +
				", m_banner_info=" + m_banner_info +
				", m_vec_face_pop=" + m_vec_face_pop +
				", m_vec_infomations=" + m_vec_infomations +
				", m_vec_acquiesces=" + m_vec_acquiesces +
				", m_next_infomation_index=" + m_next_infomation_index +
				", m_vec_modules=" + m_vec_modules +
				", m_home_infomation=" + m_home_infomation +
				'}';
	}
}
