package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/** The server's answer to a sent chat message (56699): the result and the message's sign. */
public class X5CEventX51AppPocketSendCozeMsgRes extends BasePacket {
    @FieldIndex(1)
    public int result;
    @FieldIndex(2)
    public String m_extra;

    @Override
    public int CLSID() {
        return 56700;
    }
}
