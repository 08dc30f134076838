/*
 * First step of record loading, id 56757 (0x00DDB5); recordType receives the caller's opType
 * unchanged.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class RedPacketOverviewRequest extends BasePacket {
    @Override
    public int CLSID() {
        return 0x00DDB5;
    }

    @FieldIndex(1)
    /** 消息的类型，0 - 发出的，1 - 领取的 */
    public int recordType;
}
