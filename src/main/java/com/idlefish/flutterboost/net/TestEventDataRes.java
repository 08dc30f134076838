/*
 * Holds three public fields tagged with FieldIndex numbers 1 to 3. toString prints them under the
 * labels a, b and c, and quotes only message.
 */
package com.idlefish.flutterboost.net;

import com.h3d.x51app.framework.network.FieldIndex;

import java.util.ArrayList;

public class TestEventDataRes {
    @FieldIndex(1)
    public int code;

    @FieldIndex(2)
    public String message;

    @FieldIndex(3)
    public ArrayList<String> messages;

    @Override
    public String toString() {
        return "TestEventDataRes{" +
                "a=" + code +
                ", b='" + message + '\'' +
                ", c=" + messages +
                '}';
    }
}
