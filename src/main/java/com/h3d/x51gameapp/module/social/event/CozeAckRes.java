/*
 * Packet carrying one int result under FieldIndex 1; CLSID returns CozeMessageIds.MsgId56731.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class CozeAckRes extends BasePacket {
    @FieldIndex(1)
    public int result;        // 结果

    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56731;
    }

}
