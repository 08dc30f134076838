/*
 * Error codes for the voice-room spy game, each given explicitly as 0 to 5. The only constructor
 * takes a code, so every new constant must state its own value.
 */
package com.h3d.qqx5.model.spygame_voice;

/**
 * 游戏错误码
 */
public enum VoiceSpyGameErrorCode
{
	VMPKEC_Success(0),
	VMPKEC_NotVoiceRoom(1),
	VMPKEC_InAppointment(2), // 预约中
	VMPKEC_NotLiveAnchor(3),
	VMPKEC_InMeleePk(4),	// 乱斗中
	VMPKEC_InSpyGame(5),	// 卧底游戏中
	;
	
	
    public final int swigValue() {
        return swigValue;
    }

    private final int swigValue;

    private VoiceSpyGameErrorCode(int swigValue) {
        this.swigValue = swigValue;
    }
}
