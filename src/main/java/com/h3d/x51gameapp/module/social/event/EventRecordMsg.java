/*
 * Carries one record in eleven fields: record id and player id at FieldIndex 1 and 2, nick at 3,
 * then type, count, state, flag, time, visible, sequence and enabled at 4 to 11. Unlike the sender
 * and receiver packets it has no GlobalPlayerId field, only the long playerId.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class EventRecordMsg
extends BasePacket {
    @FieldIndex(value = 5)
    public int count;
    @FieldIndex(value = 7)
    public boolean flag;
    @FieldIndex(value = 11)
    public boolean enabled;
    @FieldIndex(value = 9)
    public boolean visible;
    @FieldIndex(value = 8)
    public long time;
    @FieldIndex(value = 4)
    public int type;
    @FieldIndex(value = 10)
    public int sequence;
    @FieldIndex(value = 6)
    public int state;
    @FieldIndex(value = 1)
    public long recordId;
    @FieldIndex(value = 3)
    public String nick;
    @FieldIndex(value = 2)
    public long playerId;

    @Override
    public int CLSID() {
        return 56737;
    }
}
