/*
 * Lists the results of setting invisibility in a video room. swigValue returns the codes 0 to 4,
 * which equal declaration order.
 */
package com.h3d.qqx5.model.person_center.event;

/**
 * 设置隐身错误码
 */
public enum VideoRoomSetInvisibleErr {
    VRSI_OK(0),
    VRSI_SERVER_BUSY(1),
    VRSI_PLAYER_NOT_FOUND(2),
    VRSI_INVISIBLE_ALREADY(3),
    VRSI_NO_PERMISSION(4),
    ;

    private final int swigValue;

    VideoRoomSetInvisibleErr(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
