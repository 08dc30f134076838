package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

/**
 * The peer's answer to a cross-server relation request (56740): the X5GlobalFriendErrorCode
 * value, whether it accepted, who asked (TG uid), the peer and the appellation taken.
 */
public class GlobalRelationReplyMsg extends BasePacket {
    @FieldIndex(1)
    public int resultCode;
    @FieldIndex(2)
    public boolean accepted;
    @FieldIndex(3)
    public long requesterTGUid;
    @FieldIndex(4)
    public GlobalPlayerId player;
    @FieldIndex(5)
    public String playerName;
    @FieldIndex(6)
    public int appellationId;
    @FieldIndex(7)
    public int appellationType;

    @Override
    public int CLSID() {
        return 56740;
    }
}
