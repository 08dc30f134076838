/*
 * Maps the results of setting a room name to constants. The first four take 0–3 in order,
 * VRSRNE_ILLEGAL is pinned at 4 and VRSRNE_UICFORBID at 6, which leaves 5 unassigned.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoRoomSetRoomNameErr {
  VRSRNE_OK,
  VRSRNE_NO_PERMISSION,
  VRSRNE_TOO_LONG,
  VRSRNE_SERVER_BUSY,
  VRSRNE_ILLEGAL(4),
  VRSRNE_UICFORBID(6);

  public final int swigValue() {
    return swigValue;
  }

  public static VideoRoomSetRoomNameErr swigToEnum(int swigValue) {
    VideoRoomSetRoomNameErr[] swigValues = VideoRoomSetRoomNameErr.class.getEnumConstants();
    // For 6 the index equals the array length, so the fast path is skipped and the scan finds
    // VRSRNE_UICFORBID. For 5, slot 5 holds code 6, the scan finds nothing and the call throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoRoomSetRoomNameErr swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoRoomSetRoomNameErr.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoRoomSetRoomNameErr() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoRoomSetRoomNameErr(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoRoomSetRoomNameErr(VideoRoomSetRoomNameErr swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
