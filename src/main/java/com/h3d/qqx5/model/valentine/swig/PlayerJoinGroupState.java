/*
 * These constants carry no explicit codes, so a value's only number is its ordinal, with
 * PJGT_Invalid at 0 and PJGT_HaveJoin at 4.
 */
package com.h3d.qqx5.model.valentine.swig;

/**
 * 加入群聊的状态
 */
public enum PlayerJoinGroupState {
    PJGT_Invalid,

    PJGT_AnchorNotAnswer,        // 主播暂未答题

    PJGT_FreeJoin,                // 可免费加群

    PJGT_SendGiftJoin,            // 需送礼才能加群

    PJGT_HaveJoin,                // 已在群聊中
}
