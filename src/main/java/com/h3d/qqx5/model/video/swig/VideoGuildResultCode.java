/*
 * Lists the guild operation result codes, 0 for VGRC_Success through 44 for VGRC_PlayerNameNotSet,
 * each given explicitly. swigValue() returns the code a constant carries and swigToEnum maps a
 * received code to its constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoGuildResultCode {
  VGRC_Success(0),
  VGRC_Failed(1),
  VGRC_NoRight(2),
  VGRC_ServerBusy(3),
  VGRC_Internal(4),
  VGRC_NotInVideoRoom(5),
  VGRC_CantFindRoom(6),
  VGRC_HasSignInToday(7),
  VGRC_NoAnchor(8),
  VGRC_TicketDailyLimit(9),
  VGRC_NotEnoughWealth(10),
  VGRC_NotEnoughScore(11),
  VGRC_NotFollowedAnchor(12),
  VGRC_NotEnoughCoins(13),
  VGRC_AlreadyGuildMember(14),
  VGRC_GuildNameDup(15),
  VGRC_SaveGuildInfoFailed(16),
  VGRC_IllegalWords(17),
  VGRC_IllegalWordsIntroduction(18),
  VGRC_FullOfPeople(19),
  VGRC_NotAllowApply(20),
  VGRC_RepeatSent(21),
  VGRC_CannotHandle(22),
  VGRC_NoTheVideoGuildId(23),
  VGRC_HadBeenNewest(24),
  VGRC_NotInVideoGuild(25),
  VGRC_NullVideoGuild(26),
  VGRC_VideoGuildServerIniting(27),   // 公会服初始化中
  VGRC_TooManyJoinApplys(28),         // 加入申请过多
  VGRC_InvitationOutdated(29),        // 邀请已经过期
  VGRC_FansBoardTypeError(30),    // 粉丝牌类型错误
  VGRC_FansBoardPriceError(31),   // 粉丝牌价格错误
  VGRC_NoJoinApplyRecord(32),     // 沒有加入申請記錄
  VGRC_PositionNameDirty(33),      // 職位名稱包含髒字
  VGRC_PositionNameLenError(34),  // 職位名稱長度錯誤
  VGRC_UnhanledInviting(35),          // 你有公會邀請未處理
  VGRC_TargetNotInVideoGuild(36),     // 目標對象未加入公會
  VGRC_LessThan7Day(37),          // 成員未注冊7天
  VGRC_PositionNameDup(38),       // 職位名稱重復
  VGRC_SameAnchor(39),    // 公會號不能和主播號相同
  VGRC_AudioAnchorNoPermission(40),   // 语音主播无权限
  VGRC_DeductMoneyFailed(41),         // 扣费失败
  VGRC_CustomFansBoardBaned(42),      // 自定义粉丝勋章被禁用
  VGRC_FailedChiefExitGuild(43),      // 会长不能退出公会
  VGRC_PlayerNameNotSet(44);          // 玩家昵称未设置

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Each code equals its ordinal, so any value from 0 to 44 is returned by the array check. A
   * constant that broke that order, say code 50 placed last at ordinal 45, would still resolve,
   * but only through the linear scan. Any code with no constant throws IllegalArgumentException,
   * so callers see an exception for codes this enum doesn't list.
   */
  public static VideoGuildResultCode swigToEnum(int swigValue) {
    VideoGuildResultCode[] swigValues = VideoGuildResultCode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoGuildResultCode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoGuildResultCode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoGuildResultCode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoGuildResultCode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoGuildResultCode(VideoGuildResultCode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor can't read a non-constant
   * static field of its own enum. Here it only affects constants declared without a code.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
