/*
 * Lists the voice-room lottery kinds, each tied to a fixed integer from 0 to 2 that swigValue()
 * returns.
 */
package com.h3d.qqx5.model.video.swig;

/**
 * 语音房抽奖类型
 *
 */
public enum VoiceRoomLotteryType {
    VRLT_Normal(0),
    VRLT_Suprise(1),
    VRLT_RECHANGE(2);

    public final int swigValue() {
        return swigValue;
    }

    private final int swigValue;

    VoiceRoomLotteryType(int value) {
        swigValue = value;
    }
}
