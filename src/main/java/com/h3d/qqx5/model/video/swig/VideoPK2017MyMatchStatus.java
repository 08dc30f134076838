/*
 * Lists the signup status codes 0 to 2, readable through swigValue(). There's no swigToEnum here,
 * so turning a code back into a constant means searching values().
 */
package com.h3d.qqx5.model.video.swig;

public enum VideoPK2017MyMatchStatus {
  VPK2017MMS_NULL(0),
  VPK2017MMS_NOT_JOIN_MATCH,    // 未报名比赛
  VPK2017MMS_JOIN_MATCH;        // 已报名比赛

  public final int swigValue() {
    return swigValue;
  }

  @SuppressWarnings("unused")
  private VideoPK2017MyMatchStatus() {
    // The two constants without a code get 1 and 2 here, because VPK2017MMS_NULL(0) leaves the
    // counter at 1.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VideoPK2017MyMatchStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VideoPK2017MyMatchStatus(VideoPK2017MyMatchStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
