/*
 * Result codes for short-video requests, counted up from SVEC_Succ = 0. Each no-argument constant
 * takes the counter's current value and then bumps it, so SVEC_Fail is 1, SVEC_Del is 3 and
 * SVEC_UicForbid is 18. Inserting or reordering constants shifts every later code.
 */
package com.h3d.qqx5.model.smallvideo.swig;

public enum ShortVideoErrorCode {
  SVEC_Succ(0),
  SVEC_Fail,
  SVEC_Offline,
  SVEC_Del,
  SVEC_LimitCnt,
  SVEC_MakeSigError,
  SVEC_RepeateId,
  SVEC_ThumbupAlready,
  SVEC_ValidAnchor,
  SVEC_ValidTopic_id,
  SVEC_inValidSvid,
  SVEC_VoteLimitCnt,
  SVEC_NotInVoteActivity,
  SVEC_NotInVoteActivityCanVote,
  SVEC_VoteCountNotEnough,
  SVEC_VoteLimitAuth,
  SVEC_CanNotGetTicket,
  SVEC_UicCheckFaild,
  SVEC_UicForbid;

  public final int swigValue() {
    return swigValue;
  }

  private final int swigValue;

  ShortVideoErrorCode() {
    this.swigValue = SwigValueCounter.nextSwigValue++;
  }

  ShortVideoErrorCode(int swigValue) {
    this.swigValue = swigValue;
    // Setting the counter to swigValue+1 means that if a constant with an explicit code is placed
    // mid-list, numbering restarts just after that code.
    SwigValueCounter.nextSwigValue = swigValue+1;
  }

  ShortVideoErrorCode(ShortVideoErrorCode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigValueCounter.nextSwigValue = this.swigValue+1;
  }

  private static class SwigValueCounter {
    private static int nextSwigValue = 0;
  }
}
