package player.msg;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.player.event.ShareToMugAppUGCData;

/**
 * Shares a player's upload (card, picture or video) to the community; answered by RelayMsg.
 */
public class ShareUgcReq extends BasePacket {
    @FieldIndex(1)
    public ShareToMugAppUGCData data;

    @Override
    public int CLSID() {
        return 58417;
    }
}
