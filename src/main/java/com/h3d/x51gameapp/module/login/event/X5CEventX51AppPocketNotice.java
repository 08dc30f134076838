/*
 * Packet class reporting the numeric id 56629 through CLSID(), carrying a kick type and a kick
 * reason as plain ints under FieldIndex 1 and 2.
 */
package com.h3d.x51gameapp.module.login.event;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class X5CEventX51AppPocketNotice extends BasePacket {
    @Override
    public int CLSID() {
        return 56629;
    }

    @FieldIndex(1)
    public int kickType;//0：x5app 1:其他大厅 2:pc端 3:非x51大厅的pc端

    /**
     * The four constants take ordinals 0 to 3 in declaration order, while kickType itself stays an
     * int.
     */
    public enum X5KickType {
        KT_CROWD_BY_X5_APP,
        KT_CROWD_BY_UN_X5_APP,
        KT_CROWD_BY_PC,
        KT_CROWD_BY_NORMAL_PC
    }

    @FieldIndex(2)
    public int kickReason;

    @Override
    public String toString() {
        return "X5CEventX51AppPocketNotice{" +
                "m_kick_type=" + kickType +
                ", m_kick_reason=" + kickReason +
                "}";
    }
}
