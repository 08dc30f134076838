/*
 * A RelativeLayout base for panels that sit over a full-size shade view and are shown or hidden
 * through showView and hideView. Construction hides the view, adds a transparent shade as its
 * first child and makes a tap on the shade call hideView. Optional show and hide Animators, set
 * through the setters or dealConfigurationChanged, drive the transition. Their listeners clear the
 * executing flags, toggle visibility and notify a ViewOperationListener; with no animator the same
 * end steps run at once. While either executing flag is set, show and hide calls are ignored until
 * the animation ends or resetView is called.
 */
package com.h3d.qqx5.framework.ui;

import static android.content.ContentValues.TAG;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

/**
 * 功能描述：面板显示类的父类
 */
public class  BaseShadeView extends RelativeLayout {

    protected Context mContext;
    // 默认为隐藏的
    protected boolean mIsShowing = false;
    // 遮罩层
    protected View v_base_view_background;
    protected ViewGroup mRootView;
    // 显示的动画
    protected Animator mViewShowAnimator;
    // 隐藏的动画
    protected Animator mViewHideAnimator;
    /**
     * Receives start and end callbacks; it may be null, and every call site checks it before use.
     */
    protected ViewOperationListener mViewOperationListener;
    /**
     * Stays 0 until viewRes assigns the base layout id.
     */
    protected int mResource = 0;// 当前布局资源id
    // 是否全屏的标记
    protected boolean mIsFullScreen;
    // 是否正在执行移动显示的动画,如果正在执行动画则不让其它操作进行
    protected boolean mIsExecutingShowAnimator = false;
    // 是否正在执行移动隐藏的动画,如果正在执行动画则不让其它操作进行
    protected boolean mIsExecutingHideAnimator = false;

    public BaseShadeView(Context context) {
        this(context, null);
    }

    public BaseShadeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseShadeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initDefaultView is protected and runs from the constructor, so a subclass override
        // executes before that subclass's own field initializers have run.
        initDefaultView();
    }

    protected ViewGroup viewRes() {
        LogUtils.debug(TAG, "(viewRes)");
        mResource = R.layout.base_view_layout;
        // Inflates with a null root, so the returned tree is not attached to this view and its
        // root layout params are not applied.
        return (ViewGroup) inflate(mContext, mResource, null);
    }

    protected void initDefaultView() {
        LogUtils.debug(TAG, "(initDefaultView)");
        // Starts GONE so the panel stays hidden until showView makes it visible.
        setVisibility(GONE);
        // 添加遮罩背景
        addShadeView();
        // 改变背景颜色
        changeShadeBGColor(mContext.getResources().getColor(R.color.transparent));
        // 设置点击背景,就隐藏
        v_base_view_background.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    public void setIsShowing(boolean isShowing) {
        this.mIsShowing = isShowing;
    }

    public void setIsFullScreen(boolean isFullScreen) {
        LogUtils.debug(TAG, "(setIsFullScreen) isFullScreen:" + isFullScreen);
        mIsFullScreen = isFullScreen;
    }

    protected Animator getViewHideAnimator() {

        return null;
    }

    protected Animator getViewShowAnimator() {
        return null;
    }

    public void showView() {
        LogUtils.debug(TAG, "(showView) mIsExecutingShowAnimator:" + mIsExecutingShowAnimator + "_mIsExecutingHideAnimator:" + mIsExecutingHideAnimator);
        // mIsShowing is set to true even when the guard below rejects the call because an
        // animation is running.
        setIsShowing(true);
        // 显示
        if (!mIsExecutingShowAnimator && !mIsExecutingHideAnimator) {
            // Visibility is switched on before the animator starts, so the show animation is drawn
            // from its first frame.
            setVisibility(VISIBLE);
            mIsExecutingShowAnimator = true;
            if (mViewShowAnimator != null) {
                LogUtils.debug(TAG, "(showView) mViewShowAnimator is not null");
                mViewShowAnimator.start();
            } else {
                LogUtils.debug(TAG, "(showView) mViewShowAnimator is null");
                // Without an animator the flag is cleared at once and onShowEnd is reported;
                // onShowStart is only sent by the animator's listener.
                mIsExecutingShowAnimator = false;
                if (mViewOperationListener != null) {
                    mViewOperationListener.onShowEnd();
                }
            }
        }
    }

    public void hideView() {
        LogUtils.debug(TAG, "(hideView) mIsExecutingHideAnimator:" + mIsExecutingHideAnimator + "_mIsExecutingShowAnimator:" + mIsExecutingShowAnimator);
        // 隐藏
        if (!mIsExecutingShowAnimator && !mIsExecutingHideAnimator) {
            // The flag is raised before the animator starts. The hide listener's onAnimationEnd
            // lowers it and sets the view GONE, so the view stays visible for the whole animation.
            mIsExecutingHideAnimator = true;
            if (mViewHideAnimator != null) {
                LogUtils.debug(TAG, "(hideView) mViewHideAnimator is not null");
                mViewHideAnimator.start();
            } else {
                LogUtils.debug(TAG, "(hideView) mViewHideAnimator is null");

                setIsShowing(false);
                // Runs the same end steps as the hide listener's onAnimationEnd, but immediately,
                // because there is no animator.
                setVisibility(GONE);
                mIsExecutingHideAnimator = false;
                if (mViewOperationListener != null) {
                    mViewOperationListener.onHideEnd();
                }
            }
        }
    }

    public void changeShadeBGColor(int color) {
        LogUtils.debug(TAG, "(changeShadeBGColor) color:" + color);
        v_base_view_background.setBackgroundColor(color);
    }

    /**
     * 重置正在执行显示和隐藏动画的标记
     */
    public void resetView() {
        LogUtils.debug(TAG, "(resetView) ");
        // Clearing both flags lets the next showView or hideView pass the guard even if an
        // animation never reported its end.
        mIsExecutingShowAnimator = false;
        mIsExecutingHideAnimator = false;
    }

    public void dealConfigurationChanged(boolean isFullScreen) {
        LogUtils.debug(TAG, "(dealConfigurationChanged) isFullScreen:" + isFullScreen);
        setIsFullScreen(isFullScreen);
        // In this class the getters return null, so both animators are cleared and show or hide
        // complete immediately. Subclasses supply animators by overriding the getters, for example
        // to suit mIsFullScreen.
        setViewShowAnimator(getViewShowAnimator());
        setViewHideAnimator(getViewHideAnimator());
    }

    private void addShadeView() {
        LogUtils.debug(TAG, "(addShadeView) ");
        v_base_view_background = new View(mContext);
        v_base_view_background.setId(R.id.v_base_view_background);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Index -1 appends the shade. Because this runs first during construction, the shade is
        // the lowest child and later children draw above it.
        addView(v_base_view_background, -1, layoutParams);
    }

    // 设置mViewOperationListener
    public void setViewOperationListener(ViewOperationListener viewOperationListener) {
        LogUtils.debug(TAG, "(setViewOperationListener) ");
        this.mViewOperationListener = viewOperationListener;
    }

    public void setViewShowAnimator(Animator mViewShowAnimator) {
        LogUtils.debug(TAG, "(setViewShowAnimator)");
        this.mViewShowAnimator = mViewShowAnimator;
        // Each call attaches a new listener to the given animator. The listener reads the fields
        // when a callback fires, not when it is created.
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                LogUtils.debug(TAG, "(showView) mViewShowAnimator onAnimationStart");
                if (mViewOperationListener != null) {
                    mViewOperationListener.onShowStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.debug(TAG, "(showView) mViewShowAnimator onAnimationEnd");
                mIsExecutingShowAnimator = false;
                if (mViewOperationListener != null) {
                    mViewOperationListener.onShowEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        };

        // 没有动画时showView直接结束
        if (this.mViewShowAnimator != null) {
            this.mViewShowAnimator.addListener(animatorListener);
        }
    }

    public void setViewHideAnimator(Animator mViewHideAnimator) {
        LogUtils.debug(TAG, "(setViewHideAnimator)");
        this.mViewHideAnimator = mViewHideAnimator;
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mViewOperationListener != null) {
                    mViewOperationListener.onHideStart();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setIsShowing(false);
                setVisibility(GONE);
                mIsExecutingHideAnimator = false;
                if (mViewOperationListener != null) {
                    mViewOperationListener.onHideEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        };
        // 没有动画时hideView直接结束
        if (this.mViewHideAnimator != null) {
            this.mViewHideAnimator.addListener(animatorListener);
        }
    }

    // 监听界面显示隐藏时候的几个方法
    public interface ViewOperationListener {

        void onShowStart();

        void onHideStart();

        void onShowEnd();

        void onHideEnd();
    }
}
