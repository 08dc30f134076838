/*
 * A role record held in native memory. No Java fields mirror its values, so every getter and
 * setter calls tcls_wrapperJNI with the stored pointer and reads or writes the native record
 * directly. Records built with the public constructor own their native object, while records from
 * the protected constructor may not, as TclsUserRoleInfoVector.get shows by passing false. delete
 * frees native memory only when it is owned, and the pointer is zero afterwards in every case.
 */
package com.h3d.qqx5.model.selectServer.swig;

public class TclsUserRoleInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected TclsUserRoleInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null record maps to pointer 0 instead of throwing.
   */
  protected static long getCPtr(TclsUserRoleInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a finalize racing an explicit delete cannot free the same native object
   * twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        tcls_wrapperJNI.delete_TclsUserRoleInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setZoneID(int value) {
    tcls_wrapperJNI.TclsUserRoleInfo_zoneID_set(swigCPtr, this, value);
  }

  public int getZoneID() {
    return tcls_wrapperJNI.TclsUserRoleInfo_zoneID_get(swigCPtr, this);
  }

  public void setRoleID(long value) {
    tcls_wrapperJNI.TclsUserRoleInfo_roleID_set(swigCPtr, this, value);
  }

  public long getRoleID() {
    return tcls_wrapperJNI.TclsUserRoleInfo_roleID_get(swigCPtr, this);
  }

  public void setLastLoginTime(long value) {
    tcls_wrapperJNI.TclsUserRoleInfo_lastLoginTime_set(swigCPtr, this, value);
  }

  public long getLastLoginTime() {
    return tcls_wrapperJNI.TclsUserRoleInfo_lastLoginTime_get(swigCPtr, this);
  }

  public void setRoleName(String value) {
    tcls_wrapperJNI.TclsUserRoleInfo_roleName_set(swigCPtr, this, value);
  }

  public String getRoleName() {
    return tcls_wrapperJNI.TclsUserRoleInfo_roleName_get(swigCPtr, this);
  }

  public void setLevel(int value) {
    tcls_wrapperJNI.TclsUserRoleInfo_level_set(swigCPtr, this, value);
  }

  public int getLevel() {
    return tcls_wrapperJNI.TclsUserRoleInfo_level_get(swigCPtr, this);
  }

  public TclsUserRoleInfo() {
    this(tcls_wrapperJNI.new_TclsUserRoleInfo(), true);
  }

}
