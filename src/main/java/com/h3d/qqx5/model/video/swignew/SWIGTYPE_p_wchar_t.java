/*
 * Holds one native address as a long, 0 by default; getCPtr reads it and maps a null object to 0.
 */
package com.h3d.qqx5.model.video.swignew;

public class SWIGTYPE_p_wchar_t {
  public long swigCPtr;

  public SWIGTYPE_p_wchar_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_wchar_t() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_wchar_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
