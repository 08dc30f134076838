/*
 * Play source codes in which each constant holds an int value. Explicit values are set directly,
 * and the rest continue from the previous value through SwigNext. swigToEnum maps an int back to
 * its constant.
 */
package com.h3d.qqx5.model.smallvideo.event;

public enum PlayShortVideoSource
{
    PSVS_Invalid(-1),
    PSVS_List,
    PSVS_Drag;

    private final int swigValue;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * The fast path never matches here: 0 hits PSVS_Invalid (-1) at index 0, so the loop returns
     * PSVS_List. -1 skips straight to the loop and finds PSVS_Invalid, and 2 throws.
     */
    public static PlayShortVideoSource swigToEnum(int swigValue) {
      PlayShortVideoSource[] swigValues = PlayShortVideoSource.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (PlayShortVideoSource swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + PlayShortVideoSource.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private PlayShortVideoSource() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private PlayShortVideoSource(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private PlayShortVideoSource(PlayShortVideoSource swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    // next value for constants declared without an explicit one
    private static class SwigNext {
      /**
       * This lives in a nested class because an enum constructor may not read a non-constant
       * static field of its own enum. Values trace -1, 0, 1.
       */
      private static int next = 0;
    }
    
}
