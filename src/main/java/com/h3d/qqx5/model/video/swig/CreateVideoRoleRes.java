/*
 * Results of creating a video role, with codes 0 to 5 in declaration order. swigValue exports a
 * code and swigToEnum maps one back.
 */
package com.h3d.qqx5.model.video.swig;

public enum CreateVideoRoleRes {
	CVRR_Success,
	CVRR_NullNickname,
	CVRR_InvalidNickname,
	CVRR_RepeatNickname,
	CVRR_ExistedRole,
	CVRR_UNKNOWN;

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * With codes matching positions, swigToEnum(4) returns CVRR_ExistedRole straight from index 4,
	 * while an unmapped code like 6 throws instead of giving CVRR_UNKNOWN.
	 */
	public static CreateVideoRoleRes swigToEnum(int swigValue) {
		CreateVideoRoleRes[] swigValues = CreateVideoRoleRes.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (CreateVideoRoleRes swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + CreateVideoRoleRes.class + " with value " + swigValue);
	}

	private CreateVideoRoleRes() {
		this.swigValue = SwigNext.next++;
	}

	private CreateVideoRoleRes(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue + 1;
	}

	private CreateVideoRoleRes(CreateVideoRoleRes swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue + 1;
	}

	private static class SwigNext {
		private static int next = 0;
	}

	private final int swigValue;
}
