/*
 * Reply to SendRedPacketRequest, id 56755 (0x00DDB3); sendRedPacket's callback turns resultCode
 * into a toast or a success dialog.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class RedPacketReceivePush extends BasePacket {
    @Override
    public int CLSID() {
        return 0x00DDB3;
    }

    @FieldIndex(1)
    /** 结果码，0：成功 */
    public int resultCode;

    @FieldIndex(2)
    /** 红包记录 */
    public RedPacketRecord record;
}
