/*
 * Three room kinds numbered 0, 1 and 2 in declaration order; swigValue exposes the number and
 * swigToEnum turns a number back into its constant.
 */
package com.h3d.qqx5.model.voice;

public enum VoiceRoomType {
    VRT_VIDEO,
    VRT_AUDIO,
    VRT_NEST;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Here codes equal positions, so any of 0 to 2 returns by direct index, e.g. 2 gives VRT_NEST;
     * any other number falls through the scan and throws.
     */
    public static VoiceRoomType swigToEnum(int swigValue) {
        VoiceRoomType[] swigValues = (VoiceRoomType[]) VoiceRoomType.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        }
        for (VoiceRoomType swigEnum : swigValues) {
            if (swigEnum.swigValue == swigValue) {
                return swigEnum;
            }
        }
        throw new IllegalArgumentException("No enum " + VoiceRoomType.class + " with value " + swigValue);
    }

               VoiceRoomType() {
        this.swigValue = SwigNext.next++;
    }

               VoiceRoomType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

             VoiceRoomType(VoiceRoomType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

               /**
                * The counter sits in a nested class because enum constructors may not read the
                * enum's own non-constant static fields.
                */
               private static class SwigNext {
        private static int next = 0;
    }
}
