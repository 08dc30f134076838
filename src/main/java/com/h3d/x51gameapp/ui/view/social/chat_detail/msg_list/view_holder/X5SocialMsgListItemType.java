/*
 * Lists the kinds of chat message row; text, picture, voice, greeting and card rows each have own
 * and other variants.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder;

public enum X5SocialMsgListItemType {
    XSMLIT_TEXT_OWN,    //文本
    XSMLIT_TEXT_OTHER,
    XSMLIT_PIC_OWN,
    XSMLIT_PIC_OTHER,
    XSMLIT_VOICE_OWN,
    XSMLIT_VOICE_OTHER,
    XSMLIT_SYSTEM,      //系统消息
    XSMLIT_DADA_OWN,  //打招呼
    XSMLIT_DADA_OTHER,  //打招呼
    XSMLIT_STRANGER_LIMIT,  //陌生人提示消息
    XSMLIT_COMMON_HINT, //通用提示
    XSMLIT_CARD_OWN,    //卡片
    XSMLIT_CARD_OTHER,
}
