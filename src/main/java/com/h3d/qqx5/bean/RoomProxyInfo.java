/*
 * Describes one proxy choice: its display name, provider, group, zone, channel and address list.
 * The getters turn null strings into "" so callers can display them without null checks.
 */
package com.h3d.qqx5.bean;

import com.h3d.x51app.framework.network.FieldIndex;
import java.io.Serializable;
import java.util.ArrayList;

public class RoomProxyInfo implements Serializable{

	@FieldIndex(1)
	public  String name;
	@FieldIndex(2)
	public  String provider;
	@FieldIndex(3)
	public  String group;
	@FieldIndex(4)
	public  boolean recommend;
	@FieldIndex(5)
	public  int zoneid;
	@FieldIndex(6)
	public  ArrayList<RoomProxyAddress> addresses;
	@FieldIndex(7)
	public  int channel;         //信道
	
	public String getName() {
		return name == null ? "" : transString(name);
	}

	public String getGroup() {
		return group == null ? "" : transString(group);
	}

	/**
	 * Unlike name and group, provider skips transString and only gets the null-to-"" substitution.
	 */
	public String getProvider() {
		return provider == null ? "" : provider;
	}

	/**
	 * Returns its input unchanged, so getName and getGroup differ from the raw fields only in
	 * replacing null with "".
	 */
	private String transString(String inString) {
		return inString;
	}

	@Override
	public String toString() {
		return "RoomProxyInfo [name=" + name + ", provider=" + provider
				+ ", group=" + group + ", recommend=" + recommend + ", zoneid=" + zoneid
				+ ", addresses=" + addresses+ ", channel=" + channel+ "]";
	}
}
