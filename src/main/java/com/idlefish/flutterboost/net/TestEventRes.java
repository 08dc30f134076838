/*
 * Holds five FieldIndex-tagged fields, including one nested TestEventDataRes and a list of them.
 * toString labels title as a, flags as int_list and symbol as test, and embeds the nested objects'
 * own toString output.
 */
package com.idlefish.flutterboost.net;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class TestEventRes {
    @FieldIndex(1)
    public String title;

    @FieldIndex(2)
    public ArrayList<Boolean> flags;

    @FieldIndex(3)
    public TestEventDataRes data;

    @FieldIndex(4)
    public ArrayList<TestEventDataRes> dataList;

    @FieldIndex(5)
    public char symbol;

    @Override
    public String toString() {
        return "TestEventRes{" +
                "a='" + title + '\'' +
                ", int_list=" + flags +
                ", data=" + data +
                ", data_list=" + dataList +
                ", test=" + symbol +
                '}';
    }
}
