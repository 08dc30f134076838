/*
 * Seat positions in the voice spy game. VRGS_Invalid is -1 and restarts the counter at 0, so the
 * anchor seat is 0, the six numbered seats are 1 to 6 and VRGS_Guest is 7.
 */
package com.h3d.qqx5.model.spygame_voice;

/**
 * 麦序
 */
public enum VoiceSpyGameSeat
{
	VRGS_Invalid(-1),
	VRGS_Anchor,	// 主播
	VRGS_First,		// 第一位
	VRGS_Second,
	VRGS_Third,		
	VRGS_Fourth,	
	VRGS_Fifth,	
	VRGS_Sixth, 	// 第6位
	VRGS_Guest, 	// 普通观众和社长
	;
	
    public final int swigValue() {
        return swigValue;
    }

    private final int swigValue;

    VoiceSpyGameSeat() {
        swigValue = SwigValueCounter.nextSwigValue++;
    }

    VoiceSpyGameSeat(int swigValue) {
        this.swigValue = swigValue;
        SwigValueCounter.nextSwigValue = swigValue+1;
    }

    /**
     * Copies another constant's code and continues counting from it, so a following no-argument
     * constant gets the next number.
     */
    VoiceSpyGameSeat(VoiceSpyGameSeat swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigValueCounter.nextSwigValue = this.swigValue+1;
    }

    private static class SwigValueCounter {
        private static int nextSwigValue = 0;
    }
}
