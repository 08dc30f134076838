/*
 * Packet carrying a NetBuffer named request, a logic version and a request message number as
 * FieldIndex fields 1 to 3. It reports a fixed CLSID and returns false from needLogin.
 */
package com.h3d.x51app.framework.network.callcenter.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51app.framework.network.NetBuffer;

public class BaseWrapEvent extends BasePacket {
    @Override public int CLSID() { return 0xDD1E; }
    @Override public boolean needLogin() { return false; }

    @FieldIndex(1)
    public NetBuffer request = new NetBuffer(256);

    @FieldIndex(2)
    public int logicVersion;

    @FieldIndex(3)
    public int reqMsg = 0;

    /**
     * Unlike the three fields above, this one has no FieldIndex tag. It defaults to 0 and is read
     * here only by toString.
     */
    public int clsid = 0;

    @Override
    public String toString() {
        return "X5CEventX51AppPocketBaseWrap{" +
                "m_logic_version=" + logicVersion +
                ", m_req_msg=" + reqMsg +
                ", clsid=" + clsid +
                '}';
    }
}
