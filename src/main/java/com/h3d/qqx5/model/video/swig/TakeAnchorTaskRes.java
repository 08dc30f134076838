/*
 * Results of taking an anchor task, mapped to integer codes and back. The constants take codes 0
 * to 3 in declaration order from the shared counter, and swigToEnum turns a code into its
 * constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum TakeAnchorTaskRes {
  TATR_SUCCESS,
  TATR_FAIL_ALREADY_TAKE,
  TATR_FAIL_NO_ROOM_TASK,
  TATR_ERROR;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the code as an array index first, then scans every constant. A code with no match, such
   * as 4 or -1, throws IllegalArgumentException.
   */
  public static TakeAnchorTaskRes swigToEnum(int swigValue) {
    TakeAnchorTaskRes[] swigValues = TakeAnchorTaskRes.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TakeAnchorTaskRes swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TakeAnchorTaskRes.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TakeAnchorTaskRes() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TakeAnchorTaskRes(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter past an explicit code, so later constants without a code continue
    // numbering from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TakeAnchorTaskRes(TakeAnchorTaskRes swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
