/*
 * Sendable amount and greeting, mapped to m_money_int and m_express for the page.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.FieldIndex;

public class MoneyOption {
    @FieldIndex(1)
    /** 可以发送的金额 */
    public int moneyInt;

    @FieldIndex(2)
    /** 拜语 */
    public String express;
}
