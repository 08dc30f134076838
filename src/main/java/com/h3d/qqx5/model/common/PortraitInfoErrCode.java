/*
 * Maps an avatar-load result code to its constant, with values 0 to 4 matching ordinals.
 */
package com.h3d.qqx5.model.common;

import com.h3d.x51gameapp.utils.LogUtils;

/**
 * @name 	: PortraitInfoErrCode
 * @Description :获取用户头像的错误码
 * 
 */
public enum PortraitInfoErrCode {

	LoadSuccess(0), 
	SnsextBusy(1), 
	LoadFail(2), 
	LoadNoData(3),
	DBFail(4);

	public int value;

	private PortraitInfoErrCode (int value) {
		this.value = value;
	}

	/**
	 * Codes outside 0 to 4 are logged and reported as LoadFail, which looks the same as a real 2.
	 */
	public static PortraitInfoErrCode intToPortraitInfoErrCode(int i) {
		PortraitInfoErrCode[] errorCodes = PortraitInfoErrCode.class.getEnumConstants();
		if (i < errorCodes.length && i >= 0 && errorCodes[i].value == i) {
			return errorCodes[i];
		}
		for (PortraitInfoErrCode errCode : errorCodes) {
			if (errCode.value == i) {
				return errCode;
			}
		}
		LogUtils.e("PortraitInfoErrCode", "No enum " + PortraitInfoErrCode.class + " with value "+ i);
		return LoadFail;
	}
}
