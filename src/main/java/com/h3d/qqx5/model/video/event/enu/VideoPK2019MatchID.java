/*
 * Match stages, each given a swigValue from a shared counter in declaration order, so
 * VPKMID_Invalid is 0 and VPKMID_FinalMatch is 4.
 */
package com.h3d.qqx5.model.video.event.enu;

public enum VideoPK2019MatchID
{
	VPKMID_Invalid , 
	VPKMID_AuditionMatch ,			//海选
	VPKMID_PKMatch ,				//PK赛
	VPKMID_LiveMatch ,				//直播赛
	VPKMID_FinalMatch ;				//决赛
	
	public final int swigValue()
	{
		return swigValue;
	}

	private final int swigValue;

	private VideoPK2019MatchID()
	{
		swigValue = SwigCounter.nextValue++;
	}

	/**
	 * Sets an explicit value, and later constants count on from it.
	 */
	private VideoPK2019MatchID(int swigValue)
	{
		this.swigValue = swigValue;
		SwigCounter.nextValue = swigValue + 1;
	}

	private VideoPK2019MatchID(VideoPK2019MatchID swigEnum)
	{
		swigValue = swigEnum.swigValue;
		SwigCounter.nextValue = swigValue + 1;
	}
	
	private static class SwigCounter
	{
		private static int nextValue = 0;
	}
}
