/*
 * A text view that ignores layout requests while stable is true, so text updates keep its current
 * size; setStable(false) lets requests through again.
 */
package com.h3d.x51app.framework.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class X5CountDownTextView extends X5TextView {
    /**
     * Field initializers run after super() returns, so stable is still false during superclass
     * construction and its layout requests pass through.
     */
    public boolean stable = true;

    public X5CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestLayout() {
        if (!stable) {
            super.requestLayout();
        }
    }

    public void setStable(boolean stable) {
        this.stable = stable;
    }
}
