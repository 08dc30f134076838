/*
 * Packet describing one contact change: target uin, an opType int, session id, player name,
 * portrait id, level, hot rule, face unlock config string and online flag, FieldIndex 1 to 9;
 * CLSID returns MsgId56704.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class CozeContactUpdateNotify extends BasePacket {
    @FieldIndex(1)
    public long targetUin;
    @FieldIndex(2)
    public int opType;
    @FieldIndex(3)
    public long sessionId;
    @FieldIndex(4)
    public String playerName;
    @FieldIndex(5)
    public int portraitId;
    @FieldIndex(6)
    public int level;
    @FieldIndex(7)
    public String hotRule;
    @FieldIndex(8)
    public String faceUnlockCfg;
    @FieldIndex(9)
    public boolean online;
    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId56704;
    }
}
