/*
 * Same layout as the other send-result enum, for another set of codes: 23001 to 23005 and 23011 to
 * 23014 for messages sent from the app into the game, and 13012 to 13016 for general service
 * failures. The constant names repeat those of the other enum, so each result's meaning comes from
 * its code and message strings, not from its name.
 */
package com.h3d.x51gameapp.module.social;

/**
 * 发送消息的返回码
 */
public enum X5MobileSendMessageCodeInfo {
	X52_SUCCESS(0, "成功","信息发送成功"),
	
	X52_CHAT_SPEED_LIMIT(23001, "角色不存在", "信息发送失败,错误码:" + 23001),
	X52_CHAT_MESSAGE_TO_LONG(23002, "RMI 调用失败", "信息发送失败,错误码:" + 23002),
	X52_CHAT_NO_IS_FRIEND(23003, "获取玩家缓存数据失败", "信息发送失败,错误码:" + 23003),
	X52_CHAT_FORBIDDEN_SPEECH(23004, "获取玩家DB数据失败", "信息发送失败,错误码:" + 23004),
	X52_CHAT_CHAT_SPECIAL_CHARACTER(23005, "获取玩家Redis数据失败", "信息发送失败,错误码:" + 23005),
	X52_CHAT_DIRTY_WORDS(23011, "app发消息到游戏，超出字数限制", "消息太长了"),
	X52_CHAT_MESSAGE_SIZE_ZERO(23012, "app发消息到游戏，玩家等级限制", "您的游戏角色等级过低，无法使用该功能"),
	X52_CHAT_MESSAGE_TRANSFORM_ERROR(23013, "app发消息到游戏，脏词检查失败", "输入文本不可用，请换一个试试吧"),
	X52_CHAT_MESSAGE_TARGET_PLAYER_NAME_ERROR(23014, "app发消息到游戏，玩家禁言状态", "您的游戏角色已被禁言"),
	
	/**
	 * 13012 and 13013 carry identical texts, as do 13014 and 13015, so users see no difference
	 * within either pair.
	 */
	X52_CHAT_MESSAGE_COMMON_ERROR1(13012, "服务器异常，请稍后重试", "服务器异常，请稍后重试"),
	X52_CHAT_MESSAGE_COMMON_ERROR2(13013, "服务器异常，请稍后重试", "服务器异常，请稍后重试"),
	X52_CHAT_MESSAGE_COMMON_ERROR3(13014, "系统维护中，暂时无法使用", "系统维护中，暂时无法使用"),
	X52_CHAT_MESSAGE_COMMON_ERROR4(13015, "系统维护中，暂时无法使用", "系统维护中，暂时无法使用"),
	X52_CHAT_MESSAGE_COMMON_ERROR5(13016, "用户不存在", "用户不存在");
	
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

	X5MobileSendMessageCodeInfo(int code, String message, String customerDes) {
		this.code = code;
		this.message = message;
		this.customerDes = customerDes;
	}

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
