/*
 * Lists the guard condition kinds with fixed codes 0 to 4. swigValue() reads a constant's code and
 * swigToEnum maps a code back to its constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoGuardConditionType {
  VGCT_Affinity(0),
  VGCT_Follower(1),
  VGCT_ManualAssign(2),
  VGCT_ManualRecede(3),
  VGCT_UnFollow(4);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Since each code equals its position, any value from 0 to 4 returns from the first check
   * without the loop. A value such as 5 or -1 finds no match and throws IllegalArgumentException.
   */
  public static VideoGuardConditionType swigToEnum(int swigValue) {
    VideoGuardConditionType[] swigValues = VideoGuardConditionType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoGuardConditionType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoGuardConditionType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoGuardConditionType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoGuardConditionType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoGuardConditionType(VideoGuardConditionType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
