/*
 * Packet carrying a list of ServerInfo entries and a total int as FieldIndex 1 and 2; CLSID
 * returns MsgId56687.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class CozeFriendListRes extends BasePacket {
    @FieldIndex(1)
    public ArrayList<ServerInfo> friends;
    /**
     * Separate field; nothing here ties it to friends.size().
     */
    @FieldIndex(2)
    public int total;
    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56687;
    }
}
