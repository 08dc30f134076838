/*
 * Activity kinds with codes 1 and 2. swigToEnum turns a code back into a constant and throws
 * IllegalArgumentException for any other value.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoActivityType {
  VIDEO_NORMAL(1),
  VIDEO_CHRISTMAS(2);

  public final int swigValue() {
    return swigValue;
  }

  public static VideoActivityType swigToEnum(int swigValue) {
    VideoActivityType[] swigValues = VideoActivityType.class.getEnumConstants();
    // Codes are one more than positions, so this shortcut never succeeds. swigToEnum(1) finds
    // VIDEO_CHRISTMAS at index 1 with code 2, rejects it, and the scan returns VIDEO_NORMAL.
    // swigToEnum(2) fails the length check and the scan finds it.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoActivityType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoActivityType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoActivityType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoActivityType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoActivityType(VideoActivityType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
