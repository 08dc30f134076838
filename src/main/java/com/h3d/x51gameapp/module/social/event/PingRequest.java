/*
 * A request packet with no fields; CLSID returns a fixed number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;

public class PingRequest extends BasePacket {

    @Override
    public int CLSID() {
        return 56728;
    }

}
