/*
 * Packet carrying a request type, target and owner uins, a session id, source and target
 * GlobalPlayerIds, message and remark text, an accepted flag, a count, a notify flag and a reason,
 * tagged FieldIndex 1 to 12; CLSID returns MsgId58426.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;

public class CozeFriendApplyReq extends BasePacket {

    @FieldIndex(1)
    public int requestType;
    @FieldIndex(2)
    public long targetUin;
    @FieldIndex(3)
    public long ownerUin;
    @FieldIndex(4)
    public long sessionId;
    @FieldIndex(5)
    public GlobalPlayerId sourceInfo;
    @FieldIndex(6)
    public GlobalPlayerId targetInfo;
    @FieldIndex(7)
    public String message;
    @FieldIndex(8)
    public String remark;
    @FieldIndex(9)
    public boolean accepted;
    @FieldIndex(10)
    public int count;
    @FieldIndex(11)
    public boolean notify;
    @FieldIndex(12)
    public int reason;

    @Override
    public int CLSID() {
        return CozeMessageIds.MsgId58426;
    }
}
