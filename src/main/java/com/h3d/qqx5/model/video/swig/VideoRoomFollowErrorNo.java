/*
 * Maps follow-operation results to constants, numbered in declaration order from VRFEN_OK as 0
 * through VRFEN_LEVEL_UP as 9. swigValue() gives the code and swigToEnum looks the constant up
 * again.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoRoomFollowErrorNo {
  VRFEN_OK,
  VRFEN_FULL,
  VRFEN_NO_ANCHOR,
  VRFEN_UNKNOWN,
  VRFEN_ALREADY,
  VRFEN_SERVER_BUSY,
  VRFEN_DB_ERROR,
  VRFEN_NAME_TOO_LONG,
  VRFEN_NO_ACCOUNT,
  VRFEN_LEVEL_UP;

  public final int swigValue() {
    return swigValue;
  }

  public static VideoRoomFollowErrorNo swigToEnum(int swigValue) {
    VideoRoomFollowErrorNo[] swigValues = VideoRoomFollowErrorNo.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoRoomFollowErrorNo swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A code with no constant, such as 10 or -1, throws IllegalArgumentException rather than
    // mapping to a default, so callers must handle codes outside 0–9 themselves.
    throw new IllegalArgumentException("No enum " + VideoRoomFollowErrorNo.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoRoomFollowErrorNo() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoRoomFollowErrorNo(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoRoomFollowErrorNo(VideoRoomFollowErrorNo swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
