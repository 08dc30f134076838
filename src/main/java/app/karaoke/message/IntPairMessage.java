/*
 * Packet with two int fields, seq and count, and CLSID 63690.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class IntPairMessage extends BasePacket {
    @FieldIndex( 1 )
    public int seq;

    @FieldIndex( 2 )
    public int count;


    @Override
    public int CLSID() {
        return 63690;
    }
}
