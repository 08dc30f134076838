/*
 * A packet with no fields, whose only content is the constant returned by CLSID.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;

public class CoordinatingReq extends BasePacket {
    public CoordinatingReq(){
    }
    @Override
    public int CLSID() {
        return 63607;
    }
}
