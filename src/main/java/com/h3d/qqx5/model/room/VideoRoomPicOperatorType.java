/*
 * Maps each picture operation constant to an int code and back. Constants built with the
 * no-argument constructor take the next number from SwigNext, which starts at 0, so VRPOT_Delete
 * is 0 and VRPOT_Upload is 1.
 */
package com.h3d.qqx5.model.room;

public enum VideoRoomPicOperatorType {
    VRPOT_Delete,
    VRPOT_Upload;

    public final int swigValue() {
        return swigValue;
    }

    /**
     * First tries the value as an array index, which matches when codes follow declaration order;
     * otherwise it scans every constant and throws IllegalArgumentException if none matches, for
     * example for 5.
     */
    public static VideoRoomPicOperatorType swigToEnum(int swigValue) {
        VideoRoomPicOperatorType[] swigValues = VideoRoomPicOperatorType.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (VideoRoomPicOperatorType swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + VideoRoomPicOperatorType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private VideoRoomPicOperatorType() {
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private VideoRoomPicOperatorType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    @SuppressWarnings("unused")
    private VideoRoomPicOperatorType(VideoRoomPicOperatorType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    private final int swigValue;

    /**
     * The counter lives in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
        private static int next = 0;
    }
}
