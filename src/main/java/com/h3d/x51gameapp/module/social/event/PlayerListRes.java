/*
 * A reply packet with an int result and a list of AppCozeFriendInfo entries; CLSID returns a fixed
 * number.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class PlayerListRes extends BasePacket {
    @FieldIndex(1)
    public int result;

    @FieldIndex(2)
    public ArrayList<AppCozeFriendInfo> entries;

    @Override
    public int CLSID() {
        return 56689;
    }
}
