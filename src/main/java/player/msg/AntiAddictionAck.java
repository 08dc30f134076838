package player.msg;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * The client's acknowledgement of an anti-addiction notice.
 */
public class AntiAddictionAck extends BasePacket {
    @FieldIndex(1)
    public int result;

    @Override
    public int CLSID() {
        return 58415;
    }
}
