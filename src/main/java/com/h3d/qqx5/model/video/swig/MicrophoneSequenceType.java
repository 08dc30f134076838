/*
 * Microphone queue modes with int codes: MST_DEFAULT is fixed at 0, and MST_NOTIME and
 * MST_COUNTDOWN take 1 and 2 from the counter.
 */
package com.h3d.qqx5.model.video.swig;

public enum MicrophoneSequenceType
{
    MST_DEFAULT(0),
    MST_NOTIME,
    MST_COUNTDOWN;

    private final int swigValue;

    MicrophoneSequenceType() {
        swigValue = SwigNext.next++;
    }

    MicrophoneSequenceType(int swigValue) {
        this.swigValue = swigValue;
        // Moves the shared counter past the explicit code so the next constant follows on.
        SwigNext.next = swigValue+1;
    }

    MicrophoneSequenceType(MicrophoneSequenceType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue+1;
    }

    public final int swigValue() {
        return swigValue;
    }

    private static class SwigNext {
        private static int next = 0;
    }
}
