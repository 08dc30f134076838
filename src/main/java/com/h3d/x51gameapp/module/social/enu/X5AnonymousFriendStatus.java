/*
 * Marks whether a friend is shown anonymously, with code 0 for normal and 1 for anonymous.
 */
package com.h3d.x51gameapp.module.social.enu;

public enum X5AnonymousFriendStatus {
    //非匿名状态好友
    UN_ANONYMOUS_TYPE(0),
    //匿名状态好友
    ANONYMOUS_FRIEND_TYPE(1);

    private final int value;

    X5AnonymousFriendStatus(int type) {
        this.value = type;
    }

    public int getValue() {
        return value;
    }
}
