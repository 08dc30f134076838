/*
 * Sender identity for notifications, default 0 or anonymous 1, read through getVal rather than
 * getValue.
 */
package com.h3d.x51gameapp.module.social.enu;

//通知消息来源身份类型
public enum X5NotifyMessageFromType {
    Default(0),//默认身份
    Anonymous(1);//匿名身份

    private int value;

    X5NotifyMessageFromType(int value) {
        this.value = value;
    }

    public int getVal() {
        return value;
    }
}
