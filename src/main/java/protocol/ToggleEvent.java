/*
 * Packet carrying one boolean, m_enabled, under FieldIndex 1. A new instance starts with it false.
 */
package protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class ToggleEvent extends BasePacket{

    private static final int CLS_ID = 0xDD69;

    @Override
    public int CLSID(){
        return CLS_ID;
    }

    @FieldIndex(value = 1)
    public boolean m_enabled;

}
