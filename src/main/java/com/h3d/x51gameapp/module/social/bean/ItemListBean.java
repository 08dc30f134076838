/*
 * Wraps a code, a message, a list of ItemBean and a success flag, tagged 1 to 4 for FieldIndex
 * mapping.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;
import java.util.ArrayList;

public class ItemListBean {
    @FieldIndex(1)
    public int code;
    @FieldIndex(2)
    public String message;
    @FieldIndex(3)
    public ArrayList<ItemBean> items;
    @FieldIndex(4)
    public boolean success;
}
