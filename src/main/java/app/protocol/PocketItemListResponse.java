/*
 * Packet under POCKET_ITEM_LIST_RSP that holds a list of PocketItem entries, each of which can be
 * read through the ItemInfo interface.
 */
package app.protocol;

import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.FieldIndex;

import app.model.info.ItemInfo;

import java.util.ArrayList;

public class PocketItemListResponse   extends BasePacket {
    @FieldIndex(1)
    public ArrayList<PocketItem> items;

    @Override
    public int CLSID() {
        return CommandIds.POCKET_ITEM_LIST_RSP;
    }

    public final static class PocketItem   implements ItemInfo {
        @FieldIndex(1)
        public int id;
        @FieldIndex(2)
        public int price;
        @FieldIndex(3)
        public int count;

        @Override
        public int getId() {
            return id;
        }

        /**
         * Returns the price field, so code that reads an ItemInfo index gets the item's price
         * here.
         */
        @Override
        public int getIndex() {
            return price;
        }

        @Override
        public int getCount() {
            return count;
        }
    }
}
