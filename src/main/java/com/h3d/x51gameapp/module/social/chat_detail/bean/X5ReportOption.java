/*
 * Assigns each report target an int code from 1 to 4, one more than its ordinal; the lone
 * semicolon ends the constant list.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

public enum X5ReportOption {
    /** 举报个人主页 */
    REPORT_PERSONAL_HOME_PAGE(1),

    /** 举报私聊 */
    REPORT_PRIVATE_CHAT(2),

    /** 举报帖子 */
    REPORT_POST(3),

    /** 举报评论 */
    REPORT_COMMENT(4),

    ;

    private int value;

    private X5ReportOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
