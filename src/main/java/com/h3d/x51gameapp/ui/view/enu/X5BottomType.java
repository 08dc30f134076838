package com.h3d.x51gameapp.ui.view.enu;

/**
 * Declaration order sets each constant's ordinal(), so reordering changes ordinal values.
 */
public enum X5BottomType {
    //视频房间入口
    VIDEOROOMENTRA,
    //社交入口
    SOCIALCONTACT,
    //个人中心
    VIDEO_PERSON_CETNER,
    //云游戏
    CLOUD_GAME
}
