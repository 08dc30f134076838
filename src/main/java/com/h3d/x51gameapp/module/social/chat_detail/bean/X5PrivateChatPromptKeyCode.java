package com.h3d.x51gameapp.module.social.chat_detail.bean;

/**
 * 推送角標類型定義
 * 1=評論  2=點讚  3=有人@你  4=話題官號   5=手游/X5游戏
 */
public enum X5PrivateChatPromptKeyCode {

    /**評論*/
    COMMENT_REMINDER("1"),
    /**點贊*/
    LIKE_REMINDER("2"),
    /**有人@你*/
    HAVA_PEOPLE_AT_YOU("3"),
    /**話題官號*/
    OFFICIAL_SOURCES("4"),
    /**手游/X5游戏*/
    MOBILE_GAME_OR_X52_GAME("5");

    private String value;

    /**
     * Codes are strings "1" to "5", not ints; compare them as strings.
     */
    private X5PrivateChatPromptKeyCode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
