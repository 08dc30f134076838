/*
 * A native list of TclsUserRoleInfo records. The public constructors create and own a native
 * vector, and every query or edit forwards to tcls_wrapperJNI with the stored pointer. Records go
 * in through their own native pointers and come out of get as wrappers that do not own them, so
 * ownership stays with the vector. The list is what
 * ITclsWrapperCallback.OnQueryUserRoleInfoFinished receives.
 */
package com.h3d.qqx5.model.selectServer.swig;

public class TclsUserRoleInfoVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TclsUserRoleInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TclsUserRoleInfoVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcls_wrapperJNI.delete_TclsUserRoleInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TclsUserRoleInfoVector() {
    this(tcls_wrapperJNI.new_TclsUserRoleInfoVector__SWIG_0(), true);
  }

  public TclsUserRoleInfoVector(long n) {
    this(tcls_wrapperJNI.new_TclsUserRoleInfoVector__SWIG_1(n), true);
  }

  public long size() {
    return tcls_wrapperJNI.TclsUserRoleInfoVector_size(swigCPtr, this);
  }

  public long capacity() {
    return tcls_wrapperJNI.TclsUserRoleInfoVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    tcls_wrapperJNI.TclsUserRoleInfoVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return tcls_wrapperJNI.TclsUserRoleInfoVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    tcls_wrapperJNI.TclsUserRoleInfoVector_clear(swigCPtr, this);
  }

  public void add(TclsUserRoleInfo x) {
    tcls_wrapperJNI.TclsUserRoleInfoVector_add(swigCPtr, this, TclsUserRoleInfo.getCPtr(x), x);
  }

  /**
   * The index is an int while size returns a long. Because the flag is false, calling delete on
   * the returned record frees nothing.
   */
  public TclsUserRoleInfo get(int i) {
    return new TclsUserRoleInfo(tcls_wrapperJNI.TclsUserRoleInfoVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, TclsUserRoleInfo val) {
    tcls_wrapperJNI.TclsUserRoleInfoVector_set(swigCPtr, this, i, TclsUserRoleInfo.getCPtr(val), val);
  }

}
