/*
 * Packet carrying a page index and page count as FieldIndex 1 and 2; CLSID returns MsgId56717.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class CozePageReq extends BasePacket {
    @FieldIndex(1)
    public int pageIndex;
    @FieldIndex(2)
    public int pageCount;
    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56717;
    }
}
