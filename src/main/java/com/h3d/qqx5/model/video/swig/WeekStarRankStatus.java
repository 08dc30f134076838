/*
 * Gives each rank status an integer through swigValue(); constants without an explicit number take
 * the next value from a shared counter, so values follow declaration order.
 */
package com.h3d.qqx5.model.video.swig;

/**
 * 周星排名状态
 *
 */
public enum WeekStarRankStatus {
    WSRS_NULL(0),
    WSRS_FORWARD,
    WSRS_BACKWARD;

    public final int swigValue() {
        return swigValue;
    }

    private final int swigValue;

    WeekStarRankStatus() {
        // After WSRS_NULL(0) sets the counter to 1, WSRS_FORWARD takes 1 and WSRS_BACKWARD takes
        // 2.
        swigValue = SwigNext.next++;
    }

    WeekStarRankStatus(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    WeekStarRankStatus(WeekStarRankStatus swigEnum) {
        swigValue = swigEnum.swigValue;
        SwigNext.next = swigValue + 1;
    }

    /**
     * The counter sits in a nested class because an enum constructor may not read or write the
     * enum's own non-constant static fields.
     */
    private static class SwigNext {
        private static int next = 0;
    }
}
