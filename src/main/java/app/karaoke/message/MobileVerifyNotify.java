/*
 * Wraps one ConnectInfo, which holds start and end times and a stage. The field is null until
 * assigned.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class MobileVerifyNotify extends BasePacket {
    @FieldIndex(1)
    public ConnectInfo reconnectInfo;
    @Override
    public int CLSID() {
        return 0xF8C7;
    }

}
