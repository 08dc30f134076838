/*
 * A packet with an int type, a long id and an int count, the same shape as EventRecord but with a
 * different CLSID number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class TimedEvent extends BasePacket {
    @FieldIndex(1)
    public int type;

    @FieldIndex(2)
    public long id;

    @FieldIndex(3)
    public int count;

    @Override
    public int CLSID() {
        return 56749;
    }
}
