/*
 * Names of preference entries shared across the app, such as the privacy acceptance flag and
 * cached category and plugin data.
 */
package com.tencent.start.uicomponent.keys

object PrefKeys {
    /**
     * 是否接受隐私协议
     */
    const val ACCEPT_PROTOCOL_KEY = "accept_protocol"

    /**
     * 游戏页tabs配置
     */
    const val ALL_GAME_CATEGORY_CONFIG_KEY = "all_game_category_config"

    /**
     * 开屏广告页不展示
     */
    const val NOT_SHOW_SPLASH_AD_KEY = "not_show_splash_ad"

    /**
     * 游戏插件信息的缓存
     */
    const val GAME_PLUGIN_CACHE_INFO_KEY = "game_plugin_cache_info"
}
