/*
 * Packet under ORDER_TOKEN_NOTIFY that carries a single token string as field 1.
 */
package app.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class OrderTokenNotify  extends BasePacket {

    @Override
    public int CLSID() {
        return CommandIds.ORDER_TOKEN_NOTIFY;
    }

    @FieldIndex(1)
    public String token;
}
