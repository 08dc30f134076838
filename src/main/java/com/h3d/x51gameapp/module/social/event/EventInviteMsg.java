/*
 * Invite packet with twelve FieldIndex-tagged fields: indices 1 to 8 follow EventBattleSyncReq's
 * layout, then level, count, type and the isInvited flag take 9 to 12.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class EventInviteMsg
extends BasePacket {
    @FieldIndex(value = 5)
    public GlobalPlayerId sender;
    @FieldIndex(value = 10)
    public int count;
    @FieldIndex(value = 7)
    public String content;
    /**
     * A plain int at index 11; nothing in this class limits its range.
     */
    @FieldIndex(value = 11)
    public int type;
    @FieldIndex(value = 9)
    public int level;
    @FieldIndex(value = 3)
    public long matchId;
    @FieldIndex(value = 6)
    public GlobalPlayerId receiver;
    @FieldIndex(value = 1)
    public long playerId;
    @FieldIndex(value = 4)
    public long sendTime;
    @FieldIndex(value = 8)
    public String extra;
    @FieldIndex(value = 2)
    public long targetId;
    @FieldIndex(value = 12)
    public boolean isInvited;

    @Override
    public int CLSID() {
        return 56739;
    }
}
