/*
 * Returns a result code, a token string and an int timestamp under a fixed CLSID constant.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class GVoiceTokenRes extends BasePacket {
    @FieldIndex(1)
    public int result;
    @FieldIndex(2)
    public String token;
    /**
     * The timestamp is held as a 32-bit int, unlike the long ids in these packets, and SongInfo
     * keeps its tokenTime the same way.
     */
    @FieldIndex(3)
    public int timestamp;

    @Override
    public int CLSID() {
        return 0xF8CD;
    }

    @Override
    public String toString() {
        return "X5CEventGlobalDanceGVoiceGetTokenRes{" +
                "m_result=" + this.result +
                ", m_token='" + this.token + '\'' +
                ", m_timestamp=" + this.timestamp +
                '}';
    }
}
