/*
 * Records where a follow of an anchor came from, giving each constant an int code and turning a
 * received code back into a constant through swigToEnum.
 */
package com.h3d.qqx5.model.video.swig;

public enum FollowAnchorSourceType {
    FAST_NULL,//0 无
    FAST_OTHER,//1 其他
    FAST_RECOMMEND_UI,//2 推荐页来源
    FAST_HISTORY_UI,//3 历史记录页来源
    FAST_ShortVideoLoadAnchor,//4 小视频加载UI关注
    FAST_ShortVideoPopWnd,//5 小视频弹框UI关注
    FAST_PlayShortVideo,//6 开始播放小视频
    FAST_Search,//7 搜索
    ROOM_PROGRAM,//8 房间互动楼层关注
    ROOM_INTERACTIVE_LOTTERY;//9 房间互动楼层抽奖

    private final int swigValue;

    FollowAnchorSourceType() {
        // Every constant here is declared without an argument, so codes run 0 to 9 in declaration
        // order, matching the trailing comments.
        swigValue = SwigNext.next++;
    }

    FollowAnchorSourceType(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue+1;
    }

    FollowAnchorSourceType(FollowAnchorSourceType swigEnum) {
        swigValue = swigEnum.swigValue;
        SwigNext.next = swigValue+1;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static FollowAnchorSourceType swigToEnum(int swigValue) {
        FollowAnchorSourceType[] swigValues = FollowAnchorSourceType.class.getEnumConstants();
        // Fast path: when codes equal ordinals, the constant at index swigValue already carries
        // that code, e.g. 4 returns FAST_ShortVideoLoadAnchor without a scan.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        // Linear scan for codes that do not sit at their own ordinal; an unknown code such as 10
        // or -1 reaches the throw.
        for (FollowAnchorSourceType swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + FollowAnchorSourceType.class + " with value " + swigValue);
    }

    /**
     * Keeps the running code counter in a nested class because an enum constructor may not read
     * the enum's own non-constant static fields.
     */
    private static class SwigNext {
        private static int next = 0;
    }
}
