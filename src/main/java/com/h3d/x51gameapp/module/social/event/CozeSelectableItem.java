/*
 * Holds a uin and name tagged with FieldIndex, plus an untagged selected flag.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;

public class CozeSelectableItem {
    @FieldIndex(1)
    public long uin;
    @FieldIndex(2)
    public String name;
    /**
     * Starts false.
     */
    public boolean selected = false;
}
