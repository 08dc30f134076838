/*
 * Two session-control locations with codes 1 and 2 held in value. This enum offers no lookup from
 * code back to constant.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.enu;

/**
 * 控制会话定位 1 会话列表  2 游戏页面
 */
public enum X5SessionControlLocationType {
    /**
     * 1 消息&会话列表
     * 2 游戏页面
     */
    SESSION_CONTROL_MIX(1),
    SESSION_CONTROL_GAME_PAGE(2);

    public int value;

    X5SessionControlLocationType(int value) {
        this.value = value;
    }
}
