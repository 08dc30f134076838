/*
 * Enumerates nine jump targets, each with a final int value of 1 to 9 following declaration order,
 * for example 2 for H5 and 7 for NOTHING.
 */
package com.h3d.x51gameapp.module.login;

public enum X5JumpType {
    POST_DETAIL(1),
    H5(2),
    GAME(3),
    APP(4),
    TOPIC(5),
    PRIVATE_CHAT(6),
    NOTHING(7),
    ONCLICK_CREATION(8),
    SELECT_ONE_LEVEL_PAGE(9);

    public final int value;

    X5JumpType(int i) {
        value = i;
    }
}
