/*
 * Holds four FieldIndex-tagged fields, the last a list of TestEventDataRequest objects. toString
 * prints them under a to d, so each item's own toString text is nested under d, and only title is
 * quoted.
 */
package com.idlefish.flutterboost.net;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class TestEventRequest {
    @FieldIndex(1)
    public String title;

    @FieldIndex(2)
    public int count;

    @FieldIndex(3)
    public boolean enabled;

    @FieldIndex(4)
    public ArrayList<TestEventDataRequest> items;

    @Override
    public String toString() {
        return "TestEventRequest{" +
                "a='" + title + '\'' +
                ", b=" + count +
                ", c=" + enabled +
                ", d=" + items +
                '}';
    }
}
