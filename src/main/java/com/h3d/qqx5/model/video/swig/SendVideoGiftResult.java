/*
 * Outcomes of sending a video gift, with SVGR_Succ pinned at 0 and every failure numbered after
 * it; swigValue gives the code and swigToEnum turns a received code back into a constant.
 */
package com.h3d.qqx5.model.video.swig;

public enum SendVideoGiftResult {
    /**
     * Fixed at 0; each later constant takes the next counter value, so positions in this list are
     * the codes and SVGR_GiftOverdue is 30.
     */
    SVGR_Succ(0),
    SVGR_Invalid,
    SVGR_Fail,
    SVGR_Internal,
    SVGR_Gift_Not_Exist,
    SVGR_Not_Enough_Coins,
    SVGR_Not_Enough_Flowers,
    SVGR_Not_In_Live_Show,
    SVGR_Room_Not_Exist,
    SVGR_Room_Not_Find_Sender,
    SVGR_Room_Not_Find_Anchor,
    SVGR_Room_Not_Find_GiftData,
    SVGR_Guard_Level_Error,
    SVGR_NotEnough_Score,
    SVGR_NoVideoGuild,
    SVGR_NoVideoGuildMember,
    SVGR_TargetAnchorError,
    SVGR_Not_In_AnchorNest,
    SVGR_NotEnoughVideoMoney,
    SVGR_NotEnoughFreeGift,
    SVGR_NotStarGiftAready,

    SVGR_NotEnoughSkinGift,
    SVGR_CommonActivityEnd,
    SVGR_ConcertNotCommonActivity,
    SVGR_PkNotCommonActivity,

    SVGR_NotEnoughCount,//礼包数量不足
    SVGR_BagNotEnoughCount,//背包礼物数量不足

    SVGR_Gift_UnShelf,
    SVGR_Gift_RoomNotSupport , //不支持的房间类型
    SVGR_NotEnough_Wealth, //财富不足
    SVGR_GiftOverdue, //礼物已过期
    ;


    private final int swigValue;

    SendVideoGiftResult() {
        // Post-increment reads the counter, then advances it, so declaration order decides each
        // code.
        swigValue = SwigNext.next++;
    }

    SendVideoGiftResult(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    SendVideoGiftResult(SendVideoGiftResult swigEnum) {
        swigValue = swigEnum.swigValue;
        SwigNext.next = swigValue + 1;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static SendVideoGiftResult swigToEnum(int swigValue) {
        SendVideoGiftResult[] swigValues = SendVideoGiftResult.class.getEnumConstants();
        // Codes match ordinals, so 0 to 30 resolve by index in one step, e.g. 5 gives
        // SVGR_Not_Enough_Coins.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (SendVideoGiftResult swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        // Codes outside 0 to 30, such as a negative value, end here.
        throw new IllegalArgumentException("No enum " + SendVideoGiftResult.class + " with value " + swigValue);
    }

    /**
     * Nested holder for the counter, since enum constructors cannot read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
        private static int next = 0;
    }
}
