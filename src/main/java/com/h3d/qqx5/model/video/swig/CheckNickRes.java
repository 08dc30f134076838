/*
 * Results of a nickname check, numbered 0 to 10 in declaration order, with swigToEnum turning an
 * integer result code back into a constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum CheckNickRes {
	CNR_OK,
	CNR_NullNickname,
	CNR_InvalidNickname,//昵称非法(有非法字符)
	CNR_RepeatNickname,//重复昵称
	CNR_NotPureVideoRole,//不是VideoRole
	CNR_NoRole,
	CNR_PlayerNameNotSet,//玩家名称没有设置过
	CNR_NickContainNull,
	CNR_NickDirty,
	MNR_UicForbid,
	CNR_UNKNOWN;

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * Codes 0 to 10 resolve by index. An out-of-range code such as 11 fails the index test and the
	 * scan and throws IllegalArgumentException rather than yielding CNR_UNKNOWN.
	 */
	public static CheckNickRes swigToEnum(int swigValue) {
		CheckNickRes[] swigValues = CheckNickRes.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (CheckNickRes swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + CheckNickRes.class + " with value " + swigValue);
	}

	private CheckNickRes() {
		this.swigValue = SwigNext.next++;
	}

	private CheckNickRes(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue + 1;
	}

	private CheckNickRes(CheckNickRes swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue + 1;
	}

	private static class SwigNext {
		private static int next = 0;
	}

	private final int swigValue;
}
