package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * Result of an anonymous family request (58423): the X5GlobalFriendErrorCode value, whether the
 * peer accepted, who asked (TG uid) and the appellation the relation takes.
 */
public class AnonymousFriendRes extends BasePacket {
    @FieldIndex(1)
    public int resultCode;
    @FieldIndex(2)
    public boolean accepted;
    @FieldIndex(3)
    public long requesterTGUid;
    @FieldIndex(4)
    public int appellationId;
    @FieldIndex(5)
    public int appellationType;

    @Override
    public int CLSID() {
        return 58423;
    }
}
