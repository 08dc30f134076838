/*
 * Request packet that declares no fields of its own and only overrides CLSID.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;

public class EventEmptyReq
extends BasePacket {
    @Override
    public int CLSID() {
        return 58428;
    }
}
