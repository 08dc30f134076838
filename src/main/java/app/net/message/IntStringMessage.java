/*
 * Packet with an int tagged FieldIndex 1 and a String tagged FieldIndex 2; CLSID returns a fixed
 * type number.
 */
package app.net.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class IntStringMessage extends BasePacket {

    @FieldIndex(1)
    public int first;

    @FieldIndex(2)
    public String second;

    @Override
    public int CLSID() {
        return 56670;
    }
}
