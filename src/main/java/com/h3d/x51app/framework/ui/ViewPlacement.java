/*
 * Holds an anchor, two offsets, an extra int, an animation flag and an optional target view, with
 * every constructor chaining down to the six-argument one. Constructors taking a View put their
 * ints into offsetX and offsetY and leave anchor and extra at 0, so new ViewPlacement(5, view)
 * gives offsetX 5. Constructors without a View fill anchor, offsetX, offsetY and extra in order,
 * so new ViewPlacement(5, 6) gives anchor 5, offsetX 6 and a null target.
 */
package com.h3d.x51app.framework.ui;

import android.view.View;

public class ViewPlacement {
    public int anchor;
    public int offsetX;
    public int offsetY;
    public int extra;
    public boolean animated;
    public View target;

    public ViewPlacement(int ax, View target) {
        this(ax, 0, target);
    }

    public ViewPlacement(int ax, int ay, View target) {
        this(ax, ay, false, target);
    }

    public ViewPlacement(int ax, boolean animated, View target) {
        this(ax, 0, animated, target);
    }

    public ViewPlacement(int ax, int ay, boolean animated, View target) {
        this(0, ax, ay, 0, animated, target);
    }


    public ViewPlacement() {
        this(0,0);
    }

    public ViewPlacement(int ax, int ay) {
        this(ax, ay, 0);
    }

    public ViewPlacement(int ax, int ay, int az) {
        this(ax, ay, az, 0);
    }

    public ViewPlacement(int ax, int ay, int az, int aw) {
        this(ax, ay, az, aw, false);
    }

    public ViewPlacement(int ax, int ay, boolean animated) {
        this(ax, ay, 0, animated);
    }

    public ViewPlacement(int ax, int ay, int az, boolean animated){
        this(ax, ay, az, 0, animated);
    }

    public ViewPlacement(int ax, int ay, int az, int aw, boolean animated) {
        this(ax, ay, az, aw, animated, null);
    }

    public ViewPlacement(int anchor, int offsetX, int offsetY, int extra, boolean animated, View target) {
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.extra = extra;
        this.animated = animated;
        this.target = target;
    }
}
