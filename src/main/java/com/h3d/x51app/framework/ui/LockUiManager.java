/*
 * Coordinates a shared loading overlay across registered LoadingView implementations through one
 * process-wide instance. Views register with addListener, and showLoading records the show time
 * and tells each view to show. hideLoading either hides them all or, when called within 500 ms of
 * the last show, reposts the shared hideTask on HandlerUtil for the remaining time. showLoadingFor
 * schedules that same task after the requested delay plus 200 ms, and every show first removes any
 * pending hideTask, so a newer show cancels an older scheduled hide.
 */
package com.h3d.x51app.framework.ui;

import android.app.Activity;
import android.content.Context;

import app.backstack.SingletonUISwitcher;
import app.log.Logger2;

import com.h3d.x51app.framework.utils.HandlerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面锁定
 * 管理loadingView
 */
public class LockUiManager {
    public final String tag = "X5LockUiManagerNew";

    public static volatile LockUiManager instance = null;

    /**
     * When there is no instance, tries to build one from the switcher's base activity; returns
     * null when that activity is also null.
     */
    public static LockUiManager getInstance() {
        if (instance == null) {
            X5BaseActivity mBaseActivity = SingletonUISwitcher.getInstance().getBaseActivity();
            if (mBaseActivity != null) {
                getInstance(mBaseActivity);
            }
        }
        return instance;
    }

    public LockUiManager(Context context) {
        this.context = context;
    }


    public static synchronized LockUiManager getInstance(Activity context) {
        if (instance == null) {
            synchronized (LockUiManager.class) {
                if (instance == null) {
                    instance = new LockUiManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * Drops the current instance and builds a fresh one bound to the given activity; views
     * registered on the old instance are not carried over, because the new one starts with an
     * empty list.
     */
    public static void reset(Activity context) {
        instance = null;
        getInstance(context);
    }

    /**
     * Returns true when at least one registered view reports showing, and false for an empty list.
     */
    public boolean isAnyShowing() {
        boolean result = false;
        for (LoadingView v : listeners) {
            if (v.isShowing()) {
                result = true;
            }
        }
        return result;
    }

    public List<LoadingView> listeners = new ArrayList<LoadingView>();

    public void addListener(LoadingView view) {
        listeners.add(view);
    }

    public void removeListener(LoadingView view) {
        listeners.remove(view);
    }

    public void release() {

    }

    public void showTransViews() {
        for (LoadingView v : listeners) {
            if (v != null) {
                v.showTransView();
            }
        }
    }


    public boolean showing = false;

    public void resetShowing(boolean showing) {
        this.showing = false;
    }

    //定时隐藏时额外延迟200ms
    public final int showDelay = 200;
    //最小显示500ms
    public final int minShowDuration = 500;


    public Context context;

    public long lastShowTime;

    /**
     * 显示loading
     */
    public void showLoading() {
        Logger2.logInfo(tag, "loading显示");
        lastShowTime = System.currentTimeMillis();
        // Cancelling the pending hide keeps an earlier showLoadingFor timer from hiding this new
        // show.
        HandlerUtil.getInstance().removeTask(hideTask);
        try {
            for (LoadingView v : listeners) {
                if (v != null) {
                    v.showView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showLoadingFor(long delay) {
        showLoading();
        HandlerUtil.getInstance().removeTask(hideTask);
        // For example, showLoadingFor(1000) hides about 1200 ms later, subject to the
        // minimum-duration check in hideLoading.
        HandlerUtil.getInstance().postDelayed(delay + showDelay, hideTask);
    }


    public void hideLoading() {
        Logger2.logInfo(tag, "loading隐藏");
        long now = System.currentTimeMillis();
        long spent = now - lastShowTime;
        // A lastShowTime of 0 means nothing has been shown yet, so the views are hidden at once.
        // Example: shown at t=1000 and hidden at t=1300 gives spent 300, so hideTask is reposted
        // for 200 ms; it runs at 1500, spent is 500, and the views are hidden.
        if (lastShowTime > 0 && spent < minShowDuration) {// 保证最小显示时长
            HandlerUtil.getInstance().removeTask(hideTask);
            HandlerUtil.getInstance().postDelayed(minShowDuration - spent, hideTask);
        } else {
            try {
                for (LoadingView v : listeners) {
                    v.hideView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            showing = false;
            resetShowing(false);
        }

    }

    /**
     * One shared runnable, so removeTask can cancel whichever hide is pending before another is
     * posted.
     */
    public final Runnable hideTask = new Runnable() {

        @Override
        public void run() {
            hideLoading();
        }
    };

    /**
     * No current activity counts as not alive, an Activity counts as alive unless it is destroyed
     * or finishing, and any other IX5BaseActivity implementation counts as alive.
     */
    public boolean isActivityAlive() {
        boolean result = true;
        IX5BaseActivity baseActivity = SingletonUISwitcher.getInstance().getCurrentActivity();
        if (baseActivity == null) {
            result = false;
        } else {
            if (baseActivity instanceof Activity) {
                Activity activity = (Activity) baseActivity;
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = true;
            }
        }
        return result;
    }

    public interface LoadingView {

        public void showTransView();

        public void showView();

        public void hideView();

        public boolean isShowing();
    }

    /**
     * Goes through the same minimum-duration check, so an unlock right after a show is deferred
     * until 500 ms have passed.
     */
    public void unlock() {
        hideLoading();
    }
}
