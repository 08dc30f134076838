/*
 * Client kinds with integer codes 0 to 2. The explicit 0 on VCT_AnchorClient sets the counter to
 * 1, so VCT_X5Client gets 1 and VCT_X5RobotClient gets 2.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoClientType {
  VCT_AnchorClient(0),
  VCT_X5Client,
  VCT_X5RobotClient;

  public final int swigValue() {
    return swigValue;
  }

  public static VideoClientType swigToEnum(int swigValue) {
    VideoClientType[] swigValues = VideoClientType.class.getEnumConstants();
    // Positions equal codes, so 0, 1 and 2 are found by direct index. Any other code throws after
    // the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoClientType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoClientType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoClientType() {
    // Used by the two constants without a code. Each takes the counter left by the constant before
    // it.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoClientType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoClientType(VideoClientType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
