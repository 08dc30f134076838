/*
 * Lists the room activity kinds. VRAC_Invalid is pinned to -1, which sets the counter to 0, so
 * VRAC_TalentShow gets 0 and VRAC_GuildChampion gets 1, each one less than its ordinal.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoRoomActivityType {
  VRAC_Invalid(-1),
  VRAC_TalentShow,
  VRAC_GuildChampion;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Because codes lag ordinals by one, the array check never succeeds here: 0 finds VRAC_Invalid
   * holding -1 at index 0. Every lookup therefore goes through the loop, and a value such as 2
   * throws IllegalArgumentException.
   */
  public static VideoRoomActivityType swigToEnum(int swigValue) {
    VideoRoomActivityType[] swigValues = VideoRoomActivityType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoRoomActivityType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoRoomActivityType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoRoomActivityType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoRoomActivityType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoRoomActivityType(VideoRoomActivityType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
