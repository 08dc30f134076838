package com.h3d.qqx5.model.card;

/**
 * 直播房间卡背包操作类型
 */
public enum AnchorCardType {
    /**
     * No explicit codes are set, so each constant is known only by its name and its ordinal, and
     * reordering changes the ordinals.
     */
    ACT_IN_VIDEO_ROOM,      //在视频房的操作
    ACT_IN_RANK,            //在排行榜的操作
    ACT_IN_VOICE_ROOM,      //房间内小卡片
} // enum AnchorCardType
