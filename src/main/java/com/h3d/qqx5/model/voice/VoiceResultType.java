/*
 * Maps result codes 0, -1, -2 and -3 to constants and back: each constant stores its code, and
 * swigToEnum resolves an integer by first trying it as an array index, then by a linear scan.
 */
package com.h3d.qqx5.model.voice;

public enum VoiceResultType {
    VREST_Normal(0),
    VREST_ConnectionClosed(-1),
    VREST_TimeOut(-2),
    VREST_OtherErr(-3);

    private final int swigValue;

    /**
     * Example: 0 takes the index path. -1 fails the range check and is found by the scan. 1
     * indexes VREST_ConnectionClosed, whose code is -1, so it mismatches, the scan finds nothing
     * and the method throws.
     */
    public static VoiceResultType swigToEnum(int swigValue) {
        VoiceResultType[] values = (VoiceResultType[]) VoiceResultType.class.getEnumConstants();
        if (swigValue < values.length && swigValue >= 0 && values[swigValue].swigValue == swigValue) {
            return values[swigValue];
        }
        for (VoiceResultType value : values) {
            if (value.swigValue == swigValue) {
                return value;
            }
        }
        throw new IllegalArgumentException("No enum " + VoiceResultType.class + " with value " + swigValue);
    }

               VoiceResultType() {
        this.swigValue = SwigNext.next++;
    }

               VoiceResultType(int i) {
        this.swigValue = i;
        SwigNext.next = i + 1;
    }

             VoiceResultType(VoiceResultType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

               private static class SwigNext {
        private static int next = 0;
    }
}
