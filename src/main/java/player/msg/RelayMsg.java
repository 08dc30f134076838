package player.msg;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * The answer to a share, passed on to whoever waits for it.
 */
public class RelayMsg extends BasePacket {
    @FieldIndex(1)
    public int result;

    @Override
    public int CLSID() {
        return 58418;
    }
}
