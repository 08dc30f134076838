/*
 * Result codes for opening a surprise box, with OSBEC_Succ at 0 and failures after it; swigToEnum
 * converts a received int back into a constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum OpenSurpriseBoxErrorCode
{
	OSBEC_Succ,
	OSBEC_System,
	OSBEC_Unknown,
	OSBEC_NoActiveBox,
	OSBEC_ServerBusy,
	OSBEC_NoReward,
	OSBEC_Timeout,
	OSBEC_NotInVideoRoom,
	OSBEC_NotLiving,
	OSBEC_NoActivity,
	OSBEC_NoRoomServer,
	OSBEC_AnchorCantOpen;

	private final int swigValue;

	OpenSurpriseBoxErrorCode() {
		// Each of the twelve constants uses this constructor, so codes run 0 to 11 in declaration
		// order.
		swigValue = SwigNext.next++;
	}

	OpenSurpriseBoxErrorCode(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	OpenSurpriseBoxErrorCode(OpenSurpriseBoxErrorCode swigEnum) {
		swigValue = swigEnum.swigValue;
		SwigNext.next = swigValue+1;
	}

	public final int swigValue() {
		return swigValue;
	}

	private static class SwigNext {
		private static int next = 0;
	}

	public static OpenSurpriseBoxErrorCode swigToEnum(int swigValue) {
		OpenSurpriseBoxErrorCode[] swigValues = OpenSurpriseBoxErrorCode.class.getEnumConstants();
		// Direct index hit for 0 to 11, e.g. 3 gives OSBEC_NoActiveBox; the loop below matters
		// only if codes stop matching ordinals.
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (OpenSurpriseBoxErrorCode swigEnum: swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		// Any code with no constant, like 12, ends here.
		throw new IllegalArgumentException("No enum " + OpenSurpriseBoxErrorCode.class + " with value " + swigValue);
	}
}
