/*
 * Request packet sending one open id at field index 1 under QUERY_ZHIJI_TOKEN; toString prints
 * that id for logging.
 */
package app.network.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class QueryZhiJiTokenReq extends BasePacket
{
    @FieldIndex(1) public String openId;

    @Override
    public int CLSID()
    {
        return EventIds.QUERY_ZHIJI_TOKEN;
    }

    @Override
    public String toString() {
        return "CEventMobileAppQueryZhiJiToken{" +
                "m_open_id='" + openId + '\'' +
                '}';
    }
}
