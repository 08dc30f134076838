/*
 * Score packet with thirteen FieldIndex-tagged fields: indices 1 to 8 follow EventBattleSyncReq's
 * layout, then rank, score, isTop, round and seat take 9 to 13.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class EventScoreMsg
extends BasePacket {
    @FieldIndex(value = 4)
    public long sendTime;
    @FieldIndex(value = 11)
    public boolean isTop;
    @FieldIndex(value = 6)
    public GlobalPlayerId receiver;
    @FieldIndex(value = 2)
    public long targetId;
    /**
     * Rank is at 9 and score at 10 here, the reverse of EventRankMsg, so the two classes' tags
     * cannot be shared.
     */
    @FieldIndex(value = 9)
    public int rank;
    @FieldIndex(value = 8)
    public String extra;
    @FieldIndex(value = 7)
    public String content;
    @FieldIndex(value = 1)
    public long playerId;
    @FieldIndex(value = 13)
    public int seat;
    @FieldIndex(value = 10)
    public int score;
    @FieldIndex(value = 3)
    public long matchId;
    @FieldIndex(value = 12)
    public int round;
    @FieldIndex(value = 5)
    public GlobalPlayerId sender;

    @Override
    public int CLSID() {
        return 58427;
    }
}
