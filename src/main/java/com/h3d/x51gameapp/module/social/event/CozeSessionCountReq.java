/*
 * Packet carrying a session id and a count as FieldIndex 1 and 2; CLSID returns MsgId56724.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class CozeSessionCountReq extends BasePacket {
    @FieldIndex(1)
    public long sessionId;
    @FieldIndex(2)
    public int count;
    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56724;
    }
}
