package com.h3d.x51gameapp.module.social.chat_detail.enu;

/**
 * 聊天进来的状态
 * 是私聊还是公会/频道的聊天.
 */
public enum X5ChatState {
    SIGN,//私聊
    GROUP//公会/频道聊天
}
