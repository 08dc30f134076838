/*
 * Packet under PAY_TOKEN_REQ that carries one goods token string as field 1.
 */
package app.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class PayTokenRequest   extends BasePacket {

    @Override
    public int CLSID() {
        return CommandIds.PAY_TOKEN_REQ;
    }

    @FieldIndex(1)
    public String goodsToken;
}
