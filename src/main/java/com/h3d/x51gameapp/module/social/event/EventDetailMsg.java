/*
 * Response packet with an int result at FieldIndex 1 and a GroupData detail at 2, which stays null
 * until assigned.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class EventDetailMsg
extends BasePacket {
    @FieldIndex(value = 2)
    public GroupData detail;
    @FieldIndex(value = 1)
    public int result;

    @Override
    public int CLSID() {
        return 56715;
    }
}
