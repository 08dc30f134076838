/*
 * Teenager auth states with explicit ints; ETAS_NULL is -1, so value, not ordinal, gives each
 * code.
 */
package com.h3d.qqx5.model.login;

public enum ETeenagerAuthState {
    ETAS_NULL(-1),
    ETAS_NoAuth(0), // 未鉴定
    ETAS_Auth(1), // 已鉴定
    ETAS_Adult(2), // 已成年
    ETAS_TeenagerMode(3); // 开启了青少年模式

    public int value;

    ETeenagerAuthState(int value) {
        this.value = value;
    }
}
