/*
 * Session management actions, each holding its integer code in value. This enum has no lookup from
 * code back to constant.
 */
package com.h3d.x51gameapp.ui.view.social.chat_detail.enu;

/**
 * 小助手-管理会话类型
 */
public enum X5ManageSessionType {
    /**
     * 0 删除记录
     * 1 置顶聊天
     * 2 取消置顶
     * 3 备注
     */
    DELETE_RECORD(0),
    TOP_CHAT(1),
    CANCEL_TOP(2),
    REMARKS(3);

    public int value;

    X5ManageSessionType(int value) {
        this.value = value;
    }
}
