package com.h3d.qqx5.ui.enu;

public enum IDCardTypeEnum {
    CARDTYPE_ANCHOR,//主播
    CARDTYPE_PLAYER;//玩家

    /**
     * Instance field: each constant gets its own copy, starting at 1.
     */
    private int value = 1;

    IDCardTypeEnum() {
        value++;
    }

    public int getValue() {
        return value;
    }
}
