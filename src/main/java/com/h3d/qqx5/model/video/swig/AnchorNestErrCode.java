/*
 * Error codes for an anchor nest reward action. ANT_Unknown is pinned to 0 and each later constant
 * takes the next number, so ANT_Success is 1 and ANT_AlreadyDone is 5.
 */
package com.h3d.qqx5.model.video.swig;

public enum AnchorNestErrCode{
	ANT_Unknown(0),
    ANT_Success,			//响应成功
    ANT_PlayerErr,			//玩家不存在
    ANT_NotNestRoom,		//非巢巢房
    ANT_NoLimits,			//没有主播权限
    ANT_AlreadyDone,		//该用户已经获取奖励
    ;

	
	public final int swigValue() {
		return swigValue;
	}

	public static AnchorNestErrCode swigToEnum(int swigValue) {
		AnchorNestErrCode[] swigValues = AnchorNestErrCode.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (AnchorNestErrCode swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + AnchorNestErrCode.class + " with value " + swigValue);
	}

	/**
	 * Used by every constant after ANT_Unknown; the shared counter, left at 1 by the explicit
	 * constructor, is read and then incremented.
	 */
	private AnchorNestErrCode() {
		this.swigValue = SwigNext.next++;
	}

	private AnchorNestErrCode(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	private AnchorNestErrCode(AnchorNestErrCode swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private static class SwigNext {
		private static int next=0;
	}
	private final int swigValue;

}
