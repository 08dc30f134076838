/*
 * Result codes numbered 0 to 7 in declaration order, with VIDEO_CERE_SUCCESS as 0 and
 * VIDEO_CERE_AnchorNotOnline as 7. swigToEnum converts a received code back.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoCereErrorCode {
  VIDEO_CERE_SUCCESS,
  VIDEO_CERE_ACTIVITHASBESTARTED,
  VIDEO_CERE_ACTIVITYHASEND,
  VIDEO_CERE_VOTESTOPED,
  VIDEO_CERE_FAIL,
  VIDEO_CERE_NotInActivityTime,
  VIDEO_CERE_NotMainRoomAdmin,
  VIDEO_CERE_AnchorNotOnline;

  public final int swigValue() {
    return swigValue;
  }

  public static VideoCereErrorCode swigToEnum(int swigValue) {
    VideoCereErrorCode[] swigValues = VideoCereErrorCode.class.getEnumConstants();
    // Positions equal codes, so a code from 0 to 7 returns at once. Negative codes and codes of 8
    // or more go through the scan and throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoCereErrorCode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoCereErrorCode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoCereErrorCode() {
    // Each constant takes the current counter and then increments it, so inserting a constant
    // shifts every later code by one.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoCereErrorCode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoCereErrorCode(VideoCereErrorCode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
