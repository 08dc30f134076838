/*
 * Packet with fourteen FieldIndex-tagged fields: indices 1 to 8 follow EventBattleSyncReq's
 * layout, then score, rank, the isTop and isWinner flags, round and seat take 9 to 14.
 * EventScoreMsg has most of the same names but swaps score and rank and has no isWinner, so its
 * round and seat sit one index lower.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class EventRankMsg
extends BasePacket {
    @FieldIndex(value = 14)
    public int seat;
    @FieldIndex(value = 7)
    public String content;
    @FieldIndex(value = 10)
    public int rank;
    @FieldIndex(value = 13)
    public int round;
    @FieldIndex(value = 6)
    public GlobalPlayerId receiver;
    @FieldIndex(value = 3)
    public long matchId;
    @FieldIndex(value = 11)
    public boolean isTop;
    @FieldIndex(value = 5)
    public GlobalPlayerId sender;
    @FieldIndex(value = 4)
    public long sendTime;
    @FieldIndex(value = 9)
    public int score;
    @FieldIndex(value = 8)
    public String extra;
    @FieldIndex(value = 12)
    public boolean isWinner;
    @FieldIndex(value = 1)
    public long playerId;
    @FieldIndex(value = 2)
    public long targetId;

    @Override
    public int CLSID() {
        return 56741;
    }
}
