/*
 * Packet whose single boolean, enabled, has no @FieldIndex tag and must be passed to the only
 * constructor.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;

public class KaraokeFlagEvent extends BasePacket {
	public boolean enabled;
        public KaraokeFlagEvent(boolean enabled) {
		this.enabled = enabled;
	}
	@Override
	public int CLSID(){
		return 1000008;
	}
}
