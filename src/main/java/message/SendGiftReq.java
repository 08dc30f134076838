package message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * Sends a gift in the match; it travels inside GameCommonEvent as the EKO_SendGift operation,
 * answered by SendGiftRes.
 */
public class SendGiftReq extends BasePacket {
    @FieldIndex(1)
    public long giftId;

    @Override
    public int CLSID() {
        return 1000004;
    }
}
