/*
 * Packet under POCKET_SHOP_RESULT that reports a result and a func value as plain ints; its
 * toString prints both of them.
 */
package app.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

public class PocketShopResult  extends BasePacket {
    @FieldIndex(1)
    public int result;
    @FieldIndex(2)
    public int func;

    @Override
    public int CLSID() {
        return CommandIds.POCKET_SHOP_RESULT;
    }

    @Override
    public String toString() {
        return "CEventX51AppPocketShopResult{" +
                "m_result=" + result +
                ", m_func=" + func +
                '}';
    }
}
