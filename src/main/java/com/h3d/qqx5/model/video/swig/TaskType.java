/*
 * Task kinds with integer codes 0, 1 and 2 in declaration order. swigValue gives the code, and
 * swigToEnum maps a code back, throwing IllegalArgumentException for any other value.
 */
package com.h3d.qqx5.model.video.swig;

public enum TaskType {
  TT_AnchorTask,
  TT_NestTask,
  TT_NestTreasureBox;

  public final int swigValue() {
    return swigValue;
  }

  public static TaskType swigToEnum(int swigValue) {
    TaskType[] swigValues = TaskType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TaskType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TaskType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TaskType() {
    // Enum constructors cannot read the enum's own non-constant static fields, so the counter
    // lives in the nested SwigNext class.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TaskType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TaskType(TaskType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
