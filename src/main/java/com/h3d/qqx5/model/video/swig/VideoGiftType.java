/*
 * Turns gift-kind integer codes into enum constants and back. The first constant is pinned to 0
 * and each later one takes the next counter value, so every code here equals its ordinal, running
 * from 0 up to 17 for VGT_YearActivityGift.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoGiftType {
  VGT_InvalidGift(0),
  VGT_FreeGift,       //免费礼物
  VGT_PrettyGift,     //炫彩礼物
  VGT_MagicGift,      //魔法礼物
  VGT_NobleGift,      //贵族礼物
  VGT_GuildGift,      //公会专属礼物
  VGT_DreamGift,      //梦想奖励礼物
  VGT_LuxuryGift,     //豪华礼物
  VGT_SkinGift,       //推流换肤礼物
  VGT_AnchorExpGift,       //主播经验礼物
  VGT_FaceCuteGift,   //魅颜撩人礼物
  VGT_BlessLotteryGift, //祈福摇奖礼物
  VGT_DoodleGift,             //涂鸦礼物
  VGT_DrawGift,         //抽奖礼物
  VGT_VoiceRoomCoinGift, //语音房间金币礼物
  VGT_VoiceRoomLotteryGift, //语音房间抽奖礼物
  VGT_SuperRGift ,
  VGT_YearActivityGift; //年度活动礼物

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The fast path returns the constant at array index swigValue when its code matches, so 5 gives
   * VGT_GuildGift. Otherwise the loop scans, and a code with no constant, such as -1 or 18, throws
   * IllegalArgumentException.
   */
  public static VideoGiftType swigToEnum(int swigValue) {
    VideoGiftType[] swigValues = VideoGiftType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoGiftType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoGiftType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoGiftType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoGiftType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoGiftType(VideoGiftType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
