/*
 * Two offline reasons coded 0 and 1; the explicit 0 on the first constant sets the shared counter
 * so the second constant gets 1.
 */
package com.h3d.qqx5.model.voice.swig;

public enum LovePlayerOfflineType {
    LPOT_DownMic(0),
    LPOT_DownLine;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

               /**
                * Takes the running counter, then advances it.
                */
               LovePlayerOfflineType() {
        this.swigValue = SwigNext.next++;
    }

               LovePlayerOfflineType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

             LovePlayerOfflineType(LovePlayerOfflineType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

               private static class SwigNext {
        private static int next = 0;
    }
}
