/*
 * A packet carrying two ints in the indexed fields first and second, with CLSID returning a fixed
 * number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 数对事件
 */
public class PairEvent extends BasePacket {
    @FieldIndex(1)
    public int first;

    @FieldIndex(2)
    public int second;

    @Override
    public int CLSID() {
        return 56721;
    }
}
