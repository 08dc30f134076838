/*
 * Holds three public, non-final static ints written as binary literals.
 */
package com.h3d.x51gameapp.ui.view.social;

public class FlutterMethodChannel {
    public static int FIRST_VALUE = 0b00100000;
    public static int SECOND_VALUE = 0b01010100;
    public static int THIRD_VALUE = 0b10010001;
}
