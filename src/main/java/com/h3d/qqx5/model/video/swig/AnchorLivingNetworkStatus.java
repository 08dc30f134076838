/*
 * Anchor live-stream network status with fixed codes 1 to 3, and swigToEnum converts an integer
 * code back to its constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum AnchorLivingNetworkStatus {
	ALNS_1(1),
	ALNS_2(2),
	ALNS_3(3),
	;

	
	public final int swigValue() {
		return swigValue;
	}

	/**
	 * Codes here sit one above positions, so the index shortcut never matches. swigToEnum(1)
	 * checks slot 1 (ALNS_2, code 2), misses, and the scan returns ALNS_1. 3 is past the array and
	 * also goes to the scan.
	 */
	public static AnchorLivingNetworkStatus swigToEnum(int swigValue) {
		AnchorLivingNetworkStatus[] swigValues = AnchorLivingNetworkStatus.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (AnchorLivingNetworkStatus swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + AnchorLivingNetworkStatus.class + " with value " + swigValue);
	}

	private AnchorLivingNetworkStatus() {
		this.swigValue = SwigNext.next++;
	}

	/**
	 * Pins the code and moves the shared counter past it, which matters only if an implicit
	 * constant is added after these.
	 */
	private AnchorLivingNetworkStatus(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	private AnchorLivingNetworkStatus(AnchorLivingNetworkStatus swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private static class SwigNext {
		private static int next=0;
	}
	private final int swigValue;

}
