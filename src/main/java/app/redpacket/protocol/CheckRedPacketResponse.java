/*
 * Reply to the pre-send check, registered in RedPacketModule as 56762, which 0x00DDBA equals.
 */
package app.redpacket.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class CheckRedPacketResponse extends BasePacket {

    @Override
    public int CLSID() {
        return 0x00DDBA;
    }

    /** 结果码，0：成功 */
    @FieldIndex(1)
    public int resultCode;

    /** 错误信息 */
    @FieldIndex(2)
    public String resultMessage;

    /**
     * Passed to the red packet page only when resultCode is 0.
     */
    @FieldIndex(3)
    public int totalMoney;

    /** 剩余数量 */
    @FieldIndex(4)
    public int remainCount;

    /** 是否屏蔽 */
    @FieldIndex(5)
    public boolean silent;
}
