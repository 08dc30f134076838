/*
 * Base for message types that are also JSON objects and carry a type string.
 */
package com.tencent.msdk.weixin;

import com.tencent.msdk.tools.CommonUtil;

import org.json.JSONObject;

public abstract class MsgBase extends JSONObject {

	public String mMsgType;

	public abstract String getMsgKey();

	public MsgBase(String msgType) {
		super();
		mMsgType = msgType;
	}

	/**
	 * 在发送前的校验
	 * 
	 * @return 为""就代表成功。 否则 为错误信息
	 */
	public String checkParam() {
		String errorMsg = "";

		if (CommonUtil.ckIsEmpty(mMsgType)) {
			errorMsg += "mMsgType cann't be Empty;  ";
		}

		// trim drops the trailing spaces, so a valid message gives an empty string.
		return errorMsg.trim();
	}

	public String getMsgType() {
		return mMsgType;
	}
}
