/*
 * Home information settings holding a share url and the channel list, as fields 1 and 2.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class X5HomeInformationConfig {

	@FieldIndex(1)
	public String m_share_url; //分享URL
	@FieldIndex(2)
	public ArrayList<X5HomeInformationChannel> m_items; //频道

	
}
