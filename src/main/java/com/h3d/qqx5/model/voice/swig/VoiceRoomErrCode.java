/*
 * Room error codes with VREC_Success pinned at 0 and the rest numbered 1 to 6 in order, e.g.
 * VREC_VoiceRoomIsBanned is 3.
 */
package com.h3d.qqx5.model.voice.swig;

public enum VoiceRoomErrCode {
    VREC_Success(0),
    VREC_VoiceRoomAudienceFull,
    VREC_VoiceRoomIsClosed,
    VREC_VoiceRoomIsBanned,
    VREC_EnterBeKicket,
    VREC_QQPstidCountLimit,
    VREC_LimitEnterroom;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

               VoiceRoomErrCode() {
        this.swigValue = SwigNext.next++;
    }

               /**
                * Sets the code and seeds the counter so the argumentless constants that follow
                * continue at code plus one.
                */
               VoiceRoomErrCode(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

             VoiceRoomErrCode(VoiceRoomErrCode swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

               private static class SwigNext {
        private static int next = 0;
    }
}
