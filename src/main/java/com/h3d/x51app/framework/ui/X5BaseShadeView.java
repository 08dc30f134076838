/*
 * Base overlay view: a RelativeLayout that starts out GONE, holds a full-size shade child, and is
 * shown and hidden through optional animators. showView and hideView share two busy flags,
 * executingShowAnimator and executingHideAnimator; while either flag is set, both methods return
 * early. The listeners attached in setViewShowAnimator and setViewHideAnimator clear those flags
 * when an animation ends and forward start and end events to the ShadeViewListener. With no
 * animator, the end work runs at once. Subclasses supply animators through getViewShowAnimator and
 * getViewHideAnimator, which dealConfigurationChanged installs, and tapping the shade calls
 * hideView.
 */
package com.h3d.x51app.framework.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.h3d.x51app.framework.R;

import app.log.Logger2;

/**
 * 带蒙层的自定义view的基类
 */

public class X5BaseShadeView extends RelativeLayout {

    private static final String TAG = "ContentValues";

    /**
     * Receives the show and hide animation events. The start callbacks fire only when an animator
     * is set. The end callbacks fire on both paths, either from the animator listener or directly
     * when no animator exists.
     */
    public static interface ShadeViewListener {

        /** 显示动画开始时被调用 */
        public void onShowStart();

        /** 隐藏动画开始时被调用 */
        public void onHideStart();

        /** 显示动画结束时被调用 */
        public void onShowEnd();

        /** 隐藏动画结束时被调用 */
        public void onHideEnd();
    }

    public Context hostContext;

    /** view显示或隐藏动画执行的监听器 */
    public ShadeViewListener viewListener;

    /** 蒙版view */
    public View shadeView;

    /** 内容view */
    public ViewGroup container;

    /** view显示动画 */
    public Animator showAnimator;

    /** view隐藏动画 */
    public Animator hideAnimator;

    /**
     * Stays 0 until viewRes assigns the base layout id.
     */
    public int layoutRes = 0;

    /** 是否正在执行view显示动画 */
    public boolean executingShowAnimator = false;

    /** 是否正在执行view隐藏动画 */
    public boolean executingHideAnimator = false;

    /**
     * Set to true as soon as showView is called, even if it then returns early. Set back to false
     * only when a hide completes.
     */
    public boolean showing = false;

    /** 是否全屏显示 */
    public boolean fullScreen;

    /**
     * Both shorter constructors chain into the three-argument one, so initDefaultView runs exactly
     * once per instance.
     */
    public X5BaseShadeView(Context context) {
        this(context, null);
    }

    public X5BaseShadeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5BaseShadeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hostContext = context;
        // Runs from the constructor, so an override of initDefaultView executes before the
        // subclass's own field initializers.
        initDefaultView();
    }

    public boolean isShowing() {
        return showing;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        Logger2.logDebug(TAG, "(setIsFullScreen) isFullScreen:" + isFullScreen);
        fullScreen = isFullScreen;
    }

    public void setIsShowing(boolean isShowing) {
        this.showing = isShowing;
    }

    public void initDefaultView() {
        Logger2.logDebug(TAG, "(initDefaultView)");
        setVisibility(GONE);
        // 构造蒙层view，并默认添加蒙层
        addShadeView();
        // 默认的背景颜色是完全透明的
        changeShadeBGColor(hostContext.getResources().getColor(R.color.x5_frmwk_transparent));
        // Tapping anywhere on the shade requests a hide. The request is ignored while a show or
        // hide animation is still running.
        shadeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });
    }

    /**
     * Final because the constructor relies on it to create shadeView. Being added first puts the
     * shade beneath later children. NO_ID (-1) is used here as the child index, which appends the
     * view.
     */
    public final void addShadeView() {
        Logger2.logDebug(TAG, "(addShadeView) ");
        shadeView = new View(hostContext);
        shadeView.setId(R.id.v_base_view_background);
        LayoutParams shadeViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(shadeView, NO_ID, shadeViewParams);
    }

    /** 改变蒙层颜色 */
    public void changeShadeBGColor(int color) {
        Logger2.logDebug(TAG, "(changeShadeBGColor) color:" + color);
        // shadeView always exists at this point, because addShadeView creates it during
        // construction.
        shadeView.setBackgroundColor(color);
    }

    /**
     * Inflates with a null root, so the returned view is not attached and the root's XML layout
     * params are not applied.
     */
    public ViewGroup viewRes() {
        Logger2.logDebug(TAG, "(viewRes)");
        layoutRes = R.layout.x5_frmwk_base_view_layout;
        return (ViewGroup) View.inflate(hostContext, layoutRes, null);
    }

    /**
     * Re-fetches both animators from the getters. Each setter adds a fresh listener to the
     * instance it receives, so returning the same Animator instance again adds another listener to
     * it.
     */
    public void dealConfigurationChanged(boolean isFullScreen) {
        Logger2.logDebug(TAG, "(dealConfigurationChanged) isFullScreen:" + isFullScreen);
        setIsFullScreen(isFullScreen);
        setViewShowAnimator(getViewShowAnimator());
        setViewHideAnimator(getViewHideAnimator());
    }

    // ***********************操作 start***********************

    public void setViewOperationListener(ShadeViewListener listener) {
        Logger2.logDebug(TAG, "(setViewOperationListener) ");
        this.viewListener = listener;
    }

    /** 重设 */
    public void resetView() {
        Logger2.logDebug(TAG, "(resetView) ");
        executingShowAnimator = false;
        executingHideAnimator = false;
    }

    public void showView() {
        Logger2.logDebug(TAG, "(showView) mIsExecutingShowAnimator:" + executingShowAnimator +
        "_mIsExecutingHideAnimator:" + executingHideAnimator);
        // Set before the busy check. For example, if showView is called while a hide animation is
        // running, showing becomes true and the method returns; when the hide then ends, it sets
        // showing to false and hides the view.
        setIsShowing(true);
        if (executingShowAnimator || executingHideAnimator) {
            return;
        }

        // Made visible before the animator starts, so the show animation is seen.
        setVisibility(VISIBLE);
        executingShowAnimator = true;
        if (showAnimator != null) {
            Logger2.logDebug(TAG, "(showView) mViewShowAnimator is not null");
            showAnimator.start();
        } else {
            Logger2.logDebug(TAG, "(showView) mViewShowAnimator is null");
            // With no animator the flag is cleared immediately and onShowEnd is called
            // synchronously; onShowStart is never called on this path.
            executingShowAnimator = false;
            if (viewListener != null) {
                viewListener.onShowEnd();
            }
        }
    }

    public void hideView() {
        Logger2.logDebug(TAG, "(hideView) mIsExecutingHideAnimator:" + executingHideAnimator + "_mIsExecutingShowAnimator:" + executingShowAnimator);
        // Unlike showView, a hide request made while the view is busy leaves showing untouched.
        if (executingShowAnimator || executingHideAnimator) {
            return;
        }
        executingHideAnimator = true;
        if (hideAnimator != null) {
            Logger2.logDebug(TAG, "(hideView) mViewHideAnimator is not null");
            hideAnimator.start();
        } else {
            Logger2.logDebug(TAG, "(hideView) mViewHideAnimator is null");
            // With no animator the view becomes GONE at once, and onHideEnd fires without a
            // preceding onHideStart.
            setIsShowing(false);
            setVisibility(GONE);
            executingHideAnimator = false;
            if (viewListener != null) {
                viewListener.onHideEnd();
            }
        }
    }

    /**
     * 获取view的显示动画
     */
    public Animator getViewShowAnimator() {
        // The default is no animator, so the base class shows and hides instantly. Subclasses
        // override this to get an animation installed by dealConfigurationChanged.
        return null;
    }

    /**
     * 获取view的隐藏动画
     */
    public Animator getViewHideAnimator() {
        return null;
    }

    /**
     * The listener's end callback clears executingShowAnimator, which is what lets the next
     * showView or hideView proceed. A null animator is kept as is, and no listener is attached
     * to it.
     */
    public void setViewShowAnimator(Animator animator) {
        Logger2.logDebug(TAG, "(setViewShowAnimator)");
        showAnimator = animator;
        // A new listener object is built on every call and is attached to the animator being set.
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                Logger2.logDebug(TAG, "(showView) mViewShowAnimator onAnimationStart");
                if (viewListener != null) {
                    viewListener.onShowStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger2.logDebug(TAG, "(showView) mViewShowAnimator onAnimationEnd");
                executingShowAnimator = false;
                if (viewListener != null) {
                    viewListener.onShowEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        };
        if (showAnimator != null) {
            showAnimator.addListener(listener);
        }
    }

    public void setViewHideAnimator(Animator animator) {
        Logger2.logDebug(TAG, "(setViewHideAnimator)");
        hideAnimator = animator;
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                if (viewListener != null) {
                    viewListener.onHideStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Showing and visibility are updated before onHideEnd, so the callback already
                // sees the final hidden state.
                setIsShowing(false);
                setVisibility(GONE);
                executingHideAnimator = false;
                if (viewListener != null) {
                    viewListener.onHideEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        };
        if (hideAnimator != null) {
            hideAnimator.addListener(listener);
        }
    }

    // ***********************操作 end***********************
}
