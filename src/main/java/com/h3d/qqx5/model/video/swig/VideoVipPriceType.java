/*
 * Maps the currency a VIP price is quoted in to the codes 0 and 1, pinned explicitly and matching
 * declaration order.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoVipPriceType {
  VVPT_XuanBei(0),
  VVPT_VideoMoney(1);

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes 0 and 1 are read directly from their slots. Any other code finds no match in the scan
   * and throws IllegalArgumentException.
   */
  public static VideoVipPriceType swigToEnum(int swigValue) {
    VideoVipPriceType[] swigValues = VideoVipPriceType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoVipPriceType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoVipPriceType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoVipPriceType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoVipPriceType(int swigValue) {
    this.swigValue = swigValue;
    // Leaves the counter at one past the last explicit code; no constant here depends on it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoVipPriceType(VideoVipPriceType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
