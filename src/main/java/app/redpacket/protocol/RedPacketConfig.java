/*
 * Send-page settings from the config reply; openRedPacketPage copies them into mainData, adding
 * the money and cover lists only when non-empty.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class RedPacketConfig {
    @FieldIndex(1)
    /** 默认的拜语 */
    public String defaultExpress;

    @FieldIndex(2)
    /** 最小的金额 */
    public int minMoney;

    @FieldIndex(3)
    /** 最大的金额 */
    public int maxMoney;

    @FieldIndex(4)
    /** 可以发送的金额列表 */
    public ArrayList<MoneyOption> moneyOptions;

    @FieldIndex(5)
    /** 封面列表 */
    public ArrayList<CoverItem> coverList;
}
