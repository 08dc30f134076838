/*
 * A packet with no fields, defined only by the constant its CLSID returns.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;

public class GlobalDanceCoordinateReq extends BasePacket {

	@Override
	public int CLSID(){
		return 0xF8CC;
	}
}
