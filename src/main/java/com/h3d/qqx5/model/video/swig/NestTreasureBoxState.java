/*
 * Lifecycle of a nest treasure box, from not active to active to taken, stored as int codes 0, 1
 * and 2 in that order, with a reverse lookup.
 */
package com.h3d.qqx5.model.video.swig;

public enum NestTreasureBoxState
{
    NTBS_NOT_ACTIVE,
    NTBS_ACTIVE,
    NTBS_TAKEN;

    private final int swigValue;

    NestTreasureBoxState() {
        // Post-increment hands out 0, 1, 2 as the constants are built in declaration order.
        swigValue = SwigNext.next++;
    }

    NestTreasureBoxState(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    NestTreasureBoxState(NestTreasureBoxState swigEnum) {
        swigValue = swigEnum.swigValue;
        SwigNext.next = swigValue+1;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static NestTreasureBoxState swigToEnum(int swigValue) {
        NestTreasureBoxState[] swigValues = NestTreasureBoxState.class.getEnumConstants();
        // Returns the constant at index swigValue when its code matches, e.g. 2 yields NTBS_TAKEN
        // directly.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (NestTreasureBoxState swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // Reached for codes outside 0 to 2, such as -1 or 3.
        throw new IllegalArgumentException("No enum " + NestTreasureBoxState.class + " with value " + swigValue);
    }

    private static class SwigNext {
        private static int next = 0;
    }
}
