/*
 * Java side of a native callback object. The public constructor creates the native object, takes
 * ownership and connects it to this instance, so a subclass can override
 * OnQueryUserRoleInfoFinished to receive a role info vector. Ownership can be switched at run
 * time, and delete frees native memory only while it is owned.
 */
package com.h3d.qqx5.model.selectServer.swig;

public class ITclsWrapperCallback {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ITclsWrapperCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITclsWrapperCallback obj) {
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
        tcls_wrapperJNI.delete_ITclsWrapperCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared before delete, so the pointer is dropped without freeing the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * The Java flag and the native side are kept in step; after a release, delete no longer frees
   * anything.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    tcls_wrapperJNI.ITclsWrapperCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    tcls_wrapperJNI.ITclsWrapperCallback_change_ownership(this, swigCPtr, true);
  }

  public void OnQueryUserRoleInfoFinished(TclsUserRoleInfoVector vecRoleInfo) {
    tcls_wrapperJNI.ITclsWrapperCallback_OnQueryUserRoleInfoFinished(swigCPtr, this, TclsUserRoleInfoVector.getCPtr(vecRoleInfo), vecRoleInfo);
  }

  public ITclsWrapperCallback() {
    this(tcls_wrapperJNI.new_ITclsWrapperCallback(), true);
    // This runs after this(...) has stored the pointer and flag, because it passes both to the
    // connect call.
    tcls_wrapperJNI.ITclsWrapperCallback_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
