/*
 * A packet with no fields whose CLSID returns a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;

/**
 * 空事件
 */
public class EmptyEvent extends BasePacket {

    @Override
    public int CLSID() {
        return 56723;
    }
}
