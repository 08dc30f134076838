/*
 * Describes one item by id, type, quantity, price and description, tagged 1 to 5 for FieldIndex
 * mapping.
 */
package com.h3d.x51gameapp.module.social.bean;

import com.h3d.x51app.framework.network.FieldIndex;

public class ItemBean {
    @FieldIndex(1)
    public int id;
    @FieldIndex(2)
    public int type;
    @FieldIndex(3)
    public int quantity;
    @FieldIndex(4)
    public int price;
    @FieldIndex(5)
    public String description;
}
