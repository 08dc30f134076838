/*
 * Packet with no fields, identified only by the POCKET_LIST_REQ command id.
 */
package app.protocol;

import com.h3d.x51app.framework.network.BasePacket;

public class PocketListRequest  extends BasePacket {
    @Override
    public int CLSID() {
        return CommandIds.POCKET_LIST_REQ;
    }

}
