/*
 * Anchor presence states, assigned codes in declaration order by the counter in SwigNext: 0 for
 * VAS_Offline, 1 for VAS_Online and 2 for VAS_Live. swigToEnum maps a code back.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoAnchorStatus {
  VAS_Offline,
  VAS_Online,
  VAS_Live;

  public final int swigValue() {
    return swigValue;
  }

  public static VideoAnchorStatus swigToEnum(int swigValue) {
    VideoAnchorStatus[] swigValues = VideoAnchorStatus.class.getEnumConstants();
    // Each code equals its position, so codes 0 to 2 return straight from the array. The scan
    // below only runs for codes that go on to throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoAnchorStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoAnchorStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoAnchorStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoAnchorStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoAnchorStatus(VideoAnchorStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
