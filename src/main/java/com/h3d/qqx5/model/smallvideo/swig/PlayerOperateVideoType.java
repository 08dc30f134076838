/*
 * Integer codes for a player's action on a video. POVT_NULL is fixed at 0 and sets the shared
 * counter to 1, so each later no-argument constant takes the counter's next value in declared
 * order: POVT_Thumb_Up 1, POVT_Cancel_Thumb 2, POVT_Comment 3.
 */
package com.h3d.qqx5.model.smallvideo.swig;

public enum PlayerOperateVideoType {
  POVT_NULL(0),
  POVT_Thumb_Up,
  POVT_Cancel_Thumb,
  POVT_Comment;

  public final int swigValue() {
    return swigValue;
  }

  private final int swigValue;

  PlayerOperateVideoType() {
    this.swigValue = SwigValueCounter.nextSwigValue++;
  }

  PlayerOperateVideoType(int swigValue) {
    this.swigValue = swigValue;
    SwigValueCounter.nextSwigValue = swigValue+1;
  }

  PlayerOperateVideoType(PlayerOperateVideoType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigValueCounter.nextSwigValue = this.swigValue+1;
  }

  private static class SwigValueCounter {
    private static int nextSwigValue = 0;
  }
}
