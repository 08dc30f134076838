/*
 * Paid-vote activity phases with explicit codes 0 to 2, exposed through swigValue.
 */
package com.h3d.qqx5.model.video.swig;

public enum PayVoteActivityStatus {
    PVAS_Invalid(0),
    PVAS_Start(1),
    PVAS_ShowTime(2);

    private final int swigValue;

    PayVoteActivityStatus(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
