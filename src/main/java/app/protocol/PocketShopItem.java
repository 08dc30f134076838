/*
 * One shop entry inside PocketShopList, holding id, price, count and discount as fields 1 to 4.
 */
package app.protocol;

import com.h3d.x51app.framework.network.FieldIndex;

public class PocketShopItem {
    @FieldIndex(1)
    public int id;
    @FieldIndex(2)
    public int price;
    @FieldIndex(3)
    public int count;
    @FieldIndex(4)
    public int discount;
}
