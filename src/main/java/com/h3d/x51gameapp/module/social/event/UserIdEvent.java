/*
 * A packet carrying one long user id, whose CLSID returns a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class UserIdEvent extends BasePacket {
    @FieldIndex(1)
    public long userId;

    @Override
    public int CLSID() {
        return 56748;
    }
}
