/*
 * Single ip and port pair, used as an element of RoomProxyInfo's address list.
 */
package com.h3d.qqx5.bean;

import com.h3d.x51app.framework.network.FieldIndex;
import java.io.Serializable;

public class RoomProxyAddress implements Serializable{
    @FieldIndex(1)
    public String ip;//ip
    @FieldIndex(2)
    public int port;//port
	
	@Override
	public String toString() {
		return "RoomProxyAddress [ip=" + ip + ", port=" + port
				+ "]";
	}
}
