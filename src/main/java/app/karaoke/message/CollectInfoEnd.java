/*
 * Packet with five fields tagged @FieldIndex 1 to 5: err, transId, a list of X5IPAddress entries,
 * playerId and heartBeatSec. CLSID returns a fixed constant, and toString labels the values.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.login.event.X5IPAddress;

import java.util.ArrayList;

public class CollectInfoEnd extends BasePacket {
    @FieldIndex(1)
    public int err;
    @FieldIndex(2)
    public long transId;
    @FieldIndex(3)
    public ArrayList<X5IPAddress> matchServerAddrs;
    @FieldIndex(4)
    public long playerId;
    @FieldIndex(5)
    public int heartBeatSec;
    @Override
    public int CLSID() {
        return 0xF8C6;
    }
    @Override
    public String toString() {
        return "X5CEventGlobalDanceNotifyMobileClientCollectInfoEnd{" +
                "m_err=" + this.err +
                ", m_trans_id=" + this.transId +
                ", m_match_server_addrs=" + this.matchServerAddrs +
                ", m_player_id=" + this.playerId +
                "}";
    }
}
