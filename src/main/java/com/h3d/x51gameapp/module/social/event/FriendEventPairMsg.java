/*
 * Packet carrying a player id at FieldIndex 1 and a target id at 2, both longs that are 0 until
 * set.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class FriendEventPairMsg
extends BasePacket {
    @FieldIndex(value = 1)
    public long playerId;
    @FieldIndex(value = 2)
    public long targetId;

    @Override
    public int CLSID() {
        return 56712;
    }
}
