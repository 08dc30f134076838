/*
 * Packet carrying a single int count at FieldIndex 1, which is 0 until set.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class FriendEventCountMsg
extends BasePacket {
    @FieldIndex(value = 1)
    public int count;

    @Override
    public int CLSID() {
        return 56729;
    }
}
