/*
 * Error code enum whose single constant VPKEC_Success gets swigValue 0 from the counter; the int
 * and constant-taking constructors set explicit values and restart counting after them.
 */
package com.h3d.qqx5.model.video.event.enu;

public enum VideoPK2019ErrorCode 
{
	VPKEC_Success;

	public final int swigValue()
	{
		return swigValue;
	}

	private final int swigValue;

	private VideoPK2019ErrorCode()
	{
		swigValue = SwigCounter.nextValue++;
	}

	private VideoPK2019ErrorCode(int swigValue)
	{
		this.swigValue = swigValue;
		SwigCounter.nextValue = swigValue + 1;
	}

	private VideoPK2019ErrorCode(VideoPK2019ErrorCode swigEnum)
	{
		swigValue = swigEnum.swigValue;
		SwigCounter.nextValue = swigValue + 1;
	}
	
	private static class SwigCounter
	{
		private static int nextValue = 0;
	}
}
