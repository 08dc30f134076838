/*
 * Paid-vote result codes, each given explicitly: PVEC_Success is 0 and failures run 1 to 5.
 */
package com.h3d.qqx5.model.video.swig;

public enum PayVoteErrorCode {
    PVEC_Success(0),
    PVEC_Failed(1),
    PVEC_InShowTime(2),
    PVEC_ActivityEnd(3),
    PVEC_NotEnough(4),
    PVEC_NotInMatch(5);

    private final int swigValue;

    PayVoteErrorCode(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
