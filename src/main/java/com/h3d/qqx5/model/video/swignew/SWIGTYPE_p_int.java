/*
 * Holds one native address as a long; the second constructor argument is ignored, and getCPtr maps
 * null to 0.
 */
package com.h3d.qqx5.model.video.swignew;

public class SWIGTYPE_p_int {
  public long swigCPtr;

  public SWIGTYPE_p_int(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_int() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_int obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
