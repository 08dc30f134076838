/*
 * Seat kinds numbered by declaration order through a shared counter: ST_Guest is 0 and ST_Normal
 * is 1, read back through swigValue.
 */
package com.h3d.qqx5.model.voice.swig;

public enum SeatType {
    ST_Guest,
    ST_Normal;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

               SeatType() {
        this.swigValue = SwigNext.next++;
    }

               /**
                * Fixes a constant's number so the next argumentless constant follows it.
                */
               SeatType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

             SeatType(SeatType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

               private static class SwigNext {
        private static int next = 0;
    }
}
