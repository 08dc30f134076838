/*
 * A single channel kind, VCT_X5, with code 0. swigToEnum returns it for 0 and throws
 * IllegalArgumentException for any other value.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoChannelType {
  VCT_X5(0);

  public final int swigValue() {
    return swigValue;
  }

  public static VideoChannelType swigToEnum(int swigValue) {
    VideoChannelType[] swigValues = VideoChannelType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoChannelType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for any code other than 0, because the one-element array makes index 0 the only
    // possible match.
    throw new IllegalArgumentException("No enum " + VideoChannelType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoChannelType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoChannelType(int swigValue) {
    this.swigValue = swigValue;
    // After the explicit 0 this sets the counter to 1, which is where any later constant without a
    // code would start.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoChannelType(VideoChannelType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
