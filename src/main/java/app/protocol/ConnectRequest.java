/*
 * Packet with no fields, identified only by the CONNECT_REQ command id.
 */
package app.protocol;

import com.h3d.x51app.framework.network.BasePacket;

public class ConnectRequest extends BasePacket {

    @Override
    public int CLSID() {
        return CommandIds.CONNECT_REQ;
    }
}
