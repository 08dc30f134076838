package com.h3d.x51gameapp.ui.view.social

/**
 * AI 会话配置工具类
 * 用于缓存 AI 会话相关的配置信息
 */
object X5AiConfigUtils {
    /** AI 会话规则说明 */
    var aiRule: String? = null

    /** AI 会话链接地址 */
    var aiLink: String? = null

    /** AI 会话链接的文本 */
    var aiLinkText: String? = null

    /** AI 会话时长（秒） */
    var aiSessionSecond: Int = 1800
}
