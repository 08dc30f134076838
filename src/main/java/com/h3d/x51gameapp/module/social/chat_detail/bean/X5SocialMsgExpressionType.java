/*
 * Seven field-less group constants, told apart only by name or by ordinal 0 to 6.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

/**
 * 表情分组
 */
public enum X5SocialMsgExpressionType {
    XSMET_DEFAULT,
    XSMET_TYPE1,
    XSMET_TYPE2,
    XSMET_TYPE3,
    XSMET_TYPE4,
    XSMET_TYPE5,
    XSMET_TYPE6;
}
