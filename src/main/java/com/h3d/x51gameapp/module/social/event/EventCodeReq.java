/*
 * Request packet carrying one int code at FieldIndex 1, which is 0 until set.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class EventCodeReq
extends BasePacket {
    @FieldIndex(value = 1)
    public int code;

    @Override
    public int CLSID() {
        return 56714;
    }
}
