/*
 * Carries one int, result, at @FieldIndex 1 under a fixed CLSID constant.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class ResultNotifyEvent extends BasePacket {
	@FieldIndex(1)
	public int result;
	@Override
	public int CLSID(){
		return 999999;
	}
}
