/*
 * Packet carrying one boxed player guid at field index 1; being boxed, it can be null.
 */
package app.personinfo.msg;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class PlayerBasicCardInfoReq extends BasePacket {
	@FieldIndex(1)
	public Long playerGuid;

	@Override
	public int CLSID() {
		return 0xdd32;
	}
}
