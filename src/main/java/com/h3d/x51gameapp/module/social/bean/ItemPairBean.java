/*
 * Holds one type and value pair of ints, tagged 1 and 2; ItemFlagListBean keeps a list of these.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;

public class ItemPairBean {
    @FieldIndex(1)
    public int type;
    @FieldIndex(2)
    public int value;
}
