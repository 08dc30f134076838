package com.h3d.qqx5.model.video.event.enu;

public enum GetHallOfFameType
{
	GHOFT_Invalid, 
	GHOFT_Anchor,			//主播列表
	GHOFT_Room,				//房间列表
	GHOFT_Player;			//辣子称号

	/**
	 * The counter starts at 0, so GHOFT_Invalid gets 0 and GHOFT_Player gets 3.
	 */
	private final int swigValue = SwigCounter.nextValue++;

	public final int swigValue()
	{
		return swigValue;
	}

	// Hands out consecutive values in declaration order
	private static class SwigCounter
	{
		private static int nextValue;
	}
}
