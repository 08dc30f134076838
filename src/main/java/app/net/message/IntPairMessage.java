/*
 * Packet with two int fields tagged by FieldIndex 1 and 2; CLSID returns a fixed type number.
 */
package app.net.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class IntPairMessage extends BasePacket {

    @FieldIndex(1)
    public int first;

    @FieldIndex(2)
    public int second;

    @Override
    public int CLSID() {
        return 56669;
    }
}
