/*
 * Gift box kinds with explicit codes from 0 to 12, where VideoGiftTypeBegin shares code 0 with
 * VideoGiftBox_1. swigToEnum maps a code back to a constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoGiftBoxType {
  VideoGiftTypeBegin(0),
  VideoGiftBox_1(0),
  VideoGiftBox_2(1),
  VideoGiftBox_3(2),
  VideoGiftBox_4(3),
  VideoGiftBox_5(4),
  VideoGiftBoxTypeEnd(5),
  VideoGiftTypeBeginForNest(6),
  VideoGiftBoxNest_1(7),
  VideoGiftBoxNest_2(8),
  VideoGiftBoxNest_3(9),
  VideoGiftBoxNest_4(10),
  VideoGiftBoxNest_5(11),
  VideoGiftBoxTypeEndForNest(12);

  public final int swigValue() {
    return swigValue;
  }

  public static VideoGiftBoxType swigToEnum(int swigValue) {
    VideoGiftBoxType[] swigValues = VideoGiftBoxType.class.getEnumConstants();
    // Only index 0 has a position equal to its code, so swigToEnum(0) returns VideoGiftTypeBegin
    // rather than VideoGiftBox_1. swigToEnum(4) finds VideoGiftBox_4 at index 4 with code 3,
    // rejects it, and the scan returns VideoGiftBox_5.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoGiftBoxType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoGiftBoxType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoGiftBoxType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoGiftBoxType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoGiftBoxType(VideoGiftBoxType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
