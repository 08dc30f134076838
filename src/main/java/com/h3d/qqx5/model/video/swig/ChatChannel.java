/*
 * Video chat channels and their integer codes. VIDEOCHNL_Public is set to 0 and the rest count up
 * to CHNL_VIDEOROOM_BARRGE at 6.
 */
package com.h3d.qqx5.model.video.swig;

public enum ChatChannel {
	VIDEOCHNL_Public(0), VIDEOCHNL_Private, VIDEOCHNL_Whistle, VIDEOCHNL_System, VIDEOCHNL_Guild, VIDEOCHNL_SUPERSTARHORN, CHNL_VIDEOROOM_BARRGE;

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * Because codes equal positions, a valid code such as 3 resolves straight to VIDEOCHNL_System
	 * at index 3 without scanning, while 7 or -1 ends in IllegalArgumentException.
	 */
	public static ChatChannel swigToEnum(int swigValue) {
		ChatChannel[] swigValues = ChatChannel.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (ChatChannel swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + ChatChannel.class + " with value " + swigValue);
	}

	private ChatChannel() {
		this.swigValue = SwigNext.next++;
	}

	private ChatChannel(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue + 1;
	}

	private ChatChannel(ChatChannel swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue + 1;
	}

	private static class SwigNext {
		private static int next = 0;
	}

	private final int swigValue;
}
