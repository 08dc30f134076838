/*
 * A reply packet carrying one long time value, whose CLSID returns a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 时间戳返回
 */
public class TimestampRes extends BasePacket {


    @FieldIndex(1)
    public long time;

    @Override
    public int CLSID() {
        return 56744;
    }
}
