/*
 * Results of dropping an anchor task, with codes 0 to 2 in declaration order and swigToEnum for
 * the reverse mapping.
 */
package com.h3d.qqx5.model.video.swig;

public enum DropAnchorTaskRes {
	DATR_SUCESS, DATR_FAIL, DATR_ERROR;

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * Codes 0 to 2 resolve directly by index, while -1 or 3 fail both the index test and the scan,
	 * ending in IllegalArgumentException.
	 */
	public static DropAnchorTaskRes swigToEnum(int swigValue) {
		DropAnchorTaskRes[] swigValues = DropAnchorTaskRes.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (DropAnchorTaskRes swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + DropAnchorTaskRes.class + " with value " + swigValue);
	}

	/**
	 * Reads and then increments the shared counter, so DATR_ERROR gets 2.
	 */
	private DropAnchorTaskRes() {
		this.swigValue = SwigNext.next++;
	}

	private DropAnchorTaskRes(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue + 1;
	}

	private DropAnchorTaskRes(DropAnchorTaskRes swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue + 1;
	}

	private static class SwigNext {
		private static int next = 0;
	}

	private final int swigValue;
}
