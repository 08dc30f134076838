/*
 * Reply with the next page of X5AppPocketInformation blocks and the index for the following
 * request. These are the same pair of values as fields 5 and 7 of the main info reply.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class X5CEventX51AppPocketRequestInformationsRes extends BasePacket{

	@Override
	public int CLSID() {
		return X5HomePageMessageID.CLSID_CEventX51AppPocketRequestInformationsRes;
	}
	
	@FieldIndex(1)
	public ArrayList<X5AppPocketInformation> m_vec_infomations;//[X5AppPocketInformation]（1）

	@FieldIndex(2)
	public int m_next_infomation_index;

}
