/*
 * Turns an integer chat-send result code into its constant by comparing with the public value
 * field. Each value equals its ordinal, 0 through 32, so a valid code is normally found by direct
 * array index. The linear scan and the logged fallback handle anything outside that range.
 */
package com.h3d.qqx5.model.chat;

import com.h3d.x51gameapp.utils.LogUtils;

public enum MobileChatErrorCode {
	CR_Succ(0),             //发送成功
	CR_Fail(1),             //发送失败
	CR_OutoffLine(2),         //用户已经不在线
	CR_InBlackList(3),        //在黑名单中
	CR_InChooseChannelState(4),     //用户当前正处于选择聊天频道周期
	CR_GuildForbidSpeak(5),     //用户被帮会禁言
	CR_BeBanChat(6),         //用户被禁言
	CR_BeGMExclusiveChat(7),      //用户被GM独占
	CR_GMForbidPlayerChat(8),     //GM禁止玩家发言
	CR_GMForbidObserverChat(9),   //GM禁止观察员发言
	CR_NoElection(10),           //没有竞选
	CR_WrongCandidateSeqID(11),   //候选人序号错误
	CR_BeBanChatByMayor(12),       //用户被市长禁言
	CR_BeBanChatByMsgFilter(13),      //用户被消息过滤模块禁言
	CR_OutOfVideoRoom(14),           //不在Video房间
	CR_Video_ForbidPublicChat(15),   //公共聊天频道封闭
	CR_Video_Chat_TooFrequent(16),   //Video聊天频率过快
	CR_Video_Whistle_NotLiving(17),  //Video不在直播
	CR_Video_PerpetualBanChat(18),   //Video永久禁言
	CR_Video_Whistle_BanChat(19),     //Video喇叭禁言
	CR_Video_Superstarhorn_BanChat(20),     //Video超级喇叭禁言
	CR_GuildManufactory(21),
	CR_Video_NoFreeWhistle(22),
	CR_Video_Not_In_Match(23),      //不在比赛
	CR_Video_SuperStarHorn_NotLiving(24),  //超级喇叭：不在直播
	CR_Video_Whistle_NoXuanBei(25),           //玄贝不足
	CR_NotGuildMember(26),      	//不在帮会里面用户不能发送帮会消息
	CR_PublicChnlCooldDown(27),     //世界喊话频道冷却期
	CR_MobileFlashOff(28), // 手机双闪在禁言期，不允许发言
	CR_StrangerOverServer(29), // 服务器达到单服人数上限，不允许新号发言；
	
	Mobile_Chat_Net_Closed(30), //网络好像是断了
	Mobile_Chat_Wait_Response(31), // 等待回包
	Mobile_Chat_OUTOfTime(32); //等待回包超时
	
	/**
	 * This is what intToMobileChatErrorCode compares against. The index shortcut relies on it
	 * staying equal to the ordinal.
	 */
	public int value;
	
	private MobileChatErrorCode (int value) {
		this.value = value;
	}
	/**
	 * An unknown code such as 40 or -1 fails the bounds check and finds no match in the scan. It
	 * is then logged and returned as CR_Fail, so the caller cannot tell it from a real 1.
	 */
	public static MobileChatErrorCode intToMobileChatErrorCode (int i) {
		MobileChatErrorCode[] chatErrorCodes = MobileChatErrorCode.class.getEnumConstants();
		if (i < chatErrorCodes.length && i >= 0 && chatErrorCodes[i].value==i) {
			return chatErrorCodes[i];
		}
		for (MobileChatErrorCode chatErrorCode : chatErrorCodes) {
			if (chatErrorCode.value == i) {
				return chatErrorCode;
			}
		}
		LogUtils.e("MobileChatErrorCode", "No enum " + MobileChatErrorCode.class + " with value " + i);
		return CR_Fail;
	}
}
