/*
 * String tags and numeric limits shared by the UI component, as compile-time constants that are
 * inlined at each use.
 */
package com.tencent.start.uicomponent

/**
 * DES: 存放常用的常量
 */
object StartUiConstants {
    const val UNITE_CLOUD_SOURCE = "unite_cloud"

    const val CACHE_EMPTY = "cache_empty"
    // 游戏详情页
    const val GAME_DETAIL_PAGE = "game_detail_page"
    // 游戏启动前
    const val PRE_LAUNCH_GAME = "pre_launch_game"
    // 游戏中
    const val GAME_PLAYING = "game_playing"

    const val TYPE_TXT = "txt"

    const val TYPE_IMG = "img"

    /**
     * Hyphenated, unlike the underscored keys, so it must match the exact text big-img.
     */
    const val TYPE_BIG_IMG = "big-img"

    const val CLICK_EVENT = "click"

    // URL类型
    const val TYPE_URL = "url"
    // Activity
    const val TYPE_ACTIVITY = "activity"
    // Start 协议
    const val START_PROTOCOL = "start_protocol"
    // 继续启动游戏
    const val ACTION_LAUNCH_CONTINUE = "action=launch_continue"
    // 终止启动游戏
    const val ACTION_LAUNCH_ABORT = "action=launch_abort"

    /**
     * Flags are the strings "1" and "0", not booleans or numbers.
     */
    const val FLAG_ON = "1"

    const val FLAG_OFF = "0"

    /**
     * The text "2", so checks must compare strings, not integers.
     */
    const val STATUS_TWO = "2"

    // 一天的秒数
    const val CACHE_MAX_AGE_SECONDS = 24 * 60 * 60

    // 一分钟的毫秒数
    const val TIMEOUT_MILLIS = 60 * 1000
}
