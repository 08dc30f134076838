/*
 * Assigns each report entry point an int code from 1 to 4, one more than its ordinal, which
 * getValue returns.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

/**举报入口*/
public enum X5ReportEntry {
    /**私聊页面举报入口*/
    REPORT_ENTRY_PRIVATE_CHAT(1),
    /**个人主页举报入口*/
    REPORT_PERSONAL_PAGE(2),
    /**帖子举报入口*/
    REPORT_POST(3),
    /**评论举报入口*/
    REPORT_COMMENT(4);

    private int value;

    private X5ReportEntry(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
