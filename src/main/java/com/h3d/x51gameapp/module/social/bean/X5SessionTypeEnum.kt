package com.h3d.x51gameapp.module.social.bean

/**
 * Declaration order fixes ordinals, so reordering changes ordinal and values() positions.
 */
enum class X5SessionTypeEnum {
    X5_GAME_SESSION,//游戏群
    X5_COMMUNITY_C2C,//点对点
    X5_GAME_LOBBY_CHAT,//游戏大厅
    X5_GAME_CROSS_SERVER_CHAT,//跨服
    X5_GAME_DANCE_TROUPE,//游戏战队
    X5_GAME_CIRCLE_CHAT,//圈子群
    X52_GAME_SESSION,//游戏
    X5_MOBILE_GAMES,//新版手游
    X5_CHANNEL_SUBSCRIBE//X5官方订阅号
}
