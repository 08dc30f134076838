/*
 * Field-less config request, registered as 56752, which 0x00DDB0 equals.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.BasePacket;

public class RedPacketConfigRequest extends BasePacket {
    @Override
    public int CLSID() {
        return 0x00DDB0;
    }
}
