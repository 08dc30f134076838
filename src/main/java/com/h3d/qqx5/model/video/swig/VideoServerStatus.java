/*
 * Maps a video server's load status code to a constant: Normal is pinned at 0, Busy follows as 1
 * and Full as 2.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoServerStatus {
  VideoServerStatus_Normal(0),
  VideoServerStatus_Busy,
  VideoServerStatus_Full;

  public final int swigValue() {
    return swigValue;
  }

  public static VideoServerStatus swigToEnum(int swigValue) {
    VideoServerStatus[] swigValues = VideoServerStatus.class.getEnumConstants();
    // Codes 0–2 resolve at their own slot. Any other code passes through the scan without a match
    // and throws IllegalArgumentException, so an unlisted status aborts the conversion.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoServerStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoServerStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoServerStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoServerStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoServerStatus(VideoServerStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
