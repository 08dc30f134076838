/*
 * Packet carrying one friend's entry: session id, server info, player info, nick name, level, hot
 * value, rank and online flag. Each field's FieldIndex annotation gives its position in the
 * packet, and CLSID returns a fixed class id.
 */
package app.social.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.FindPlayerInfo;
import com.h3d.x51gameapp.module.social.event.ServerInfo;

public class FriendListMessage extends BasePacket {

    @FieldIndex(1)
    public int sessionId;

    @FieldIndex(2)
    public ServerInfo social;

    @FieldIndex(3)
    public FindPlayerInfo callCenterEvent;

    @FieldIndex(4)
    public String nickName;

    @FieldIndex(5)
    public int level;

    @FieldIndex(6)
    public int hotValue;

    @FieldIndex(7)
    public int rank;

    @FieldIndex(8)
    public boolean online;


    @Override
    public int CLSID() {
        // Fixed id for this packet type, one apart from FriendRequestMessage's id.
        return 56693;
    }

}
