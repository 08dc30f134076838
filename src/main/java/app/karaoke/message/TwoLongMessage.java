/*
 * Packet with long beginTime and endTime at indexes 1 and 2, CLSID 63550.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

// 64bit+64bit的数据包
public class TwoLongMessage extends BasePacket {

    @FieldIndex(1)
    public long beginTime;
    @FieldIndex(2)
    public long endTime;

    @Override
    public int CLSID() {
        return 63550;
    }
}
