/*
 * Response packet pairing a result code with a token string under QUERY_ZHIJI_TOKEN_RES. isSuccess
 * treats only a result of 0 as success, and toString prints both fields.
 */
package app.network.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class QueryZhiJiTokenRes extends BasePacket
{
    @FieldIndex(1) public int result;
    @FieldIndex(2) public String token;

    @Override
    public int CLSID()
    {
        return EventIds.QUERY_ZHIJI_TOKEN_RES;
    }

    public boolean isSuccess()
    {
        return result == 0;
    }

    @Override
    public String toString() {
        return "CEventMobileAppQueryZhiJiTokenRes{" +
                "m_result=" + result +
                ", m_token='" + token + '\'' +
                '}';
    }
}
