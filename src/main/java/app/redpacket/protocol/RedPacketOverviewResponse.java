/*
 * Overview reply, id 56758; its totals supply m_total_count_int and m_total_money_int, and null
 * totals stops record loading.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class RedPacketOverviewResponse extends BasePacket {
    @Override
    public int CLSID() {
        return 0x00DDB6;
    }

    @FieldIndex(1)
    /** 结果码 */
    public int resultCode;

    @FieldIndex(2)
    public RedPacketTotals totals;

    @FieldIndex(3)
    public int totalCount;
}
