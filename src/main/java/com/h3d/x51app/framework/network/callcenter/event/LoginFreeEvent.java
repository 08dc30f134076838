/*
 * Packet with no tagged fields that only fixes its CLSID and returns false from needLogin.
 */
package com.h3d.x51app.framework.network.callcenter.event;

import com.h3d.x51app.framework.network.BasePacket;

public class LoginFreeEvent extends BasePacket{
    @Override public int CLSID() { return 0xDD39; }

    @Override public boolean needLogin() { return false; }
}
