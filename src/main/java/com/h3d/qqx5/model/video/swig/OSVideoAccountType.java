/*
 * Video account kinds with explicit int codes, OS_VAT_Error at -1 and the rest 0 to 4; only the
 * enum-to-code direction is given.
 */
package com.h3d.qqx5.model.video.swig;

public enum OSVideoAccountType
{
	OS_VAT_Error(-1),
	OS_VAT_Admin(0),			//管理员
	OS_VAT_VideoAnchor(1),		//视频主播
	OS_VAT_AudioAnchor(2),		//语音主播
	OS_VAT_PlayerAnchor(3),			//陪玩主播
	OS_VAT_MultiVoiceAnchor(4)	;		//多人语音主播

	private final int swigValue;

	OSVideoAccountType(int swigValue) {
		this.swigValue = swigValue;
	}

	public final int swigValue() {
		return swigValue;
	}
}
