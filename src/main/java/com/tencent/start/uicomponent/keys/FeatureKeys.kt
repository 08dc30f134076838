/*
 * Constant string keys for feature configuration entries, kept in one object so callers share
 * exact spellings. Changing a value changes which entry is read.
 */
package com.tencent.start.uicomponent.keys

object FeatureKeys {

    /**
     * Game plugin information key, distinct from PLUGIN_INFO_KEY below.
     */
    const val GAME_PLUGIN_INFO_KEY = "android-phone-game-plugin-info"

    /**
     * 主页配置key
     */
    const val MAIN_PAGE_KEY = "android-phone-main-page"

    /**
     * 主页配置key V2
     */
    const val MAIN_PAGE_V2_KEY = "android-phone-main-page-v2"
    /**
     * The category and extra-data keys use the same android-phone prefix as the rest of this
     * object.
     */
    const val GAME_CATEGORY_KEY = "android-phone-game-category"

    const val EXTRA_DATA_KEY = "android-phone-extra-data"

    /**
     * 插件配置key
     */
    const val PLUGIN_INFO_KEY = "android-phone-plugin-info"

    /**
     * 路由器销售信息key
     */
    const val ROUTER_SALE_INFO_KEY = "android-phone-router-sale-info"

    /**
     * 使用 SurfaceView
     */
    const val USE_SURFACE_VIEW_KEY = "android-phone-use-surfaceview"

    /**
     * 游戏 FPS A/B Test
     */
    const val GAME_FPS_AB_TEST_KEY = "android-phone-game-fps-ab-test"

    /**
     * 游戏首页选择版本
     */
    const val HOME_PAGE_SELECT_VERSION_KEY = "android-phone-home-page-select-version"

    /**
     * 游戏用户功能版本
     */
    const val GAME_USER_TEST_VERSION_KEY = "android-phone-game-user-test-version"
}
