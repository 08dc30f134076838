/*
 * Mic up and down operation codes, 0 and 1, with the down code taken from the counter after the
 * explicit 0.
 */
package com.h3d.qqx5.model.voice.swig;

public enum OpMicType {
    EOMT_Up(0),
    EOMT_Down;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

               OpMicType() {
        this.swigValue = SwigNext.next++;
    }

               OpMicType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

             /**
              * Duplicates another constant's number and continues counting from it.
              */
             OpMicType(OpMicType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

               private static class SwigNext {
        private static int next = 0;
    }
}
