/*
 * Client device kinds with integer codes. CDT_INVALID is -1, which restarts the counter so CDT_PC
 * is 0 and CDT_PocketAndroid is 10.
 */
package com.h3d.qqx5.model.video.swig;

public enum ClientDeviceType {
	CDT_INVALID(-1), CDT_PC, CDT_Android, CDT_WEB, CDT_SDK,
	CDT_QGAME, CDT_IFRAME, CDT_X52, CDT_IOS, CDT_CLOUD,
	CDT_PocketIOS, CDT_PocketAndroid;

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * Codes lag positions by one, so the index check always misses and the scan does the work.
	 * swigToEnum(7) looks at slot 7 (CDT_X52, code 6), then scans on to CDT_IOS.
	 */
	public static ClientDeviceType swigToEnum(int swigValue) {
		ClientDeviceType[] swigValues = ClientDeviceType.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (ClientDeviceType swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + ClientDeviceType.class + " with value " + swigValue);
	}

	private ClientDeviceType() {
		this.swigValue = SwigNext.next++;
	}

	private ClientDeviceType(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue + 1;
	}

	private ClientDeviceType(ClientDeviceType swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue + 1;
	}

	private static class SwigNext {
		private static int next = 0;
	}

	private final int swigValue;
}
