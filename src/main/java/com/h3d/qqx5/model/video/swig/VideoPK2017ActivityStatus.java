/*
 * Lists the activity status codes 0 to 2, readable through swigValue(). This enum has no
 * swigToEnum, so mapping a code back means searching values().
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoPK2017ActivityStatus {
  VPK2017AS_NULL(0),
  VPK2017AS_ACTIVITY_START,   // 活动开始
  VPK2017AS_ACTIVITY_END;     // 活动结束

  public final int swigValue() {
    return swigValue;
  }

  @SuppressWarnings("unused")
  private VideoPK2017ActivityStatus() {
    // The two constants without a code get 1 and 2 here, because VPK2017AS_NULL(0) leaves the
    // counter at 1.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoPK2017ActivityStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoPK2017ActivityStatus(VideoPK2017ActivityStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
