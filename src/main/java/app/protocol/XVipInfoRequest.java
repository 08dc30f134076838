/*
 * Packet with no fields, identified only by the XVIP_INFO_REQ command id.
 */
package app.protocol;

import com.h3d.x51app.framework.network.BasePacket;

public class XVipInfoRequest   extends BasePacket {

    @Override
    public int CLSID() {
        return CommandIds.XVIP_INFO_REQ;
    }
}
