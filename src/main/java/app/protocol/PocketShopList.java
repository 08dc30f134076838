/*
 * Shop listing made of a result value and a list of PocketShopItem entries.
 */
package app.protocol;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class PocketShopList {
    @FieldIndex(1)
    public int result;
    @FieldIndex(2)
    public ArrayList<PocketShopItem> items;
}
