/*
 * Lists the guild list sort orders with codes 0 to 4. Only VGST_ActiveScoreDesc is given 0, and
 * each later constant takes the counter's next value, so VGST_Count ends at 4, the number of
 * constants before it.
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoGuildSortType {
  VGST_ActiveScoreDesc(0),
  VGST_ActiveScoreAsc,
  VGST_TotalScoreDesc,
  VGST_TotalScoreAsc,
  VGST_Count;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Codes match positions here, so 0 to 4 return on the first check and anything else throws
   * IllegalArgumentException.
   */
  public static VideoGuildSortType swigToEnum(int swigValue) {
    VideoGuildSortType[] swigValues = VideoGuildSortType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VideoGuildSortType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + VideoGuildSortType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VideoGuildSortType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoGuildSortType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoGuildSortType(VideoGuildSortType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
