/*
 * Packet with a result code, a session id, a target uin and the from and to GlobalPlayerIds,
 * tagged FieldIndex 1 to 5; CLSID returns MsgId58430.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class CozeChangeNotify extends BasePacket {
    @FieldIndex(1)
    public int resultCode;
    @FieldIndex(2)
    public long sessionId;
    @FieldIndex(3)
    public long targetUin;
    @FieldIndex(4)
    public GlobalPlayerId fromPlayer;
    @FieldIndex(5)
    public GlobalPlayerId toPlayer;
    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId58430;
    }
}
