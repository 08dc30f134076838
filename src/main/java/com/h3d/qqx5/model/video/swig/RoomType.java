/*
 * Room kinds with explicit codes 0 to 5 and a lookup from code back to constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum RoomType {
    RT_UNION(0),
    RT_AUDIO(1),
    RT_PERSONAL(2),
    RT_CONCERT(3),
    VRT_VOICE(4),
    VRT_CUSTOM(5);

    private final int swigValue;

    RoomType() {
        swigValue = SwigNext.next++;
    }

    RoomType(int swigValue) {
        this.swigValue = swigValue;
        // Every constant passes its code, so the counter only ends up one past the latest explicit
        // value.
        SwigNext.next = swigValue + 1;
    }

    RoomType(RoomType swigEnum) {
        swigValue = swigEnum.swigValue;
        SwigNext.next = swigValue + 1;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static RoomType swigToEnum(int swigValue) {
        RoomType[] swigValues = RoomType.class.getEnumConstants();
        // Since each code equals its ordinal, 0 to 5 hit directly, e.g. 3 gives RT_CONCERT; other
        // values scan and then reach the throw.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (RoomType swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + RoomType.class + " with value " + swigValue);
    }

    private static class SwigNext {
        private static int next = 0;
    }
}
