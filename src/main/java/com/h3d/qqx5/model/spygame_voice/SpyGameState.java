/*
 * Spy-game round phases. SGS_Invalid is fixed at -1 and resets the counter to 0, so the phases
 * that follow run from SGS_PreSpeake = 0 to SGS_ShowResult = 4 in declared order.
 */
package com.h3d.qqx5.model.spygame_voice;

/**
 * 游戏状态
 */
public enum SpyGameState
{
	SGS_Invalid(-1),
	SGS_PreSpeake,		// 发言前准备
	SGS_Speake,			// 发言中
	SGS_Tickets,		// 投票中
	SGS_ShowTickets,	// 票数统计中
	SGS_ShowResult,		// 公布发言结果
	/**
	 * Reordering the constants above renumbers every phase after SGS_Invalid, which changes the
	 * codes exchanged with other code.
	 */
	;
	
    public final int swigValue() {
        return swigValue;
    }

    private final int swigValue;

    SpyGameState() {
        swigValue = SwigValueCounter.nextSwigValue++;
    }

    SpyGameState(int swigValue) {
        this.swigValue = swigValue;
        SwigValueCounter.nextSwigValue = swigValue+1;
    }

    SpyGameState(SpyGameState swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigValueCounter.nextSwigValue = this.swigValue+1;
    }

    private static class SwigValueCounter {
        private static int nextSwigValue = 0;
    }

}
