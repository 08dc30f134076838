/*
 * An indexed group record: an int id, a name and a list of CozeSelectableItem entries.
 */
package com.h3d.x51gameapp.module.social.event;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

/**
 * 群组数据
 */
public class GroupData {
    @FieldIndex(1)
    public int id;
    @FieldIndex(2)
    public String name;
    @FieldIndex(3)
    public ArrayList<CozeSelectableItem> entries;
}
