package com.h3d.x51gameapp.module.social.bean;

/**
 * Chat mode for a conversation. The stranger-limited mode allows only one message to be sent.
 */
public enum X51ChatType {
    X5ChatType_Normal,//正常会话
    X5ChatType_Stranger_limit// 陌生人限制 只能发一条
}
