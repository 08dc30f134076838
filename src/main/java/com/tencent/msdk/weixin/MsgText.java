/*
 * A text message with type "text" and key "type_info", checked only by the base class.
 */
package com.tencent.msdk.weixin;

public class MsgText extends MsgBase {

	public static final String MSG_TYPE = "text";

	public MsgText() {
		super(MSG_TYPE);

	}

	@Override
	public String toString() {

		// This returns an empty string, not the JSON text JSONObject would give.
		return "";
	}

	@Override
	public String checkParam() {
		String errorMsg = super.checkParam();

		return errorMsg;
	}

	public final String MSG_KEY = "type_info";

	@Override
	public String getMsgKey() {
		return MSG_KEY;
	}
}
