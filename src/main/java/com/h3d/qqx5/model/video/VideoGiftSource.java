/*
 * Gift source codes 0 to 3, with a reverse lookup. swigToEnum first tries the array slot whose
 * index equals the code, which succeeds whenever codes equal ordinals, and otherwise scans every
 * constant.
 */
package com.h3d.qqx5.model.video;

public enum VideoGiftSource {
    VGS_SEND(0),
    VGS_LUCKY_DRAW_PAY(1),
    VGS_LUCKY_DRAW_FREE(2),
    VGS_COMMON_ACTIVITY(3),

    ;
    public final int swigValue() {
        return swigValue;
    }

    public static VideoGiftSource swigToEnum(int swigValue) {
        VideoGiftSource[] swigValues = VideoGiftSource.class.getEnumConstants();
        // The bounds are checked before indexing, so negative or oversized codes skip straight to
        // the scan. For example, swigToEnum(2) reads slot 2, finds VGS_LUCKY_DRAW_FREE with code 2
        // and returns it.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (VideoGiftSource swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // Reached for any code that no constant carries, such as 4 or -1, so callers passing codes
        // they have not checked must expect this exception.
        throw new IllegalArgumentException("No enum " + VideoGiftSource.class + " with value " + swigValue);
    }

    private VideoGiftSource() {
        this.swigValue = SwigValueCounter.nextSwigValue++;
    }

    private VideoGiftSource(int swigValue) {
        this.swigValue = swigValue;
        SwigValueCounter.nextSwigValue = swigValue+1;
    }

    private VideoGiftSource(VideoGiftSource swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigValueCounter.nextSwigValue = this.swigValue+1;
    }

    private final int swigValue;

    private static class SwigValueCounter {
        private static int nextSwigValue = 0;
    }
}
