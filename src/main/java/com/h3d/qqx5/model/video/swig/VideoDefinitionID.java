/*
 * Video definition levels with explicit codes 0, 1 and 2, one per position. swigValue returns the
 * code, and swigToEnum maps it back, throwing IllegalArgumentException otherwise.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoDefinitionID {
  VDID_FLUENT(0),
  VDID_STANDARD(1),
  VDID_HIGH(2);

  public final int swigValue() {
    return swigValue;
  }

  public static VideoDefinitionID swigToEnum(int swigValue) {
    VideoDefinitionID[] swigValues = VideoDefinitionID.class.getEnumConstants();
    // swigToEnum(2) checks that 2 is below 3, finds VDID_HIGH at index 2 with code 2 and returns
    // it without scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoDefinitionID swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoDefinitionID.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoDefinitionID() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoDefinitionID(int swigValue) {
    // Each explicit code also resets the shared counter to one past it, so after VDID_HIGH the
    // counter is 3.
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoDefinitionID(VideoDefinitionID swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
