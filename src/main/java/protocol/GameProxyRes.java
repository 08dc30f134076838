/*
 * Response packet giving a result code and a game proxy IP string and port. isSucceed reports
 * whether the code matches the success value.
 */
package protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.X5AppPocketEventResult;

public class GameProxyRes extends BasePacket{

    private static final int CLS_ID = 0xDD24;

    @Override
    public int CLSID(){
        return CLS_ID;
    }

    /**
     * Exact match against XAPER_SUCCEED.value. Every other code, including unknown ones, reads as
     * failure, and the IP and port are not checked.
     */
    public boolean isSucceed(){
        return m_result == X5AppPocketEventResult.XAPER_SUCCEED.value;
    }

    @FieldIndex(value = 1)
    public int m_result;

    @FieldIndex(value = 2)
    public String m_game_proxy_ip;

    @FieldIndex(value = 3)
    public int m_game_proxy_port;

    @Override
    public String toString() {
        return "X5CEventX51AppPocketReqGameProxyToVersionRes{" +
                "m_result=" + m_result +
                ", m_game_proxy_ip='" + m_game_proxy_ip + '\'' +
                ", m_game_proxy_port=" + m_game_proxy_port +
                '}';
    }
}
