package com.h3d.x51gameapp;

/**
 * ZERO is a compile-time constant, so javac copies the 0 into each class that uses it.
 */
public class IntConstants {
    /**
     * Constant value: {@value 0}.
     */
    public static final int ZERO = 0;
}
