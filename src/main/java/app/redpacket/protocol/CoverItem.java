package app.redpacket.protocol;

import com.h3d.x51app.framework.network.FieldIndex;

/**
 * One cover. RedPacketModule matches coverId against RedPacketRecord.coverId to find coverUrlDetail.
 */
public class CoverItem {
    @FieldIndex(1)
    /** 封面ID */
    public int coverId;

    @FieldIndex(2)
    /** 封面数量 */
    public int coverCount;

    @FieldIndex(3)
    /** 封面url */
    public String coverUrl;

    @FieldIndex(4)
    /** 封面名字 */
    public String itemName;

    @FieldIndex(5)
    /** 封面详情url */
    public String coverUrlDetail;
}
