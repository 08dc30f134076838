/*
 * Packet with an int result code, left time, coordinating timeout, ready value and a message
 * string, CLSID 56873.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventGlobalDanceErrorCode;

/***************************************
 * KaraokeStartCoordinatingRes
 ***************************************/
public class KaraokeStartCoordinatingRes extends BasePacket {

    @FieldIndex(1)
    public int result; //见X5CEventGlobalDanceErrorCode
    @FieldIndex(2)
    public int leftTime;
    @FieldIndex(3)
    public int coordinatingTimeout;
    @FieldIndex(4)
    public int ready;
    @FieldIndex(5)
    public String message;

    @Override
    public int CLSID() {
        return 56873;
    }

    /**
     * Any result other than GDEC_Success.value counts as failure.
     */
    public boolean isSuccess() {
        return result == X5CEventGlobalDanceErrorCode.GDEC_Success.value;
    }

    /**
     * Prints result, left time and timeout only; ready and message are left out.
     */
    @Override
    public String toString() {
        return "X5CEventKaraokeStartCoordinatingRes{" +
                "m_result=" + result +
                ", m_left_time=" + leftTime +
                ", m_coordinating_timeout=" + coordinatingTimeout +
                '}';
    }
}
