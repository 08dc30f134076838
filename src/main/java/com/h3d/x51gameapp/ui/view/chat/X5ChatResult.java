/*
 * Result codes for a chat action: a general failure or one of three ban reasons.
 */
package com.h3d.x51gameapp.ui.view.chat;

public enum X5ChatResult {
    CR_Fail,

    /**
     * 处于禁言状态
     */
    CR_BeBanChatByMayor,

    /**
     * 消息中有屏蔽字串
     */
    CR_BeBanChatByMsgFilter,

    /**
     * 被禁言
     */
    CR_BeBanChat,
}
