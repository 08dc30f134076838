/*
 * Fixed integer codes for where a short-video play list was opened from; swigValue() returns each
 * code, and the codes jump from 4 to 7.
 */
package com.h3d.qqx5.model.smallvideo.swig;

public enum PlayShortVideoListSource {
  PSVLS_Invalid(-1),
  PSVLS_Share(0),
  PSVLS_Mall(1),
  PSVLS_Topic(2),
  PSVLS_Anchor(3),
  PSVLS_Other(4),
  PSVLS_ThumbUpList(7);

  public final int swigValue() {
    return swigValue;
  }

  private int swigValue;

  PlayShortVideoListSource(int swigValue) {
    this.swigValue = swigValue;
  }
}
