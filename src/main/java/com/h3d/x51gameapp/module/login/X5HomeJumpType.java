/*
 * Enumerates four home-page destinations, each carrying a fixed int code in value, from 1 for HOME
 * to 4 for MY.
 */
package com.h3d.x51gameapp.module.login;

public enum X5HomeJumpType {
    HOME(1),
    DYNAMIC(2),
    MESSAGE(3),
    MY(4);

    public final int value;

    X5HomeJumpType(int i) {
        value = i;
    }
}
