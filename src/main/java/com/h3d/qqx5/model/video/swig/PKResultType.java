/*
 * PK outcomes whose codes come from the counter in order, PKRT_Invalid 0 through
 * PKRT_PerfectVictory 5.
 */
package com.h3d.qqx5.model.video.swig;

// PK结果
public enum PKResultType
{
	PKRT_Invalid,
	PKRT_Defeat,		// 失败
	PKRT_Failure,
	PKRT_Draw,			// 平局
	PKRT_Victory,		// 胜利
	PKRT_PerfectVictory;// 完胜

	private final int swigValue;

	PKResultType() {
		swigValue = SwigNext.next++;
	}

	public final int swigValue() {
		return swigValue;
	}

	private static class SwigNext {
		private static int next = 0;
	}
}
