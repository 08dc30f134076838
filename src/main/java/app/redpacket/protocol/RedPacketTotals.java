/*
 * Overview totals, shown as m_total_money_int and m_total_count_int on record pages.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.FieldIndex;

public class RedPacketTotals {
    /** 总金额 */
    @FieldIndex(1)
    public int totalMoney;

    /** 总个数 */
    @FieldIndex(2)
    public int totalCount;
}
