/*
 * Packet with eleven FieldIndex-tagged fields; indices 1 to 8 match EventBattleSyncReq's ids, send
 * time, sender, receiver and two strings, and 9 to 11 add level, score and rank as ints.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class EventFriendInfoMsg
extends BasePacket {
    @FieldIndex(value = 6)
    public GlobalPlayerId receiver;
    /**
     * Rank sits at 11 here, while EventRankMsg puts it at 10 and EventScoreMsg at 9, so tags
     * cannot be copied between these classes.
     */
    @FieldIndex(value = 11)
    public int rank;
    @FieldIndex(value = 9)
    public int level;
    @FieldIndex(value = 7)
    public String content;
    @FieldIndex(value = 1)
    public long playerId;
    @FieldIndex(value = 10)
    public int score;
    @FieldIndex(value = 5)
    public GlobalPlayerId sender;
    @FieldIndex(value = 8)
    public String extra;
    @FieldIndex(value = 3)
    public long matchId;
    @FieldIndex(value = 4)
    public long sendTime;
    @FieldIndex(value = 2)
    public long targetId;

    @Override
    public int CLSID() {
        return 58425;
    }
}
