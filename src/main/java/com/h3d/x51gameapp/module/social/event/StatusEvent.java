/*
 * A packet carrying one int status, with CLSID returning a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 状态事件
 */
public class StatusEvent extends BasePacket {
    @FieldIndex(1)
    public int status;

    @Override
    public int CLSID() {
        return 56726;
    }
}
