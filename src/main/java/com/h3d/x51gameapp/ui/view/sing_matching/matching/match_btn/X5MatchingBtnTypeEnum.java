/*
 * Two button modes, each with a fixed int value. The shown code compares the constants directly.
 */
package com.h3d.x51gameapp.ui.view.sing_matching.matching.match_btn;

public enum X5MatchingBtnTypeEnum {
    /**
     * 抢唱
     */
    XMBE_QIANG(0),
    /**
     * 停止
     */
    XMBE_STOP(1),

    ;
    public int value;

    X5MatchingBtnTypeEnum(int value) {
        this.value = value;
    }
}
