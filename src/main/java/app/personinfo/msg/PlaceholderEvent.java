/*
 * Packet with no fields, identified only by its CLSID.
 */
package app.personinfo.msg;

import com.h3d.x51app.framework.network.BasePacket;

public class PlaceholderEvent extends BasePacket {
	@Override
	public int CLSID() {
		return 0xDD4B;
	}
}
