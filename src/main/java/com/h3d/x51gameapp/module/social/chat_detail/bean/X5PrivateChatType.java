/*
 * Gives four private chat sources int codes 0 to 3, equal to their ordinals, so getValue and
 * ordinal agree while the constant order stays unchanged.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

public enum X5PrivateChatType {

    /**默认*/
    PRIVATE_CHAT_XW(0),
    /**社区聊天 1*/
    PRIVATE_CHAT_COMMUNITY_CHAT(1),
    /**X52画面から来る (全部私聊) 2*/
    PRIVATE_CHAT_X52_CHAT(2),
    /**X5Mobile画面から来る (全部私聊) 3*/
    PRIVATE_CHAT_X5MOBILE_CHAT(3);

    private int value;

    private X5PrivateChatType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
