/*
 * Packet with nine fields; indices 1 to 8 carry the same types in the same order as
 * EventMemberInfoMsg, with id in place of memberId, and a finished flag is added at 9.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class EventSummaryMsg
extends BasePacket {
    @FieldIndex(value = 8)
    public int count;
    @FieldIndex(value = 3)
    public int level;
    @FieldIndex(value = 6)
    public long lastTime;
    @FieldIndex(value = 9)
    public boolean finished;
    @FieldIndex(value = 1)
    public long id;
    @FieldIndex(value = 7)
    public int rank;
    @FieldIndex(value = 5)
    public boolean online;
    @FieldIndex(value = 2)
    public String name;
    @FieldIndex(value = 4)
    public int score;

    @Override
    public int CLSID() {
        return 56738;
    }
}
