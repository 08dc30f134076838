/*
 * BasePacket subclass whose only behavior is reporting PacketConstants.DEFAULT_CLSID as its CLSID.
 */
package app.netmsg;

import com.h3d.x51app.framework.network.BasePacket;

public class DefaultPacket extends BasePacket {

    @Override
    public int CLSID() {
        return PacketConstants.DEFAULT_CLSID;
    }
}
