package com.h3d.x51gameapp.ui.view.home.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Keeps a sideways swipe on the rotating banner inside the banner: while a touch that began within
 * the banner's height moves more sideways than up or down, the parent may not take it over.
 */
class RotationTouchListener implements View.OnTouchListener {

    private final int height;
    private float downX;
    private float downY;
    private boolean inside;

    RotationTouchListener(int height) {
        this.height = height;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                inside = downY >= 0 && downY <= height;
                break;
            case MotionEvent.ACTION_MOVE:
                if (parent != null && inside) {
                    parent.requestDisallowInterceptTouchEvent(
                            Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY));
                }
                break;
            default:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return false;
    }
}
