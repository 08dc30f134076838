/*
 * Result codes for a split-screen PK request. Each constant's integer code is its declaration
 * position, from 0 for SSPKEC_Success through 13 for SSPKEC_DiffTypeRoom.
 */
package com.h3d.qqx5.model.video.swig;

public enum SplitScreenPKErrorCode {
  SSPKEC_Success,
  SSPKEC_Failed,
  SSPKEC_RuleEmpty,
  SSPKEC_InvalidPKRule,
  SSPKEC_InvalidPKTime,
  SSPKEC_NoAccess,
  SSPKEC_NotPKTime,
  SSPKEC_NotCompere,
  SSPKEC_RefusePKApply,
  SSPKEC_CancelPKApply,
  SSPKEC_ReplyError,
  SSPKEC_MatchOver,
  SSPKEC_TargetClose,
  SSPKEC_DiffTypeRoom;

  public final int swigValue() {
    return swigValue;
  }

  private SplitScreenPKErrorCode() {
    swigValue = SwigNext.next++;
  }

  private static class SwigNext {
    private static int next = 0;
  }

  private final int swigValue;
}
