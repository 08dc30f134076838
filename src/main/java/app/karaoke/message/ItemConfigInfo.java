/*
 * Item entry with id, name, icon, value and count, used as the element of the gift list in
 * SongInfo.
 */
package app.karaoke.message;

import com.h3d.x51app.framework.network.FieldIndex;

public class ItemConfigInfo {
   @FieldIndex(1)
    public int itemId;

    @FieldIndex(2)
    public String name;

    @FieldIndex(3)
    public String icon;// 图标

    @FieldIndex(4)
    public int giftValue;// 礼物价值

    @FieldIndex(5)
    public int count;// 礼物数量
    /**
     * Empties name and icon so that toString prints '' for them, while the three ints stay 0.
     */
    public ItemConfigInfo () {
        name = "";
        icon = "";
    }

    /**
     * Prints icon before name, which is not the order of the field indexes.
     */
    @Override
    public String toString() {
        return "X5KaraokeItemConfigInfo{" + "m_id="
                + this .itemId + ", " + "m_icon='"
                + this .icon + '\'' + ", " + "m_name='"
                + this .name + '\'' + ", " + "m_gift_value="
                + this .giftValue + ", " + "m_count="
                + this .count + "}";
    }
}
