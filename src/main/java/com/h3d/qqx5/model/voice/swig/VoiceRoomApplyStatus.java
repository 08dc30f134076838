/*
 * Application states coded 0 to 5: VRAS_Null is pinned at 0 and each later constant takes the next
 * count, so VRAS_AcceptApply is 3.
 */
package com.h3d.qqx5.model.voice.swig;

public enum VoiceRoomApplyStatus {
    VRAS_Null(0),
    VRAS_Apply,
    VRAS_CancelApply,
    VRAS_AcceptApply,
    VRAS_RefuseApply,
    VRAS_UpMicFaild;

    private final int swigValue;

    /**
     * Returns the stored code, not the ordinal, although in this enum the two coincide.
     */
    public final int swigValue() {
        return this.swigValue;
    }

               VoiceRoomApplyStatus() {
        this.swigValue = SwigNext.next++;
    }

               VoiceRoomApplyStatus(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

             VoiceRoomApplyStatus(VoiceRoomApplyStatus swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

               private static class SwigNext {
        private static int next = 0;
    }
}
