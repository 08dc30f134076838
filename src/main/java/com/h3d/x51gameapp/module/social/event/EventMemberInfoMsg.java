/*
 * Describes one member with eight fields: id, name, level, score, online flag, last time, rank and
 * count at FieldIndex 1 to 8. EventSummaryMsg uses the same eight indices with the same types and
 * adds a finished flag at 9.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class EventMemberInfoMsg
extends BasePacket {
    @FieldIndex(value = 4)
    public int score;
    @FieldIndex(value = 5)
    public boolean online;
    @FieldIndex(value = 6)
    public long lastTime;
    @FieldIndex(value = 1)
    public long memberId;
    @FieldIndex(value = 8)
    public int count;
    @FieldIndex(value = 7)
    public int rank;
    @FieldIndex(value = 2)
    public String name;
    @FieldIndex(value = 3)
    public int level;

    @Override
    public int CLSID() {
        return 56736;
    }
}
