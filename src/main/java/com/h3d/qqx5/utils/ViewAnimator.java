package com.h3d.qqx5.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Animates a view's layout values over time (the pull-to-refresh headers slide by their top
 * padding).
 */
public class ViewAnimator {

    /** Moves the view's top padding from fromPadding to toPadding over duration ms. */
    public static ValueAnimator animatePaddingTop(final View view, Animator.AnimatorListener listener,
                                                  int fromPadding, int toPadding, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(fromPadding, toPadding);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setPadding(view.getPaddingLeft(), (Integer) animation.getAnimatedValue(),
                        view.getPaddingRight(), view.getPaddingBottom());
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }
}
