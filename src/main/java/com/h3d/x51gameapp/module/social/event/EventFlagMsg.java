/*
 * Packet with a single boolean at FieldIndex 1, which is false until set.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class EventFlagMsg
extends BasePacket {
    @FieldIndex(value = 1)
    public boolean flag;

    @Override
    public int CLSID() {
        return 56686;
    }
}
