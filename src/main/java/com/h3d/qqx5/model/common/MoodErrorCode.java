/*
 * Maps a mood-post result code to its constant. Values equal ordinals 0 to 8, so a valid code is
 * found by direct index.
 */
package com.h3d.qqx5.model.common;

import com.h3d.x51gameapp.utils.LogUtils;

/**
 * 说说的错误码
 */
public enum MoodErrorCode {
	MOODOP_RIGHT(0), //成功
	MOODOP_BUSY(1), //发送太频繁
	MOODOP_CHARTOOLENGTH(2), //内容太长
	MOODOP_CHECKFAIL(3), //内容中含有敏感字
	MOODOP_ALREADY_OP(4), //已经赞过
	MOODOP_FAIL(5), //失败
	MOODOP_NOT_RELATION(6), //没有赞
	MOODOP_NOT_CONTEXT(7),
	MOODOP_SPEED_LIMIT(8); //速度限制
	//其它错误码   //失败
	
	public int value;
	
	private MoodErrorCode (int value) {
		this.value = value;
	}
	
	/**
	 * Any other code, such as 9 or -3, misses both the index and the scan. It is logged and
	 * returned as MOODOP_FAIL, the same as a real 5.
	 */
	public static MoodErrorCode intToMoodErrorCode (int i) {
		MoodErrorCode[] errorCodes = MoodErrorCode.class.getEnumConstants();
		if (i < errorCodes.length && i >= 0 && errorCodes[i].value==i) {
			return errorCodes[i];
		}
		for (MoodErrorCode errCode : errorCodes) {
			if (errCode.value == i) {
				return errCode;
			}
		}
		LogUtils.e("MoodErrorCode", "No enum " + MoodErrorCode.class + " with value " + i);
		return MOODOP_FAIL;
	}
}
