/*
 * Request that sends a red packet, id 56754 (0x00DDB2), answered by RedPacketReceivePush (56755).
 * sendRedPacket overwrites userId, zoneId, nickName, avatarUrl and channelCode from LoginView just
 * before sending, so values set there by the caller are lost. Every other field is sent as the
 * caller left it.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class SendRedPacketRequest extends BasePacket {
    @Override
    public int CLSID() {
        return 0x00DDB2;
    }

    /** 发送时间戳 */
    @FieldIndex(1)
    public long sendTime;

    /** 过期时间戳 */
    @FieldIndex(2)
    public long expireTime;

    /** 发送的金额 */
    @FieldIndex(3)
    public int money;

    /** 发送的数量 */
    @FieldIndex(4)
    public int count;

    /** 红包的封面标题 */
    @FieldIndex(5)
    public String coverTitle;

    /** 用户id */
    @FieldIndex(6)
    public String userId;

    /** 区号 */
    @FieldIndex(7)
    public String zoneId;

    /** 用户的角色昵称 */
    @FieldIndex(8)
    public String nickName;

    /** 用户的头像 */
    @FieldIndex(9)
    public String avatarUrl;

    /** 渠道号 */
    @FieldIndex(10)
    public String channelCode;

    /** 是否匿名 */
    @FieldIndex(11)
    public Boolean anonymous;

    /**
     * Set by the caller; sendRedPacket leaves it alone, unlike the five identity fields.
     */
    @FieldIndex(12)
    public int coverCount;

    /** 收红包的玩家 */
    @FieldIndex(13)
    public long targetGuid;

    /** 红包所在的会话 */
    @FieldIndex(14)
    public long sessionId;

    /** 封面 id */
    @FieldIndex(15)
    public int marketingType;

    /** 红包寄语 */
    @FieldIndex(16)
    public String marketingTitle;

    @FieldIndex(17)
    public boolean isNetherglove;

    @FieldIndex(18)
    public int gloveZoneId;
}
