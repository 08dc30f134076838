/*
 * A packet carrying one long id, whose CLSID returns a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * ID 事件
 */
public class IdEvent extends BasePacket {
    @FieldIndex(1)
    public long id;

    @Override
    public int CLSID() {
        return 56742;
    }
}
