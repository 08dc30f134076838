/*
 * Maps the request result codes 0, -1, -2 and -3 to constants. There's no swigValue() accessor
 * here, so other code reaches these constants only through swigToEnum or by name.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoResultType {
  VREST_Normal(0),           // 请求正常
  VREST_ConnectionClosed(-1),
  VREST_TimeOut(-2),
  VREST_OtherErr(-3);

  /**
   * Only 0 hits the fast path. -1 fails the range check and the loop finds VREST_ConnectionClosed.
   * 1 finds VREST_ConnectionClosed at index 1 holding -1, falls through to the loop and throws.
   */
  public static VideoResultType swigToEnum(int swigValue) {
    VideoResultType[] swigValues = VideoResultType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoResultType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoResultType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoResultType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoResultType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoResultType(VideoResultType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
