/*
 * Appends any object, including duplicates and nulls, to one process-wide static list.
 */
package com.h3d.x51gameapp;

import java.util.ArrayList;
import java.util.List;

public  class EventQueue {

    public static final List<Object> items = new ArrayList<>();

    public static void addItem(Object item)
    {
        items.add(item);
    }
}
