/*
 * Packet with no fields: its CLSID is the only information it carries.
 */
package protocol;

import com.h3d.x51app.framework.network.BasePacket;

public class PocketEmptyEvent extends BasePacket{

    private static final int CLS_ID = 0xDD68;

    @Override
    public int CLSID(){
        return CLS_ID;
    }

}
