/*
 * Packet that declares no fields of its own; CLSID returns MsgId56682.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;

public class CozeHeartbeatReq extends BasePacket {
    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56682;
    }
}
