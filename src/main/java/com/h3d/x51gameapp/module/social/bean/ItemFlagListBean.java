/*
 * Wraps a code, a total, a hasMore flag and a list of ItemPairBean entries, tagged 1 to 4 for
 * FieldIndex mapping.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;
import java.util.ArrayList;

public class ItemFlagListBean {
    @FieldIndex(1)
    public int code;
    @FieldIndex(2)
    public int total;
    @FieldIndex(3)
    public boolean hasMore;
    /**
     * Stays null until it is assigned, so readers must check for null before iterating.
     */
    @FieldIndex(4)
    public ArrayList<ItemPairBean> entries;
}
