/*
 * Live-room lifecycle states, numbered 0 to 5 by the shared counter from VRS_NONE to VRS_CLOSED in
 * declared order. swigToEnum maps a code back to its constant and throws for codes no constant
 * carries.
 */
package com.h3d.qqx5.model.video;

/**
 * 房间状态
 * @class: VideoRoomState
 */
public enum VideoRoomState {
    VRS_NONE,
    VRS_LOADING, // 资源加载中
    VRS_OPEN,    // 开始直播, 在这个状态可以请求播放
    VRS_LIVE,   // 可以请求播放
    VRS_CLOSING, // 通知关闭端流, 在这个状态后, 不能再说播放
    VRS_CLOSED, // 端流已经关闭
    ;

    public final int swigValue() {
        return swigValue;
    }

    public static VideoRoomState swigToEnum(int swigValue) {
        VideoRoomState[] swigValues = VideoRoomState.class.getEnumConstants();
        // Every code here equals its ordinal, so the direct slot check succeeds for 0 to 5. The
        // linear scan runs only for out-of-range codes, which then fail.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (VideoRoomState swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // For example, swigToEnum(6) fails the bounds check, matches nothing in the scan and
        // throws here.
        throw new IllegalArgumentException("No enum " + VideoRoomState.class + " with value " + swigValue);
    }

    private VideoRoomState() {
        this.swigValue = SwigValueCounter.nextSwigValue++;
    }

    private VideoRoomState(int swigValue) {
        this.swigValue = swigValue;
        SwigValueCounter.nextSwigValue = swigValue+1;
    }

    private VideoRoomState(VideoRoomState swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigValueCounter.nextSwigValue = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigValueCounter {
        private static int nextSwigValue = 0;
    }
}
