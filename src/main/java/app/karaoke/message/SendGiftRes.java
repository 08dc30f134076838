/*
 * Packet with result code, gift id and count, CLSID 1000011; GameCommonEvent.fromOperation creates
 * it for EKO_SendGiftRes.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class SendGiftRes extends BasePacket {
    @FieldIndex(1)
    public int resultCode;
    @FieldIndex(2)
    public int giftId;
    @FieldIndex(3)
    public int count;

    @Override
    public int CLSID() {
        return 1000011;
    }
}
