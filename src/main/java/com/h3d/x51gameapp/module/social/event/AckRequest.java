/*
 * A request packet with no fields; it only overrides CLSID to return a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;

/**
 * Ack 请求
 */
public class AckRequest extends BasePacket {

    @Override
    public int CLSID() {
        return 56719;
    }
}
