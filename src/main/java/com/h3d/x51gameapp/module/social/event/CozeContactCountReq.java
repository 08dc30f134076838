/*
 * Packet carrying page and pageSize ints as FieldIndex 1 and 2; CLSID returns MsgId56725.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class CozeContactCountReq extends BasePacket {
    @FieldIndex(1)
    public int page;
    @FieldIndex(2)
    public int pageSize;
    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56725;
    }
}
