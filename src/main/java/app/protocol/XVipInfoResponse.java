/*
 * Packet under XVIP_INFO_RSP that carries a result value plus the VIP level and score; toString
 * labels these as result, m_xvip_level and m_xvip_score.
 */
package app.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class XVipInfoResponse   extends BasePacket {
    @FieldIndex(1)
    public int result;
    @FieldIndex(2)
    public int vipLevel;
    @FieldIndex(3)
    public int vipScore;

    @Override
    public int CLSID() {
        return CommandIds.XVIP_INFO_RSP;
    }

    @Override
    public String toString() {
        return "CEventX51AppLoadXVIPInfoRsp{" +
                "result=" + result +
                ", m_xvip_level=" + vipLevel +
                ", m_xvip_score=" + vipScore +
                '}';
    }
}
