package com.h3d.x51gameapp.module.h5

// X5 WebView JavaScript 交互动作枚举

/**
 * X5CommonH5JsAction 枚举
 *
 * 说明：
 * - 每个枚举项都有唯一的 index
 * - 提供统一的查询和验证接口
 * - 线程安全：枚举是 JVM 的单例
 *
 * 用法：
 * ```
 * // 1. 获取所有枚举值
 * val allActions = X5CommonH5JsAction.getAllValues()
 *
 * // 2. 按名称查询
 * val action = X5CommonH5JsAction.fromName("OPEN_WEB")
 *
 * // 3. 按 index 查询
 * val action = X5CommonH5JsAction.fromIndex(5)
 *
 * // 4. 验证名称是否存在
 * val isValid = X5CommonH5JsAction.fromName("unknownAction") != null  // false
 * ```
 */
enum class X5CommonH5JsAction(val index: Int) {

    /**
     * index: -1
     *
     * 功能：角色卡片
     */
    ROLE_CARD(-1),

    /**
     * index: 0
     *
     * 功能：打开网页
     */
    OPEN_WEB(0),

    /**
     * index: 1
     *
     * 功能：缓存
     */
    CACHE(1),

    /**
     * index: 2
     *
     * 功能：【送卡】
     */
    SENDCARD(2),

    /**
     * index: 3
     *
     * 功能：【清除卡片收集红点】
     */
    CLEAR_CARD_COLLECT_RED(3),

    /**
     * index: 4
     *
     * 功能：【播放媒体】
     */
    PLAY_MEDIA(4),

    /**
     * index: 5
     *
     * 功能：通知云渲染图片
     */
    N2H_NOTIFY_CLOUD_RENDER_IMAGE(5),

    /**
     * index: 6
     *
     * 功能：【保存图片】
     */
    SVAE_IMAGE(6),

    /**
     * index: 7
     *
     * 功能：跳转到发帖
     */
    N2H_PATH_TO_POST_PUBLISH(7),

    /**
     * index: 8
     *
     * 功能：【切换账号】
     */
    SWITCH_ACCOUNT(8),

    /**
     * index: 9
     *
     * 功能：【日历预约】功能
     */
    CALENDAR_NOTICE(9);

    /**
     * Returns the same value as the index property, in function form.
     */
    fun index(): Int = index

    /**
     * Each lookup scans values() linearly, and values() returns a fresh array copy on every call.
     */
    companion object {

        /**
         * 根据 index 查询枚举项
         *
         * @param index 枚举项的 index
         * @return 对应的枚举项，不存在返回 null
         */
        fun fromIndex(index: Int): X5CommonH5JsAction? {
            // ROLE_CARD uses -1, so a negative index is valid input. Any index outside -1..9
            // returns null.
            return values().firstOrNull { it.index == index }
        }

        /**
         * 根据名称查询枚举项
         *
         * @param name 枚举项的名称（如 "OPEN_WEB"）
         * @return 对应的枚举项，不存在返回 null
         */
        fun fromName(name: String): X5CommonH5JsAction? {
            // Matches the constant name exactly and case-sensitively. Unlike valueOf, it returns
            // null instead of throwing.
            return values().firstOrNull { it.name == name }
        }

        /**
         * 获取所有枚举项列表
         *
         * @return 所有枚举项的列表
         */
        fun getAllValues(): List<X5CommonH5JsAction> {
            // The list follows declaration order, so ROLE_CARD comes first.
            return values().toList()
        }
    }
}
