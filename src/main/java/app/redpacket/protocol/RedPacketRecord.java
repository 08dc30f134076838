/*
 * One sent or received packet, cached by RedPacketModule and flattened for pages under the keys
 * m_pstid, m_guid, m_zone_id_int, m_send_money_int, m_cover_id_int, m_express, m_date_time32 and
 * m_nick.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.FieldIndex;

public class RedPacketRecord {

    @FieldIndex(1)
    /** 红包PST  */
    public Long packetId;

    @FieldIndex(2)
    /** 对应的用户ID */
    public Long userGuid;

    @FieldIndex(3)
    /** 对应的区号 */
    public int zoneId;

    @FieldIndex(4)
    /** 红包的金额 */
    public int sendMoney;

    @FieldIndex(5)
    /** 红包的封面id */
    public int coverId;

    @FieldIndex(6)
    /** 红包的拜语 */
    public String express;

    @FieldIndex(7)
    /** 红包的时间戳 */
    public int dateTime;

    @FieldIndex(8)
    /** 昵称 */
    public String nick;
}
