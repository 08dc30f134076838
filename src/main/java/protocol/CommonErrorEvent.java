/*
 * Packet holding only an integer result code under FieldIndex 1, with a toString that prints that
 * code.
 */
package protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class CommonErrorEvent extends BasePacket{

    private static final int CLS_ID = 0xDD4A;

    @Override
    public int CLSID(){
        return CLS_ID;
    }

    @FieldIndex(value = 1)
    public int m_result;

    @Override
    public String toString() {
        return "X5CEventX51AppPocketCommonError{" +
                "m_result=" + m_result +
                '}';
    }
}
