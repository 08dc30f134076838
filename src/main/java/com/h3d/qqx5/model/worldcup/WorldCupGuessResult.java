package com.h3d.qqx5.model.worldcup;

/**
 * Guess results coded 1 to 4; the constructor always replaces the field's default of 1.
 */
public enum WorldCupGuessResult {
    WCGR_NULL(1),
    WCGR_A(2),
    WCGR_B(3),
    WCGR_ALL(4);

    private int value = 1;

    private WorldCupGuessResult(int mvalue) {
        this.value = mvalue;
    }

    public int getValue() {
        return this.value;
    }
}
