/*
 * A packet with an int count and a boolean enabled flag, with CLSID returning a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 切换事件
 */
public class ToggleEvent extends BasePacket {
    @FieldIndex(1)
    public int count;

    @FieldIndex(2)
    public boolean enabled;

    @Override
    public int CLSID() {
        return 56703;
    }
}
