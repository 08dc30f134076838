/*
 * Kinds of player title display, each with an explicit code 0 to 4 read through swigValue.
 */
package com.h3d.qqx5.model.video.swig;

public enum PlayerTitleTypeEnum {
    PTTE_Normal(0),
    PTTE_Card(1),
    PTTE_Chat(2),
    PTTE_Pic(3),
    PTTE_TailLight(4);

    private final int swigValue;

    PlayerTitleTypeEnum(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
