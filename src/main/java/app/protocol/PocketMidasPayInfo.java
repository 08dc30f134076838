/*
 * Packet under POCKET_MIDAS_PAY_INFO that wraps one MidasOrderAppInfo; its toString embeds that
 * object's own text, or "null" if the field is unset.
 */
package app.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

/**
 * 商品购买
 */
public class PocketMidasPayInfo   extends BasePacket {
    @FieldIndex(1)
    public MidasOrderAppInfo info;

    @Override
    public int CLSID() {
        return CommandIds.POCKET_MIDAS_PAY_INFO;
    }

    @Override
    public String toString() {
        return "CEventX51AppPocketMidasPayInfo{" +
                "m_info=" + info +
                '}';
    }
}
