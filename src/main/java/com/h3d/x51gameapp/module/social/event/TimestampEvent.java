/*
 * A packet carrying one long timestamp, whose CLSID returns a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 时间戳
 */
public class TimestampEvent extends BasePacket {
    @FieldIndex(1)
    public long timestamp;

    @Override
    public int CLSID() {
        return 56746;
    }
}
