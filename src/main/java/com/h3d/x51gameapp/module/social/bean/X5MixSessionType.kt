/*
 * Gives each mixed-session kind a fixed string in mixSessionType.
 */
package com.h3d.x51gameapp.module.social.bean

enum class X5MixSessionType(val mixSessionType:String) {
    X51_MIX_GAME_SESSION("x51_mix_game_session"),
    //X51游戏混合结构会话，id来自于x51
    X52_MIX_GAME_SESSION("x52_mix_game_session"),
    /**
     * The string starts with "x52", so match this exact text.
     */
    X5_MIX_MOBILE_GAME_SESSION("x52_mix_mobile_game_session")
    //X5手机游戏单独群会话，其id标识来自于x5，仅仅显示x5时使用
}
