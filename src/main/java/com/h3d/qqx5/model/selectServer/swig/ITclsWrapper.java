/*
 * Java handle over a native wrapper object reached through tcls_wrapperJNI. It keeps the native
 * pointer and an ownership flag, and each public method passes that pointer and this object to the
 * matching native call. Native memory is released in delete, which finalize also calls.
 */
package com.h3d.qqx5.model.selectServer.swig;

public class ITclsWrapper {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ITclsWrapper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITclsWrapper obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The pointer is zeroed whether or not memory was owned, so a second delete or a later
    // finalize does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcls_wrapperJNI.delete_ITclsWrapper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void initTclsWrapper(String openId, String openKey, int sdkType, String cachePath) {
    tcls_wrapperJNI.ITclsWrapper_initTclsWrapper(swigCPtr, this, openId, openKey, sdkType, cachePath);
  }

  public void setCallBack(ITclsWrapperCallback pCallBack) {
    tcls_wrapperJNI.ITclsWrapper_setCallBack(swigCPtr, this, ITclsWrapperCallback.getCPtr(pCallBack), pCallBack);
  }

  public void updateTclsWrapper() {
    tcls_wrapperJNI.ITclsWrapper_updateTclsWrapper(swigCPtr, this);
  }

}
