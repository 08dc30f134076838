/*
 * Static helpers for view geometry: dp-to-pixel conversion and a view's size or position as a
 * fraction of its parent. It also maps points between a view's coordinates and its parent's, and
 * tests screen coordinates against views. The bias helpers divide the view's offset by the free
 * space left in the parent. The touch tests compare points against on-screen rectangles built from
 * `getLocationOnScreen`.
 */
package com.tencent.start.common.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * View工具类.
 */
public final class ViewUtil {

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The view's height divided by its parent's height, or 0 with no parent; a zero-height parent
     * gives a float infinity or NaN rather than an exception.
     */
    public static float getHeightPercent(View view) {
        float percent = 0f;
        final View v = (View) view.getParent();
        if (v != null) {
            percent = 1.0f * view.getHeight() / v.getHeight();
        }
        return percent;
    }

    /**
     * Uses the view's current x, which includes translation, and its width.
     */
    public static float getHorizontalBias(View view) {
        final float x = view.getX();
        final float width = view.getWidth();
        return getHorizontalBias(view, x, width);
    }

    /**
     * Converts a point from the parent's coordinates into the view's own, in place, by removing
     * the hit rect offset and dividing by scale. For example, hit rect left 100, scaleX 2 and x
     * 300 give (300-100)/2 = 100. Rotation is not undone.
     */
    public static void getPosInChildView(View vParent, int[] pos) {
        Rect rect1 = new Rect();
        vParent.getHitRect(rect1);
        pos[0] = (int) ((pos[0] - rect1.left) / vParent.getScaleX());
        pos[1] = (int) ((pos[1] - rect1.top) / vParent.getScaleY());
    }

    public static void getPosInChildView(View vParent, float[] pos) {
        Rect rect1 = new Rect();
        vParent.getHitRect(rect1);
        pos[0] = (pos[0] - rect1.left) / vParent.getScaleX();
        pos[1] = (pos[1] - rect1.top) / vParent.getScaleY();
    }

    /**
     * Maps a point in place through the child's matrix, shifts it by the child's left/top, then
     * maps it through the parent's matrix, rounding to ints at the end.
     */
    public static void getPosInParentView(View vChild, View vParent, int[] pos) {
        final float[] point1 = new float[2];
        point1[0] = pos[0];
        point1[1] = pos[1];
        final Matrix matrix = vChild.getMatrix();
        matrix.mapPoints(point1);
        point1[0] += vChild.getLeft();
        point1[1] += vChild.getTop();
        final Matrix matrix2 = vParent.getMatrix();
        matrix2.mapPoints(point1);
        pos[0] = Math.round(point1[0]);
        pos[1] = Math.round(point1[1]);
    }

    public static float getVerticalBias(View view) {
        final float y = view.getY();
        final float height = view.getHeight();
        return getVerticalBias(view, y, height);
    }

    /**
     * Checks only direct children; a null group returns false.
     */
    public static boolean isTouchAnyChildIn(ViewGroup vg, int x, int y) {
        if (vg != null) {
            for (int index = 0; index < vg.getChildCount(); index++) {
                if (isTouchIn(vg.getChildAt(index), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The rect is rebuilt from the on-screen location plus width and height, so x and y must be
     * screen coordinates. Right and bottom edges are exclusive.
     */
    public static boolean isTouchIn(View view, int x, int y) {
        if (view != null) {
            final Rect rect = new Rect();
            view.getDrawingRect(rect);
            final int[] location = new int[2];
            view.getLocationOnScreen(location);
            rect.left = location[0];
            rect.top = location[1];
            rect.right = location[0] + view.getWidth();
            rect.bottom = location[1] + view.getHeight();
            return rect.contains(x, y);
        }
        return false;
    }

    /**
     * Bias is the offset divided by the parent's free width. For a 1000 px parent, a 200 px view
     * and x 400, this gives 400/800 = 0.5. With no parent it returns 0.
     */
    public static float getHorizontalBias(View view, float x, float width) {
        float bias = 0f;
        final View v = (View) view.getParent();
        if (v != null) {
            bias = x / (v.getWidth() - width);
        }
        return bias;
    }

    /**
     * Vertical counterpart: y / (parent height - height), and 0 without a parent.
     */
    public static float getVerticalBias(View view, float y, float height) {
        float bias = 0f;
        final View v = (View) view.getParent();
        if (v != null) {
            bias = y / (v.getHeight() - height);
        }
        return bias;
    }

}
