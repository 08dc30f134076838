package player.msg;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * A player status notice from the game.
 */
public class StatusMsg extends BasePacket {
    @FieldIndex(1)
    public int status;

    @Override
    public int CLSID() {
        return 58416;
    }
}
