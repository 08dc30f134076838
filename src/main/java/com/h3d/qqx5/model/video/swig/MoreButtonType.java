/*
 * Identifies entries of a "more" button menu by int code, offering only the enum-to-code
 * direction.
 */
package com.h3d.qqx5.model.video.swig;

public enum MoreButtonType
{
    /**
     * Pinned to 0; the nineteen constants after it count up from the counter, ending with
     * MBT_VoiceShare at 19.
     */
    MBT_DREAM_DRAW(0),
    MBT_10PROFIT,
    MBT_HONGBAO,
    MBT_voiceSoundOff,
    MBT_WorldCup,
    MBT_GIF_SHARE,
    MBT_Lottery,
    MBT_SignReward,
    MBT_Sign,
    MBT_Share,
    MBT_PicShare,
    MBT_Mute,
    MBT_RotateScreen,
    MBT_FamousHall,
    MBT_AnchorTask,
    MBT_Microphone_Sequence,
    MBT_BECKONING,
    MBT_PrivateChat,
    MBT_ENTER_ROOM_TIPS,
    MBT_VoiceShare;

    private final int swigValue;

    MoreButtonType() {
        // Reading the counter before incrementing gives each constant the code one above its
        // predecessor, so inserting a constant shifts every later code.
        swigValue = SwigNext.next++;
    }

    MoreButtonType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    MoreButtonType(MoreButtonType swigEnum) {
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
