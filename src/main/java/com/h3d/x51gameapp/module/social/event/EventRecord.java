/*
 * A packet with an int kind, a long id and an int count, whose CLSID returns a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class EventRecord extends BasePacket {
    @FieldIndex(1)
    public int kind;

    @FieldIndex(2)
    public long id;

    @FieldIndex(3)
    public int count;

    @Override
    public int CLSID() {
        return 56747;
    }
}
