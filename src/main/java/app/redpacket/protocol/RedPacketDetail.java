package app.redpacket.protocol;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class RedPacketDetail {

    @FieldIndex(1)
    /** 红包详细信息 */
    public RedPacketRecord record;

    @FieldIndex(2)
    /** 封面列表 */
    public ArrayList<CoverItem> covers;

    /**
     * RedPacketModule ignores any value other than 0, 1 and -1.
     */
    @FieldIndex(3)
    /** 红包类型 0：发出，1：接收，-1：接收但不弹窗 */
    public int opType;
}
