/*
 * An empty RelativeLayout subclass whose constructors only forward to the superclass and add no
 * behavior of their own.
 */
package com.h3d.qqx5.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SurpriseGiftBoxView extends RelativeLayout {

    public SurpriseGiftBoxView(Context context) {
        super(context);
    }

    public SurpriseGiftBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurpriseGiftBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
