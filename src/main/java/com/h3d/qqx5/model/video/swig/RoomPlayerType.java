/*
 * Roles a player holds in a room, as int codes with swigToEnum for the reverse direction.
 */
package com.h3d.qqx5.model.video.swig;

public enum RoomPlayerType
{
	RPT_anchor,
	RPT_admin,
	RPT_audience,
	RPT_GUEST,
	RPT_ROBOT,
	PRT_MobileAdmin;

	private final int swigValue;

	RoomPlayerType() {
		// All six constants use this constructor, so RPT_anchor is 0 and PRT_MobileAdmin is 5.
		swigValue = SwigNext.next++;
	}

	RoomPlayerType(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	RoomPlayerType(RoomPlayerType swigEnum) {
		swigValue = swigEnum.swigValue;
		SwigNext.next = swigValue+1;
	}

	public final int swigValue() {
		return swigValue;
	}

	public static RoomPlayerType swigToEnum(int swigValue) {
		RoomPlayerType[] swigValues = RoomPlayerType.class.getEnumConstants();
		// Codes equal ordinals here, so 0 to 5 resolve by direct index; anything else is scanned
		// for and then rejected.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (RoomPlayerType swigEnum: swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + RoomPlayerType.class + " with value " + swigValue);
	}

	private static class SwigNext {
		private static int next = 0;
	}
}
