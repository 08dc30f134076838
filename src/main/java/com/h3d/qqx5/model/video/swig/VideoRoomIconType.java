/*
 * Maps room icon type codes to constants and back through swigValue() and swigToEnum.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoRoomIconType {
  VRIT_InvalidType(0),
  /**
   * The explicit 1 sets the counter to 2, so the constants that follow take 2 to 5: VRIT_NewUnion
   * is 2 and VRIT_GoldenDream is 5.
   */
  VRIT_StarUnion(1),
  VRIT_NewUnion,
  VRIT_Holiday,
  VRIT_GuoQing,
  VRIT_GoldenDream;

  public final int swigValue() {
    return swigValue;
  }

  public static VideoRoomIconType swigToEnum(int swigValue) {
    VideoRoomIconType[] swigValues = VideoRoomIconType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoRoomIconType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code outside 0–5 reaches this line and throws IllegalArgumentException.
    throw new IllegalArgumentException("No enum " + VideoRoomIconType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoRoomIconType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoRoomIconType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoRoomIconType(VideoRoomIconType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
