/*
 * Address entry with the host string as field 1 and the port as field 2.
 */
package com.h3d.x51gameapp.module.homepage.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class X5AppPocketIPPortInfo{

	@FieldIndex(1)
	public String m_ip;//[string(2)]  ip:port

	@FieldIndex(2)
	public int m_port;//int(2)    端口

}
