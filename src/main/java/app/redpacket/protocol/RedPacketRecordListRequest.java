/*
 * Field-less request, id 56759, that fetches both record lists.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.BasePacket;

public class RedPacketRecordListRequest extends BasePacket {
    @Override
    public int CLSID() {
        return 0x00DDB7;
    }
}
