/*
 * Packet with eleven FieldIndex-tagged fields: indices 1 to 8 follow EventBattleSyncReq's layout,
 * then an isOpen flag at 9, status at 10 and rank at 11.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class EventStateMsg
extends BasePacket {
    @FieldIndex(value = 4)
    public long sendTime;
    @FieldIndex(value = 5)
    public GlobalPlayerId sender;
    /**
     * EventSyncAckReq also puts isOpen at 9, but there kind takes index 1 and the ids start at 2.
     */
    @FieldIndex(value = 9)
    public boolean isOpen;
    @FieldIndex(value = 7)
    public String content;
    @FieldIndex(value = 10)
    public int status;
    @FieldIndex(value = 1)
    public long playerId;
    @FieldIndex(value = 2)
    public long targetId;
    @FieldIndex(value = 3)
    public long matchId;
    @FieldIndex(value = 6)
    public GlobalPlayerId receiver;
    @FieldIndex(value = 8)
    public String extra;
    @FieldIndex(value = 11)
    public int rank;

    @Override
    public int CLSID() {
        return 58424;
    }
}
