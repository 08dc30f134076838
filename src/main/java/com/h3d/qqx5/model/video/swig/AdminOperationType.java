/*
 * Admin operation codes in which each constant's swigValue comes from a shared counter, giving 0
 * and 1 in declaration order. swigToEnum maps an integer code back to its constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum AdminOperationType {
	ATO_NONE, AOT_KICK;

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * Tries the code as an array index first, which hits when codes equal positions, then falls
	 * back to a linear scan; a code no constant carries, such as 2, throws
	 * IllegalArgumentException.
	 */
	public static AdminOperationType swigToEnum(int swigValue) {
		AdminOperationType[] swigValues = AdminOperationType.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (AdminOperationType swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + AdminOperationType.class + " with value " + swigValue);
	}

	private AdminOperationType() {
		this.swigValue = SwigNext.next++;
	}

	private AdminOperationType(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue + 1;
	}

	private AdminOperationType(AdminOperationType swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue + 1;
	}

	private static class SwigNext {
		private static int next = 0;
	}

	private final int swigValue;
}
