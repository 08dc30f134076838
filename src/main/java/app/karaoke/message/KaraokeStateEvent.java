/*
 * Carries a single int, result, at @FieldIndex 1 with a fixed CLSID.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class KaraokeStateEvent extends BasePacket {
	@FieldIndex(1)
	public int result;
	@Override
	public int CLSID(){
		return 1000010;
	}
}
