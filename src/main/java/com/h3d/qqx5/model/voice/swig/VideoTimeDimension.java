/*
 * Time spans from day through total, plus an unknown marker, each given an explicit code from 0 to
 * 4 that matches declaration order.
 */
package com.h3d.qqx5.model.voice.swig;

public enum VideoTimeDimension {
    VTT_Day(0),
    VTT_Week(1),
    VTT_Month(2),
    VTT_Total(3),
    VTT_Unkown(4);

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

               VideoTimeDimension(int swigValue) {
        this.swigValue = swigValue;
    }

}
