/*
 * Where a player's basic card info comes from (center, pay, VIP), stored as int codes with a
 * reverse lookup through swigToEnum.
 */
package com.h3d.qqx5.model.video.swig;

public enum PlayerBasicCardInfoSource
{
	PBCIS_Center, //中心

	PBCIS_Pay,	//付费

	PBCIS_Vip; //VIP

	private final int swigValue;

	PlayerBasicCardInfoSource() {
		// Codes follow ordinals: PBCIS_Center 0, PBCIS_Pay 1, PBCIS_Vip 2.
		swigValue = SwigNext.next++;
	}

	PlayerBasicCardInfoSource(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	PlayerBasicCardInfoSource(PlayerBasicCardInfoSource swigEnum) {
		swigValue = swigEnum.swigValue;
		SwigNext.next = swigValue+1;
	}

	public final int swigValue() {
		return swigValue;
	}

	public static PlayerBasicCardInfoSource swigToEnum(int swigValue) {
		PlayerBasicCardInfoSource[] swigValues = PlayerBasicCardInfoSource.class.getEnumConstants();
		// Index lookup succeeds for 0 to 2; other values go through the scan and end in
		// IllegalArgumentException.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (PlayerBasicCardInfoSource swigEnum: swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + PlayerBasicCardInfoSource.class + " with value " + swigValue);
	}

	private static class SwigNext {
		private static int next = 0;
	}
}
