/*
 * Maps a two-way VIP result, 0 for success and 1 for failure, between integer code and constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoVipResultCode {
  VVRC_Success(0),
  VVRC_Failed(1);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes 0 and 1 are read straight from their slots. Any other value, including negatives, is
   * rejected with IllegalArgumentException rather than being treated as a failure.
   */
  public static VideoVipResultCode swigToEnum(int swigValue) {
    VideoVipResultCode[] swigValues = VideoVipResultCode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoVipResultCode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoVipResultCode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoVipResultCode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoVipResultCode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoVipResultCode(VideoVipResultCode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Set once in the constructor and returned unchanged by swigValue().
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
