/*
 * Request packet with nine FieldIndex-tagged fields: an int kind at 1, player, target and match
 * ids at 2 to 4, sender and receiver at 5 and 6, content and extra at 7 and 8, and isOpen at 9.
 * Compared with EventBattleSyncReq, kind takes index 1 and pushes the ids up, and there is no
 * sendTime.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class EventSyncAckReq
extends BasePacket {
    @FieldIndex(value = 7)
    public String content;
    @FieldIndex(value = 6)
    public GlobalPlayerId receiver;
    @FieldIndex(value = 8)
    public String extra;
    @FieldIndex(value = 9)
    public boolean isOpen;
    @FieldIndex(value = 1)
    public int kind;
    @FieldIndex(value = 5)
    public GlobalPlayerId sender;
    @FieldIndex(value = 2)
    public long playerId;
    @FieldIndex(value = 3)
    public long targetId;
    @FieldIndex(value = 4)
    public long matchId;

    @Override
    public int CLSID() {
        return 58423;
    }
}
