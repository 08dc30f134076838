/*
 * Carries nine FieldIndex-tagged fields: player, target and match ids at 1 to 3, a send time at 4,
 * sender and receiver GlobalPlayerId at 5 and 6, content and extra strings at 7 and 8, and an int
 * status at 9. EventFriendInfoMsg, EventInviteMsg, EventRankMsg, EventScoreMsg and EventStateMsg
 * reuse the same indices 1 to 8 with the same names and types.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class EventBattleSyncReq
extends BasePacket {
    @FieldIndex(value = 6)
    public GlobalPlayerId receiver;
    @FieldIndex(value = 9)
    public int status;
    @FieldIndex(value = 5)
    public GlobalPlayerId sender;
    @FieldIndex(value = 1)
    public long playerId;
    @FieldIndex(value = 4)
    public long sendTime;
    @FieldIndex(value = 8)
    public String extra;
    @FieldIndex(value = 7)
    public String content;
    @FieldIndex(value = 2)
    public long targetId;
    @FieldIndex(value = 3)
    public long matchId;

    @Override
    public int CLSID() {
        return 58422;
    }
}
