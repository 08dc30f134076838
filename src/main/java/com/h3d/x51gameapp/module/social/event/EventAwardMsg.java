/*
 * Network packet with twelve public fields tagged FieldIndex 1 to 12: an int result at 1, then the
 * player, target and match ids, sender and receiver GlobalPlayerId values, content and extra
 * strings, level, count, and the received and claimed flags. Its indices 2 to 8 hold the same
 * names and types as EventSyncAckReq's.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class EventAwardMsg
extends BasePacket {
    /**
     * Declaration order here does not follow index order, so moving a field in the source leaves
     * its index unchanged.
     */
    @FieldIndex(value = 10)
    public int count;
    @FieldIndex(value = 8)
    public String extra;
    @FieldIndex(value = 1)
    public int result;
    @FieldIndex(value = 9)
    public int level;
    @FieldIndex(value = 11)
    public boolean received;
    @FieldIndex(value = 4)
    public long matchId;
    @FieldIndex(value = 12)
    public boolean claimed;
    @FieldIndex(value = 7)
    public String content;
    @FieldIndex(value = 6)
    public GlobalPlayerId receiver;
    @FieldIndex(value = 3)
    public long targetId;
    @FieldIndex(value = 5)
    public GlobalPlayerId sender;
    @FieldIndex(value = 2)
    public long playerId;

    @Override
    public int CLSID() {
        // Returns the same constant for every instance, whatever the field values.
        return 56740;
    }
}
