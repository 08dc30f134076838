/*
 * Lists voice-room reward exchange results, each with a fixed int code read through swigValue();
 * the codes run 0, 1, 2, 4, 5, so 3 has no constant.
 */
package com.h3d.qqx5.bean.video;

public enum VoiceRoomExchangeRewardError {
	VRERE_Succ(0),
	VRERE_Point_Not_Enough(1),
	VRERE_Config_Refresh(2),
	VRLEC_Shwing(4),
	VRLEC_Activity_End(5)
	;
	
	private final int swigValue;
	
	private VoiceRoomExchangeRewardError(int swigValue) {
        this.swigValue = swigValue;
    }
	
	public final int swigValue() {
        return swigValue;
    }
}
