/*
 * Packet carrying a single notice text string under FieldIndex 1, identified by its CLSID
 * constant.
 */
package protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class ServerNoticeEvent extends BasePacket{

    private static final int CLS_ID = 0xDD23;

    @Override
    public int CLSID(){
        return CLS_ID;
    }

    @FieldIndex(value = 1)
    public String m_text;

}
