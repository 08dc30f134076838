/*
 * Room states with int codes: VRS_Closed is pinned to 0, then VRS_Wait 1, VRS_Playing 2 and
 * VRS_LOCKED 3 via the counter; swigToEnum maps back.
 */
package com.h3d.qqx5.model.video.swig;

public enum RoomStatus
{
	VRS_Closed(0),
	VRS_Wait,
	VRS_Playing,
    VRS_LOCKED;

	private final int swigValue;

	RoomStatus() {
		swigValue = SwigNext.next++;
	}

	RoomStatus(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	RoomStatus(RoomStatus swigEnum) {
		swigValue = swigEnum.swigValue;
		SwigNext.next = swigValue+1;
	}

	public final int swigValue() {
		return swigValue;
	}

	public static RoomStatus swigToEnum(int swigValue) {
		RoomStatus[] swigValues = RoomStatus.class.getEnumConstants();
		// Direct index lookup covers 0 to 3; a code such as 4 falls through the scan to the
		// exception.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (RoomStatus swigEnum: swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + RoomStatus.class + " with value " + swigValue);
	}

	private static class SwigNext {
		private static int next = 0;
	}
}
