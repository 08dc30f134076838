/*
 * Maps three constants to int codes 1 to 3, one more than each ordinal, which getValue returns.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

public enum  X5ChatInfoOptionType {
    /**举报个人主页*/
    CHAT_INFO_REPORT_PERSONAL_PAGE(1),
    CHAT_INFO_COMMUNITY_CANCEL_BLACK(2),
    CHAT_INFO_COMMUNITY_BLACK(3);

    private int value;

    private X5ChatInfoOptionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
