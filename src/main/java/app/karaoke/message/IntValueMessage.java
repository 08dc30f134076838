/*
 * Packet with a single int value field and CLSID 56872.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class IntValueMessage extends BasePacket {
    @FieldIndex( 1 )
    public int value;

    @Override
    public int CLSID() {
        return 56872;
    }
}
