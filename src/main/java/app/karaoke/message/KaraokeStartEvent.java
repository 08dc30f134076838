/*
 * A packet with no fields, whose content is only its constant CLSID.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;

public class KaraokeStartEvent extends BasePacket {
	@Override
	public int CLSID(){
		return 1000001;
	}
}
