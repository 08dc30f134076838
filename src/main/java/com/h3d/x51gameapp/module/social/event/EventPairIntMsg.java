/*
 * Packet holding two ints, first at FieldIndex 1 and second at 2, declared in reverse of index
 * order.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class EventPairIntMsg
extends BasePacket {
    @FieldIndex(value = 2)
    public int second;
    @FieldIndex(value = 1)
    public int first;

    @Override
    public int CLSID() {
        return 56727;
    }
}
