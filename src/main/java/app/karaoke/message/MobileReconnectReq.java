/*
 * Wraps one MobileReconnectInfo as verifyInfo, and toString nests the text of that object. For
 * example, ids 5 and 9 give m_verify_info=X5GlobalDanceMobileReconnectInfo{m_player_id=5,
 * m_player_password=9}, and it prints null when unset.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class MobileReconnectReq extends BasePacket {
    @FieldIndex(1)
    public MobileReconnectInfo verifyInfo;
    @Override
    public int CLSID() {
        return 0xF8C4;
    }

    @Override
    public String toString() {
        return "X5CEventGlobalDanceMobileReconnect{" +
                "m_verify_info=" + this.verifyInfo +
                "}";
    }

}
