/*
 * Base for screens that behave like fragments without extending the platform Fragment.
 * onFragmentCreateView builds the content view, injects views, binds the drawables listed in
 * m_viewDrawableValues, registers a recycle type with the image manager, sets up fonts and the
 * default white background, and then calls the subclass's init(). onDestroy undoes this: it strips
 * those drawables, lets the subclass release what it holds, unregisters from the lifecycle monitor
 * and drops contentView. The drawable list links the two phases: autoSetViewDrawables fills in
 * each entry's target, and autoRecycleViewDrawables reads those targets to clear their drawables
 * before discarding the list. Clicks arrive through onClick, which drops fast repeats before
 * calling onViewClick.
 */
package com.h3d.x51app.framework.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.application.FontManager;
import com.h3d.x51app.framework.image_cache.IX5ImageManager;
import com.h3d.x51app.framework.utils.AppLifecycleMonitor;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;

import app.backstack.SingletonUISwitcher;
import app.bootstrap.ViewInjector;
import app.log.Logger2;
import app.mvp.FragmentViewHost;

import java.lang.reflect.Field;
import java.util.List;

public abstract class X5BaseFragment2 implements View.OnClickListener {

    /**
     * Holds the runtime subclass's simple name, not this base class's name. It is also the key
     * passed to the image manager and to DrawableUtils.loadDrawableFor, so each subclass gets its
     * own drawable and recycle bookkeeping.
     */
    public String TAG = getClass().getSimpleName();

    private X5BaseActivity mActivity;
    protected Context mContext;
    protected ViewGroup contentView;
    /**
     * Captured when the object is constructed. runOnUIThread compares the current thread against
     * this one, so it only works as intended when the fragment is built on the UI thread.
     */
    private Thread uiThread = Thread.currentThread();
    private FragmentViewHost mNullView;
    /**
     * Null until initViewDrawableValues fills it. It is set back to null by
     * autoRecycleViewDrawables, which makes the next autoSetViewDrawables ask the subclass to
     * rebuild it.
     */
    protected List<ViewPlacement> m_viewDrawableValues;

    /**
     * Skips entries whose target was never resolved. The background is cleared on every resolved
     * target. The image drawable is cleared only on animated ImageViews, which mirrors how
     * autoSetViewDrawables put the drawable in the image slot rather than the background for those
     * views.
     */
    public void autoRecycleViewDrawables() {
        if (m_viewDrawableValues != null) {
            for (ViewPlacement vp : m_viewDrawableValues) {
                if (vp.target != null) {
                    if (vp.target instanceof ImageView) {
                        if (vp.animated) {
                            ((ImageView) vp.target).setImageDrawable(null);
                        }
                    } else if (vp.target instanceof ProgressBar) {
                        ((ProgressBar) vp.target).setProgressDrawable(null);
                    }
                    vp.target.setBackgroundDrawable(null);
                }
            }
            // Clearing and then nulling the list means a later view creation calls
            // initViewDrawableValues again instead of reusing stale targets.
            m_viewDrawableValues.clear();
            m_viewDrawableValues = null;
        }
        getImageManager().setRecycleTypeFor(TAG, getRecycleType());

        System.gc();
    }

    public IX5ImageManager getImageManager() {
        return DrawableUtils.getCurrentImageManager();
    }

    private void dismissPopWindow() {
    }

    /**
     * Needs contentView to look up anchors, so it must run after onCreateView. If the subclass
     * leaves the list null, no drawables are bound.
     */
    private void autoSetViewDrawables() {
        if (contentView == null) {
            return;
        }
        if (m_viewDrawableValues == null)
            initViewDrawableValues();
        if (m_viewDrawableValues == null)
            return;
        for (ViewPlacement vp : m_viewDrawableValues) {
            View targetView = null;
            // 有id时从contentView中查找，否则使用已保存的view
            if (vp.anchor != 0) {
                View v = contentView.findViewById(vp.anchor);
                targetView = v;
                // Stores the looked-up view so that autoRecycleViewDrawables can reach it later
                // without contentView. An id that is not found stores null, and the recycle pass
                // then skips that entry.
                vp.target = targetView;
            } else {
                targetView = vp.target;
            }
            // The drawable is loaded even when the target is null; it is simply not applied.
            Drawable value = DrawableUtils.loadDrawableFor(TAG, vp);
            if (targetView != null && value != null) {
                if (targetView instanceof ImageView && vp.animated) {
                    ((ImageView) targetView).setImageDrawable(value);
                } else {
                    DrawableUtils.setViewBackground(targetView, value);
                }
            }
        }
    }

    private void initBgColor() {
        if (noNeedBackground()) {
            return;
        }
        setDefaultBackground();
    }

    private void setDefaultBackground() {
        setMainBackgroundColor(Color.WHITE);
    }

    public IX5ImageManager.UIRecycleType getRecycleType() {
        return IX5ImageManager.UIRecycleType.URT_AUTO_RECYCLE;
    }

    public boolean noNeedBackground() {
        return false;
    }

    public Field[] getAllDeclaredFields() {
        return this.getClass().getDeclaredFields();
    }

    public void setMainBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
    }

    public abstract void updateTheme();

    public void onViewClick(View v) {

    }

    @Override
    public void onClick(View v) {
        // A click that ClickUtil reports as too soon after the previous one is dropped, so
        // onViewClick never sees it.
        if (ClickUtil.isFastClick()) {
            return;
        }

        onViewClick(v);
    }

    /**
     * Runs the task inline when called on the thread that constructed this object. From any other
     * thread it posts the task through HandlerUtil, so the task then runs later rather than before
     * this method returns.
     */
    public void runOnUIThread(Runnable task) {

        if (Thread.currentThread() != uiThread) {
            HandlerUtil.getInstance().post(task);
        } else {
            task.run();
        }
    }
    /**
     * The parameters are passed to HandlerUtil in the opposite order, delay first and task second.
     */
    public void postDelayed(Runnable task ,int delayMillis) {
        HandlerUtil.getInstance().postDelayed(delayMillis,task);
    }

    /**
     * By default returns whatever contentView already holds; subclasses override this to supply
     * the layout.
     */
    public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container) {
        return contentView;
    }

    public abstract void onViewWillDestroy();

    public abstract FragmentViewHost getNullView();

    public abstract void initViewDrawableValues();

    /**
     * Final so that this teardown order always holds. onViewWillDestroy runs before contentView is
     * nulled, so subclasses can still reach their views. mContext must be an Application here, or
     * the cast throws ClassCastException.
     */
    public final void onDestroy() {
        Logger2.logDebug(TAG, "(onDestroy) ");
        autoRecycleViewDrawables();
        onViewWillDestroy();
        AppLifecycleMonitor.getInstance().unregister((Application) mContext);
        contentView = null;
        System.gc();
    }

    /**
     * The order matters. mContext is set first because injection and font loading use it. Views
     * are injected before drawables are bound. init() runs last, after the background is set. The
     * tag lets code holding only the view find this object.
     */
    public ViewGroup onFragmentCreateView(Context mContext, LayoutInflater inflater, ViewGroup container) {
        this.mContext = mContext;
        contentView = onCreateView(inflater, container);
        mActivity = getActivity();
        ViewInjector.inject(this, contentView, this.mContext);
        autoSetViewDrawables();
        getImageManager().setRecycleType(TAG, getRecycleType());
        Typeface typeface = ResourcesCompat.getFont(this.mContext, R.font.x5_roboto_regular);
        FontManager.getInstance().setTypeface(typeface);

        // 遍历 contentView 应用类型
        if (contentView != null) {
            FontManager.getInstance().applyBoldToChildren(contentView);
        }

        initBgColor();
        dismissPopWindow();
        init();
        contentView.setTag(this);

        return contentView;
    }

    /**
     * When mActivity is unset, falls back to the switcher's current activity if it is an
     * X5BaseActivity, without caching it. Otherwise it returns null.
     */
    public X5BaseActivity getActivity() {
        if (mActivity == null) {
            IX5BaseActivity aia = SingletonUISwitcher.getInstance().getCurrentActivity();
            if (aia instanceof X5BaseActivity) {
                return (X5BaseActivity) aia;
            }
        }
        return mActivity;
    }

    public abstract void init();

    public SingletonUISwitcher getSwitcher() {
        return SingletonUISwitcher.getInstance();
    }

    public Activity getMyActivity() {
        return SingletonUISwitcher.getInstance().getActivity();
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller's assignment. Returns null before the view is created or after onDestroy.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int resID) {
        if (contentView != null) {
            return (T) contentView.findViewById(resID);
        } else {
            return null;
        }
    }

}
