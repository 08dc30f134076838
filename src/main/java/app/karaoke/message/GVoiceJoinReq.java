/*
 * Holds playerId, flag and openId at indexes 1 to 3. openId stays null until assigned, and CLSID
 * returns a fixed constant.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class GVoiceJoinReq extends BasePacket {
    @FieldIndex(1)
    public long playerId;
    @FieldIndex(2)
    public int flag;
    @FieldIndex(3)
    public String openId;

    @Override
    public int CLSID() {
        return 0x2174;
    }
}
