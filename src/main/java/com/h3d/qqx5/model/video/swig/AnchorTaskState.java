/*
 * Anchor task states with codes 0 to 3 in declaration order. swigValue exports the code and
 * swigToEnum converts an integer back.
 */
package com.h3d.qqx5.model.video.swig;

public enum AnchorTaskState {
	ATS_INVALID, ATS_NOT_TAKEN, ATS_TAKEN, ATS_TAKE_ERROR;

	public final int swigValue() {
		return swigValue;
	}

	public static AnchorTaskState swigToEnum(int swigValue) {
		AnchorTaskState[] swigValues = AnchorTaskState.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (AnchorTaskState swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + AnchorTaskState.class + " with value " + swigValue);
	}

	/**
	 * Each constant takes the shared counter and then bumps it, so ATS_TAKE_ERROR ends at 3, and
	 * inserting a constant renumbers everything after it.
	 */
	private AnchorTaskState() {
		this.swigValue = SwigNext.next++;
	}

	private AnchorTaskState(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue + 1;
	}

	private AnchorTaskState(AnchorTaskState swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue + 1;
	}

	private static class SwigNext {
		private static int next = 0;
	}

	private final int swigValue;
}
