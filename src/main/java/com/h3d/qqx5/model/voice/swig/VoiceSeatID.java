/*
 * Seat identifiers: the anchor is -1, the guest is 0, and first through sixth are 1 to 6.
 */
package com.h3d.qqx5.model.voice.swig;

public enum VoiceSeatID {
    EVSID_Anchor(-1),
    EVSID_Guest,
    EVSID_First,
    EVSID_Second,
    EVSID_Third,
    EVSID_Fourth,
    EVSID_Fifth,
    EVSID_Sixth;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

               VoiceSeatID() {
        this.swigValue = SwigNext.next++;
    }

               /**
                * The -1 sets the counter to 0, so codes trail ordinals by one: EVSID_First has
                * ordinal 2 but code 1.
                */
               VoiceSeatID(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

             VoiceSeatID(VoiceSeatID swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

               private static class SwigNext {
        private static int next = 0;
    }
}
