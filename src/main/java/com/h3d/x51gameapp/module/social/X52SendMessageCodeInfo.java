/*
 * Maps each numeric chat send result to an internal message and the text shown to the user. Codes
 * run from 22506 to 22520, with 0 for success. Several user texts embed the code itself, e.g.
 * 22512 shows the failure text followed by 22512, and 22510 and 22511 share the same user text.
 */
package com.h3d.x51gameapp.module.social;

/**
 * 发送消息的返回码
 */
public enum X52SendMessageCodeInfo {
	X52_SUCCESS(0, "成功","信息发送成功"),
	
	X52_CHAT_SPEED_LIMIT(22506, "聊天消息限速", "发送太快了，休息一下"),
	X52_CHAT_MESSAGE_TO_LONG(22507, "聊天消息太长", "消息太长了"),
	/**
	 * The user text is the description, a colon and the code joined, so it ends in :22508.
	 */
	X52_CHAT_NO_IS_FRIEND(22508, "聊天消息 目标玩家离线才有此错误不是好友和伴侣/情侣", "非好友，无法发送离线消息" + ":" + 22508),
	X52_CHAT_FORBIDDEN_SPEECH(22509, "聊天禁言", "您的游戏角色已被禁言"),
	X52_CHAT_CHAT_SPECIAL_CHARACTER(22510, "聊天特殊字符", "输入文本不可用，请换一个试试吧"),
	X52_CHAT_DIRTY_WORDS(22511, "聊天脏字", "输入文本不可用，请换一个试试吧"),
	X52_CHAT_MESSAGE_SIZE_ZERO(22512, "聊天消息大小0", "信息发送失败,错误码:" + 22512),
	X52_CHAT_MESSAGE_TRANSFORM_ERROR(22513, "聊天消息转化错误", "信息发送失败,错误码:" + 22513),
	X52_CHAT_MESSAGE_TARGET_PLAYER_NAME_ERROR(22514, "聊天消息查找目标玩家名字错误", "信息发送失败,错误码:" + 22514),
	X52_CHAT_CHECK_CREDIT_SCORE_ERROR(22515, "聊天检查信用分失败", "游戏账号腾讯游戏信用分过低，无法使用该功能"),
	X52_ROLE_INFO_EXCEEDING_QUANTITY(22516, "拉取角色信息超出数量最大", "信息发送失败,错误码:" + 22516),
	X52_CHAT_UNIVERSAL_ERROR(22517, "聊天通用错误", "信息发送失败,错误码:" + 22517),
	X52_THE_OTHER_PARTY_IS_ON_MY_BLACKLIST(22518, "聊天消息 对方在我的黑名单", "对方在我的黑名单"),
	X52_CHAT_I_AM_ON_THE_OTHER_BLACKLIST(22519, "聊天消息 我在对方的黑名单", "我在对方的黑名单"),
	X52_TARGET_PLAYER_REFUSES_PRIVATE_CHAT(22520, "聊天消息 目标玩家拒绝私聊", "目标玩家拒绝私聊")
	;
	
	/**
	 * 返回码
	 */
	private int code;

	/**
	 * 错误信息
	 */
	private String message;
	
	/**
	 * 客户端描述
	 */
	private String customerDes;

	X52SendMessageCodeInfo(int code, String message, String customerDes) {
		this.code = code;
		this.message = message;
		this.customerDes = customerDes;
	}

	/**
	 * Returns the numeric result code, not the enum ordinal.
	 */
	public int getValue() {
		return code;
	}
	
	public String getMessage() {
		return message;
	}
	
	public String getCustomerDes() {
		return customerDes;
	}

}
