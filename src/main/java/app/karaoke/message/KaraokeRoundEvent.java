/*
 * Carries one int, round, at @FieldIndex 1 under a fixed CLSID constant.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class KaraokeRoundEvent extends BasePacket {
	@FieldIndex(1)
	public int round;
	
	@Override
	public int CLSID(){
		return 1000006;
	}
}
