/*
 * Record list reply carrying both sent and received lists; fetchRecordList replaces each cache
 * only with a list that arrived non-empty.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class RedPacketRecordListResponse extends BasePacket {
    @Override
    public int CLSID() {
        // 0x00DDB8 is 56760, the case handled in RedPacketModule.handleEvent.
        return 0x00DDB8;
    }

    @FieldIndex(1)
    public int pageIndex;

    @FieldIndex(2)
    public RedPacketRecordLists records;
}
