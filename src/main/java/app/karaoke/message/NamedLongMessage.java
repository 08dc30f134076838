/*
 * Packet pairing a long roomKey with a String roomName at indexes 1 and 2, CLSID 63689.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

// 有名字+64bit的数据包
public class NamedLongMessage extends BasePacket {
    @FieldIndex( 1 )
    public long roomKey;

    @FieldIndex( 2 )
    public String roomName;


    @Override
    public int CLSID() {
        return 63689;
    }
}
