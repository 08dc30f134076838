/*
 * Online status with integer codes in declaration order: RT_OFFLINE is 0 and RT_ONLINE is 1.
 */
package com.h3d.qqx5.model.video.swig;

public enum SpyGameOwnStatus {
  RT_OFFLINE,
  RT_ONLINE;

  public final int swigValue() {
    return swigValue;
  }

  private SpyGameOwnStatus() {
    swigValue = SwigNext.next++;
  }

  private static class SwigNext {
    private static int next = 0;
  }

  private final int swigValue;
}
