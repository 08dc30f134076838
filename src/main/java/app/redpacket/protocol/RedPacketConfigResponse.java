/*
 * Config reply, id 56753 (0x00DDB1); openRedPacketPage builds the page only when config is
 * non-null.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class RedPacketConfigResponse extends BasePacket {
    @Override
    public int CLSID() {
        return 0x00DDB1;
    }

    @FieldIndex(1)
    public int resultCode;

    @FieldIndex(2)
    public RedPacketConfig config;
}
