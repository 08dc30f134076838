/*
 * Distinguishes the three content sources for sharing or capture: role cards, collected cards and
 * cloud screenshots.
 */
package com.h3d.x51gameapp.module.h5.model

enum class X5ShareAndCaptureType {
    //角色分享卡
    ROLE_CARD,

    //卡图收藏
    CARD_COLLECT,

    //云游戏截图
    CLOUD_RENDER
}
