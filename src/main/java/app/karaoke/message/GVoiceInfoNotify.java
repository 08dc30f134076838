/*
 * Carries a player id, a gvoice open id string and a member id, with CLSID returning a fixed
 * constant.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class GVoiceInfoNotify extends BasePacket {
    @FieldIndex(1)
    public long playerId;
    @FieldIndex(2)
    public String gvoiceOpenId;
    @FieldIndex(3)
    public int memberId;

    /**
     * Starts the open id as an empty string rather than null, so toString prints '' until a real
     * value is set.
     */
    public GVoiceInfoNotify() {
        playerId = 0;
        gvoiceOpenId = "";
        memberId = 0;
    }

    @Override
    public int CLSID() {
        return 1000014;
    }

    @Override
    public String toString() {
        return "X5CEventKaraokeGVoiceInfoNotify{" + "m_player_id="
                + this .playerId + ", " + "m_gvoice_openid='"
                + this .gvoiceOpenId + '\'' + ", " + "m_member_id="
                + this .memberId + "}";
    }
}
