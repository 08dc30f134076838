/*
 * Writes a caller-supplied display-cutout layout mode into window layout params.
 */
package com.h3d.x51gameapp;

import android.view.WindowManager;

public final class DisplayCutoutHelper {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams attributes, int value) {
        attributes.layoutInDisplayCutoutMode = value;
    }
}
