/*
 * Packet under POCKET_PAY_RSP that pairs Midas payment parameters with a PocketShopList holding a
 * result and its items.
 */
package app.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class PocketPayResponse   extends BasePacket {
    @FieldIndex(1)
    public MidasPayParams payInfo;
    @FieldIndex(2)
    public PocketShopList shopInfo;

    @Override
    public int CLSID() {
        return CommandIds.POCKET_PAY_RSP;
    }
}
