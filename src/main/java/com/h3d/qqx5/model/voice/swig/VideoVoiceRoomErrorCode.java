/*
 * Result codes numbered from 0 upward by the shared counter in declaration order, so VVREC_Success
 * is 0 and VVREC_REACH_MAX_FOLLOW_COUNT is 11.
 */
package com.h3d.qqx5.model.voice.swig;

public enum VideoVoiceRoomErrorCode {
    VVREC_Success,
    VVREC_Fail,
    VVREC_ALREADY_COMPERE,
    VVREC_ADD_COMPERE_NOT_COMPLETE,
    VVREC_SPECIAL_ROOM_REACH_MAX_COUNT,
    VVREC_NOT_ADMIN,
    VVREC_NOT_ANCHOR,
    VVREC_OPERATOR_ERROR,
    VVREC_ANCHOR_NOT_COMPERE,
    VVREC_ALREADY_FOLLOW_ROOM,
    VVREC_NOT_FOLLOW_ROOM,
    VVREC_REACH_MAX_FOLLOW_COUNT;

    /**
     * Reordering or inserting constants shifts every later code, because none of them is pinned
     * with an explicit number.
     */
    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

               VideoVoiceRoomErrorCode() {
        this.swigValue = SwigNext.next++;
    }

               VideoVoiceRoomErrorCode(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

             VideoVoiceRoomErrorCode(VideoVoiceRoomErrorCode swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

               private static class SwigNext {
        private static int next = 0;
    }
}
