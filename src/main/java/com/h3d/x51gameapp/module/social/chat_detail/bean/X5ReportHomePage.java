/*
 * Assigns home page report reasons int codes 0 to 4, equal to their ordinals, with CTRT_Invalid
 * taking 0.
 */
package com.h3d.x51gameapp.module.social.chat_detail.bean;

public enum X5ReportHomePage {
    CTRT_Invalid(0),
    REPORT_Nick_Violation(1),
    REPORT_Avatar_Violation(2),
    REPORT_Signature_Violation(3),
    REPORT_Other(4);

    private int value;

    private X5ReportHomePage(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
