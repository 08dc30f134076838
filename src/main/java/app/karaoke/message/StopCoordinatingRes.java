/*
 * Holds one int, result, and CLSID returns a fixed constant. toString gives
 * X5CEventGlobalDanceStopCoordinatingRes{m_result=1} for result 1.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class StopCoordinatingRes extends BasePacket {

    @FieldIndex(1)
    public int result;

    @Override
    public int CLSID() {
        return 63608;
    }

    @Override
    public String toString() {
        return "X5CEventGlobalDanceStopCoordinatingRes{" +
                "m_result=" + this.result +
                "}";
    }
}
