/*
 * Packet with an int forbid time and a login flag, CLSID 8566.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class GVoiceForbidTimeNotice extends BasePacket {
    @FieldIndex(1)
    public int forbidTime;    // 被禁麦时间
    @FieldIndex(2)
    public boolean isLogin;

    @Override
    public int CLSID() {
        return 8566;
    }

    /**
     * Labels the fields m_forbid_gvoice_time and m_is_login rather than by their field names.
     */
    @Override
    public String toString() {
        return "X5CEventGVoiceForbidTimeNotice{" +
                "m_forbid_gvoice_time=" + forbidTime +
                ", m_is_login=" + isLogin +
                '}';
    }
}
