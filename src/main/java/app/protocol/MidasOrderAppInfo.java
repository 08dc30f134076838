/*
 * Order details carried inside PocketMidasPayInfo: a goods token URL, an old-order cancel flag,
 * and the other zone's pay state and id.
 */
package app.protocol;

import com.h3d.x51app.framework.network.FieldIndex;

public class MidasOrderAppInfo {
    @FieldIndex(1)
    public String goodsTokenUrl;
    @FieldIndex(2)
    public boolean oldOrderCancel;
    @FieldIndex(3)
    public int otherZoneHavePay;
    @FieldIndex(4)
    public int otherZoneId;

    /**
     * Prints only the first three fields; otherZoneId is left out of the text.
     */
    @Override
    public String toString() {
        return "SMidasOrderAppInfo{" +
                "m_goods_token_url='" + goodsTokenUrl + '\'' +
                ", m_old_order_cancel='" + oldOrderCancel + '\'' +
                ", m_other_zone_have_pay=" + otherZoneHavePay +
                '}';
    }

}
