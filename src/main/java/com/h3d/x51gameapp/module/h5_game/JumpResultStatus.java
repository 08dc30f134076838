/*
 * Jump result codes with their numeric values; fromValue scans the constants and maps any
 * unmatched number, e.g. 2, to ERROR.
 */
package com.h3d.x51gameapp.module.h5_game;

public enum JumpResultStatus {
    SUCC(0),
    ERROR(1),
    EXTRA_ERROR_0(100),
    EXTRA_ERROR_1(101),
    EXTRA_ERROR_2(102);

    public static JumpResultStatus fromValue(int n) {
        for (JumpResultStatus t : values()) {
            if (t.getValue() == n) {
                return t;
            }
        }

        return ERROR;
    }

    public int getValue() {
        return value;
    }

    int value;

    JumpResultStatus(int value) {
        this.value = value;
    }

}
