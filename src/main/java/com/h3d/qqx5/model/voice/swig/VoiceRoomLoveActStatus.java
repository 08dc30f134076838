/*
 * Love activity stages coded 0 to 4, from VRLAS_Null through VRLAS_Wedding, with only the first
 * pinned and the rest counted up.
 */
package com.h3d.qqx5.model.voice.swig;

public enum VoiceRoomLoveActStatus {
    VRLAS_Null(0),
    VRLAS_Introduction,
    VRLAS_Choosing,
    VRLAS_Publishing,
    VRLAS_Wedding;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

               /**
                * Each argumentless constant reads the counter left by the one before it, so
                * declaration order decides its code.
                */
               VoiceRoomLoveActStatus() {
        this.swigValue = SwigNext.next++;
    }

               VoiceRoomLoveActStatus(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

             VoiceRoomLoveActStatus(VoiceRoomLoveActStatus swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

               private static class SwigNext {
        private static int next = 0;
    }
}
