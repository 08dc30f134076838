/*
 * Holds four public fields, each tagged with a FieldIndex number from 1 to 4. toString prints them
 * under the labels a to d rather than their field names, and quotes name and count.
 */
package com.idlefish.flutterboost.net;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class TestEventDataRequest {
    @FieldIndex(1)
    public String name;

    @FieldIndex(2)
    public int count;

    @FieldIndex(3)
    public int level;

    @FieldIndex(4)
    public ArrayList<Integer> values;

    @Override
    public String toString() {
        return "TestEventDataRequest{" +
                "a='" + name + '\'' +
                ", b='" + count + '\'' +
                ", c=" + level +
                ", d=" + values +
                '}';
    }
}
