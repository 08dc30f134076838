/*
 * Follow and unfollow codes: FRT_Follow is set to 0, and FRT_UnFollow takes the next count, 1.
 */
package com.h3d.qqx5.model.voice.swig;

public enum FollowRoomType {
    FRT_Follow(0),
    FRT_UnFollow;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

               FollowRoomType() {
        this.swigValue = SwigNext.next++;
    }

               FollowRoomType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

             /**
              * Copies another constant's code and resumes numbering right after it.
              */
             FollowRoomType(FollowRoomType swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

               private static class SwigNext {
        private static int next = 0;
    }
}
