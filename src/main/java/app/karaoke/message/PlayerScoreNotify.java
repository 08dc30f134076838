/*
 * Packet wrapping one PlayerScoreInfo at index 1, CLSID 30003; the field is null on a new
 * instance.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class PlayerScoreNotify extends BasePacket {
    @FieldIndex( 1 )
    public PlayerScoreInfo scoreInfo;

    @Override
    public int CLSID() {
        return 30003;
    }
}
