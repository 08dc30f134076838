/*
 * Holds a single int, result, with CLSID returning a fixed constant. toString prints it as
 * X5CEventGlobalDanceYuJianLikeRes{m_result=…}.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class YuJianLikeRes extends BasePacket {
    @FieldIndex(1)
    public int result;
    @Override
    public int CLSID() {
        return 0xF8C8;
    }

    @Override
    public String toString() {
        return "X5CEventGlobalDanceYuJianLikeRes{" +
                "m_result=" + this.result +
                "}";
    }
}
