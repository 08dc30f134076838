package app.redpacket.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class CheckRedPacketRequest extends BasePacket {

    @Override
    public int CLSID() {
        // 0x00DDB9 is 56761, the id this class is registered under in RedPacketModule.
        return 0x00DDB9;
    }

    /** 用户ID */
    @FieldIndex(1)
    public String userId;

    /** 区号标识 */
    @FieldIndex(2)
    public String zoneName;

    /** 角色昵称 */
    @FieldIndex(3)
    public String nickName;

    /** 头像 */
    @FieldIndex(4)
    public String avatarUrl;

    /** 渠道号 */
    @FieldIndex(5)
    public String channelCode;

    /** 请求类型 */
    @FieldIndex(6)
    public int sendType;
}
