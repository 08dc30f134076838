/*
 * Server push holding one RedPacketDetail, id 56756 (0x00DDB4); handleOpPush caches it and may
 * show it.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 红包操作推送
 */
public class RedPacketOpPush  extends BasePacket {
    @Override
    public int CLSID() {
        return 0x00DDB4;
    }

    @FieldIndex(1)
    public RedPacketDetail detail;
}
