package com.h3d.qqx5.model.worldcup;

/**
 * Three guess choices, A, equal or B, identified only by ordinal.
 */
public enum WorldCupGuessNumber {
    WCGR_A,
    WCGR_Equal,
    WCGR_B
}
