/*
 * Message kinds; X5SocialMsgInfo.msgType stores their ordinals, so reordering constants changes
 * stored meanings.
 */
package com.h3d.x51gameapp.module.social.chat_detail.enu;

public enum  X5SocialMsgType {
    XSMT_TEXT,
    XAOT_VOICE,
    XAOT_PIC,
    XSMT_SYSTEM,
    XAOT_DADA,
    NO_SUPPORT_TYPE;
}
