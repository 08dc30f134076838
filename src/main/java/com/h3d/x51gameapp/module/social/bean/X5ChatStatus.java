package com.h3d.x51gameapp.module.social.bean;

/**
 * Inserting a value shifts ordinal() for the values after it. Append new states at the end.
 */
public enum  X5ChatStatus {
    UNREAD, // 未读
    READ, // 已读
    RECALL, // 撤回
    DELETE, // 删除
    SENDING, // 发送中
    FAILED, // 发送失败
    SUCCESS // 发送成功
}
