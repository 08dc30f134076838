/*
 * Maps room type codes to constants, numbered in declaration order from VRT_VIDEO as 0 to
 * VRT_VOICE as 5. swigValue() and swigToEnum convert between them.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoRoomType {
  VRT_VIDEO,
  VRT_AUDIO,
  VRT_NEST,
  VRT_MULTIVOICE,
  VRT_CUSTOM,
  VRT_VOICE;

  public final int swigValue() {
    return swigValue;
  }

  public static VideoRoomType swigToEnum(int swigValue) {
    VideoRoomType[] swigValues = VideoRoomType.class.getEnumConstants();
    // Codes equal positions here, so each code from 0 to 5 resolves at its own slot; for example,
    // 3 gives VRT_MULTIVOICE. Any other code falls through to a scan that finds no match.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoRoomType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoRoomType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoRoomType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoRoomType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoRoomType(VideoRoomType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
