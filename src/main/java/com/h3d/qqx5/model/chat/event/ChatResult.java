/*
 * Chat send results whose integer codes come from a counter in declaration order; swigToEnum turns
 * a received code back into a constant. Each unnumbered constant takes the next counter value, so
 * CR_Succ is 0 and CR_WhistleFail is 36. A code is tried first as an array index, then by a full
 * scan.
 */
package com.h3d.qqx5.model.chat.event;

public enum ChatResult {
  CR_Succ,             //发送成功
  CR_Fail,             //发送失败
  CR_OutoffLine,       //用户已经不在线
  CR_InBlackList,      //在黑名单中
  CR_InChooseChannelState, //用户当前正处于选择聊天频道周期
  CR_GuildForbidSpeak, //用户被帮会禁言
  CR_BeBanChat,        //用户被禁言
  CR_BeGMExclusiveChat,//用户被GM独占
  CR_GMForbidPlayerChat,//GM禁止玩家发言
  CR_GMForbidObserverChat,//GM禁止观察员发言
  CR_NoElection,			//没有竞选
  CR_WrongCandidateSeqID,	//候选人序号错误
  CR_BeBanChatByMayor,		//用户被市长禁言
  CR_BeBanChatByMsgFilter,	//用户被消息过滤模块禁言
  CR_OutOfVideoRoom,           //不在Video房间
  CR_Video_ForbidPublicChat,   //公共聊天频道封闭
  CR_Video_Chat_TooFrequent,   //Video聊天频率过快
  CR_Video_Whistle_NotLiving,  //Video不在直播
  CR_Video_PerpetualBanChat,   //Video永久禁言
  CR_Video_Whistle_BanChat,     //Video喇叭禁言
  CR_Video_Superstarhorn_BanChat,//Video超级喇叭禁言
  CR_GuildManufactory,
  CR_Video_NoFreeWhistle,
  CR_Video_Not_In_Match,		  //不在比赛
  CR_Video_SuperStarHorn_NotLiving,  //超级喇叭：不在直播
  CR_Video_Whistle_NoXuanBei,		//玄贝不足
  CR_NotGuildMember,		//不在帮会里面用户不能发送帮会消息
  CR_PublicChnlCooldDown, //世界喊话频道冷却期
  CR_MobileFlashOff, // 手机双闪在禁言期，不允许发言
  CR_StrangerOverServer, // 服务器达到单服人数上限，不允许新号发言；
  CR_BeBanChatAllRoom,
  CR_WhistleSwitchBanWhistle,
  CR_FilterGuestChat,
  CR_BarragePriceFailed,
  CR_BarrageBanned,
  CR_NoFreeBarrage,
  CR_WhistleFail,
  /**
   * The explicit 38 skips 37, so here value and ordinal part ways: index 37 holds value 38.
   */
  CR_UicForbid(38);
  public final int swigValue() {
    return swigValue;
  }
  /**
   * Code 37 fails the index check, finds nothing in the scan and throws IllegalArgumentException.
   * Code 38 is not below the array length of 38, so it is found by the scan.
   */
  public static ChatResult swigToEnum(int swigValue) {
    ChatResult[] swigValues = ChatResult.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ChatResult swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ChatResult.class + " with value " + swigValue);
  }
  /**
   * Constructors run in declaration order and each leaves SwigNext.next one past the value it
   * used. That is what numbers the following unnumbered constant.
   */
  @SuppressWarnings("unused")
  private ChatResult() {
    this.swigValue = SwigNext.next++;
  }
  @SuppressWarnings("unused")
  private ChatResult(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }
  @SuppressWarnings("unused")
  private ChatResult(ChatResult swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }
  private final int swigValue;
  private static class SwigNext {
    private static int next = 0;
  }
}
