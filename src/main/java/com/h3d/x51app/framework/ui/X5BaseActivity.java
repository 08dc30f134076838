/*
 * Base activity that adapts the window and tracks its root view for its subclasses.
 * attachBaseContext pins the font scale and may force day or night mode from the theme controller.
 * onCreated installs the decor view as the root container, attaches a layout listener that records
 * its size, builds the fragment and registers an orientation listener that forwards to the theme
 * controller. onResume installs a one-time keyboard-height watcher that notifies registered
 * callbacks. onDestroy removes what onCreated added, so onCreated must run before the root-size
 * and orientation features work.
 */
package com.h3d.x51app.framework.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.backstack.SingletonUISwitcher;
import app.contract.AppServices;
import app.log.Logger2;

import com.h3d.x51app.framework.R;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.application.X5OrientationDetector;
import com.h3d.x51app.framework.bean.common.X5ThemeType;
import com.h3d.x51app.framework.ui.router.X5ExitAnimationType;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.InputMethodUtil;
import com.h3d.x51app.framework.utils.StatusbarUtils;

import java.util.ArrayList;

public class X5BaseActivity extends AppCompatActivity implements IX5BaseActivity {
    private final static String TAG = "X5BaseActivity";
    /**
     * Static, so one value is shared by every instance; installRootView resets it and findById
     * reads it to pick the view whose layout is watched.
     */
    public static int ROOT_CONTAINER_ID = android.R.id.content;
    public View mRootContainerView = null;
    /**
     * Defaults to the runtime class name, so each subclass gets its own tag until setBackTagName
     * replaces it.
     */
    public String mBackTagName = getClass().getName();
    public int rootViewWidth = 0;
    public int rootViewHeight = 0;
    public boolean softInputShow = false;
    private X5MsgTransmit.UserLeaveHintListener mOnUserLeaveHintListener;
    protected X5MsgTransmit.DefaultOptions vb_callBack;
    protected X5Fragment fragment;
    protected X5ExitAnimationType mExitAnimType;
    /**
     * Static, so the double-press exit window is shared across all activities, not per instance.
     */
    private static boolean isExit = false;
    private ArrayList<X5MsgTransmit.ValueChangeListener> softkeyboard_callbacks;

    public boolean isBackground() {
        return false;
    }

    /**
     * Updated on every layout pass of the root container, even when its size is unchanged.
     */
    private int mCurrentRootContainerBottom = 0;

    private X5OrientationDetector.OrientationChangeListener mOrientationChangeListener;

    private void dispatchSoftKeyBoardCallBack(boolean bShow, int height) {
        // A null or empty list means no keyboard watcher consumer, so nothing is dispatched.
        if (softkeyboard_callbacks == null || softkeyboard_callbacks.size() <= 0) return;
        for (X5MsgTransmit.ValueChangeListener callback : softkeyboard_callbacks) {
            callback.onValueChanged(bShow, height);
        }
    }

    private RootSizeListener mRootContainerSizeChangedListener;

    private boolean mSoftKeyboardWatcherAdded = false;

    /**
     * Watches the root layout and reports soft keyboard show/hide changes.
     */
    private void findById() {
        // onResume calls this on every resume; the flag keeps the global layout listener from
        // being added more than once.
        if (mSoftKeyboardWatcherAdded) return;
        mSoftKeyboardWatcherAdded = true;
        final View activityRootView = findViewById(ROOT_CONTAINER_ID);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Holds the last computed keyboard height; starting at 0 means a first layout
                    // with nothing covered dispatches nothing.
                    public int windowManager = 0;

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        final View window = X5BaseActivity.this.getWindow().getDecorView();
                        window.getWindowVisibleDisplayFrame(r);
                        final int screenHeight = window.getRootView().getHeight();
                        window.getRootView().getWidth();

                        // Height covered below the visible frame, treated as keyboard height
                        final int nKeyboardHeight = screenHeight - r.bottom;
                        // Only a change in covered height dispatches, so repeated layouts at the
                        // same height stay silent.
                        if (windowManager == nKeyboardHeight) return;
                        windowManager = nKeyboardHeight;
                        // Heights above 200 count as the keyboard being shown; for example a root
                        // height of 2400 and a visible bottom of 1600 give 800, so callbacks get
                        // (true, 800).
                        if (nKeyboardHeight > 200) {
                            softInputShow = true;
                        } else {
                            softInputShow = false;
                        }
                        dispatchSoftKeyBoardCallBack(softInputShow, nKeyboardHeight);
                    }
                });
    }

    private void installRootView() {
        View decorView = getWindow().getDecorView();
        setRootContainerView(decorView);

        // If there is no decor view, the activity falls back to its own layout and resets the
        // shared container id to the content frame.
        if (decorView == null) {
            Logger2.logError(TAG, "(installRootView) : decorView null... use setContentView..");
            setContentView(R.layout.x5_frmwk_activity_main);
            ROOT_CONTAINER_ID = android.R.id.content;
        }

        // The root container stored above is the view whose layout changes feed rootViewWidth and
        // rootViewHeight.
        setupRootViewLayoutChangeListener();
    }

    private void setupRootViewLayoutChangeListener() {
        if (mRootContainerView != null) {
            mRootContainerView.addOnLayoutChangeListener(mLayoutChangeListener);
        }
    }

    private final View.OnLayoutChangeListener mLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Width and height are derived from the edges; going from 1080x2200 to 1080x1400
            // stores the new size and reports (1080, 1400) to the single registered listener.
            mCurrentRootContainerBottom = bottom;
            // A new size is kept in rootViewWidth/rootViewHeight and reported to the listener.
            if (right - left != rootViewWidth || bottom - top != rootViewHeight) {
                rootViewWidth = right - left;
                rootViewHeight = bottom - top;
                if (mRootContainerSizeChangedListener != null) {
                    mRootContainerSizeChangedListener.onRootSizeChanged(rootViewWidth, rootViewHeight);
                }
            }
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The configuration is taken from the incoming context and mutated, then applied as an
        // override, so the activity's resources use these values.
        Configuration config = newBase.getResources().getConfiguration();
        // Pinning fontScale to 1 makes text ignore the system font size setting.
        config.fontScale = 1;
        final X5ThemeType themeControllerThemeType = AppServices.peekInstance().getThemeController().getThemeType();

        // 有指定主题模式
        if (themeControllerThemeType != X5ThemeType.SYSTEM) {
            // 立即生效的主题模式
            final X5ThemeType themeControllerDarkMode = AppServices.peekInstance().getThemeController().getCurrentThemeType();

            if (themeControllerDarkMode == X5ThemeType.DARK) {
                // Clears only the night bits of uiMode and sets YES, leaving the other uiMode bits
                // as they were; the else branch sets NO the same way, and SYSTEM leaves uiMode
                // untouched.
                config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
            } else {
                config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
            }
        }

        applyOverrideConfiguration(config);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Logger2.logDebug(TAG, "#onConfigurationChanged: " + (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? "LANDSCAPE" : "PORTRAIT") + ", " + this);

        // The theme controller is told about every configuration change so it can follow system
        // changes itself.
        AppServices.peekInstance().getThemeController().onConfigurationChanged(false, newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreated() {
        installRootView();
        // The base onCreateFragment returns null, so fragment stays null unless a subclass
        // overrides it.
        fragment = onCreateFragment();

        // The listener is created once and reused, so onDestroy can remove the same instance from
        // the detector singleton.
        if (mOrientationChangeListener == null) {
            mOrientationChangeListener = orientation -> {
                AppServices.peekInstance().getThemeController().onOrientationChanged(orientation);
            };
        }
        X5OrientationDetector.INSTANCE.addListener(mOrientationChangeListener);
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();

            // Removing the listener stops the detector singleton from holding a reference to this
            // activity after destruction.
            X5OrientationDetector.INSTANCE.removeListener(mOrientationChangeListener);

            fragment = null;
            mRootContainerSizeChangedListener = null;

            if (mRootContainerView != null) {
                // Detaches the same listener object that setupRootViewLayoutChangeListener added.
                mRootContainerView.removeOnLayoutChangeListener(mLayoutChangeListener);
            }
            mRootContainerView = null;

            unRegistUserLeaveHintListener();
            StatusbarUtils.removeInstance(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        findById();
    }

    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    @Nullable
    public X5BaseActivity registBackPressListener(@Nullable X5MsgTransmit.DefaultOptions vb_callBack) {
        this.vb_callBack = vb_callBack;
        return this;
    }

    @Override
    @Nullable
    public X5BaseActivity removeBackPressListener() {
        Logger2.logDebug(TAG, "removeBackPressListener");
        this.vb_callBack = null;
        return this;
    }

    @Override
    public WindowManager getWindowManager() {
        return super.getWindowManager();
    }

    @Override
    public void initAll() {

    }

    @Override
    public void exit(boolean flag) {
        // The first press shows a prompt and opens a 2000 ms window; a second press inside it
        // finishes every page after 300 ms, and after the window the flag resets so the next press
        // prompts again.
        if (!isExit) {
            isExit = true;
            X5ToastUtil.showToast(this, "再次点击退出程序");
            HandlerUtil.getInstance().postDelayed(2000L, new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            });
        } else {
            HandlerUtil.getInstance().postDelayed(300L, new Runnable() {
                @Override
                public void run() {
                    exitApp();
                }
            });
        }
    }

    @Override
    public void exitApp() {
        X5ActivityManager.INSTANCE.finishAllPage();
    }

    @Override
    public void setBackTagName(String str) {
        mBackTagName = str;
    }

    @Override
    public String getBackTagName() {
        return mBackTagName;
    }

    @Override
    public void onBackPressToLastFlag() {
        // Back navigation to the last marked point is delegated to the shared UI switcher.
        SingletonUISwitcher.getInstance().switchBack();
    }

    public View getConentViewHeight() {
        return findViewById(android.R.id.content);
    }

    @Override
    public Window getWindow() {
        return super.getWindow();
    }

    @Override
    public X5Fragment onCreateFragment() {
        return null;
    }

    @Override
    public X5Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setRootContainerView(@NonNull View contentView) {
        this.mRootContainerView = contentView;
    }

    @Override
    @NonNull
    public View getRootContainerView() {
        return mRootContainerView;
    }

    public Rect getContentDisplayRect() {
        View decorView = findViewById(android.R.id.content);
        // The rectangle starts at the content view's full size; for 1080x2200 with a status bar of
        // 80 and a title bar of 144, the result is top 224, bottom 2200.
        Rect contentRect = new Rect(0, 0, decorView.getWidth(), decorView.getHeight());

        if (StatusbarUtils.isStatusBarSupported()) {
            contentRect.top += StatusbarUtils.getCurrentInstance().getStatusBarHeight();
        }

        contentRect.top += DensityUtil.getTitleBarHeight();

        return contentRect;
    }

    public X5ExitAnimationType getExitAnimType() {
        // Without an explicit type, EXAT_ENTER_EMPTTY is returned as the default exit animation.
        if (mExitAnimType == null) return X5ExitAnimationType.EXAT_ENTER_EMPTTY;
        else return mExitAnimType;
    }

    public void setExitAnimType(X5ExitAnimationType type) {
        mExitAnimType = type;
    }

    @Override
    public void registSoftKeyBoardCallBack(X5MsgTransmit.ValueChangeListener softkeyboard_callback) {
        // The list is created lazily; adding the same callback twice makes it fire twice per
        // keyboard change.
        if (softkeyboard_callbacks == null) {
            softkeyboard_callbacks = new ArrayList<>();
        }
        softkeyboard_callbacks.add(softkeyboard_callback);
    }

    @Override
    public void unregistSoftKeyBoardCallBack(X5MsgTransmit.ValueChangeListener softkeyboard_callback) {
        if (softkeyboard_callbacks != null && softkeyboard_callbacks.size() > 0) {
            // ArrayList.remove(Object) drops only the first matching entry, so a callback
            // registered twice needs two removals.
            softkeyboard_callbacks.remove(softkeyboard_callback);
        }
    }

    @Override
    public X5BaseActivity registUserLeaveHintListener(@Nullable X5MsgTransmit.UserLeaveHintListener listener) {
        Logger2.logDebug(TAG, "registUserLeaveHintListener");
        // Holds only one listener; registering again replaces the previous one, and onDestroy
        // clears it.
        this.mOnUserLeaveHintListener = listener;

        return this;
    }

    @Override
    public void unRegistUserLeaveHintListener() {
        this.mOnUserLeaveHintListener = null;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // The system hint is forwarded only while a listener is registered.
        if (mOnUserLeaveHintListener != null) {
            mOnUserLeaveHintListener.onUserLeaveHint();
        }
    }

    @Override
    public void hideSoftInput() {
        InputMethodUtil.hideSoftInput(this, getCurrentFocus());
    }

    public int getCurrentRootContainerBottom() {
        return mCurrentRootContainerBottom;
    }

    @Override
    public void registerRootSizeChangedListener(RootSizeListener listener) {
        // Only one size listener is kept; a new registration replaces the old, and onDestroy
        // clears it.
        mRootContainerSizeChangedListener = listener;
    }

    public int getRootHeigt() {
        // Returns 0 before installRootView has run or after onDestroy has cleared the container.
        if (mRootContainerView != null) {
            return mRootContainerView.getHeight();
        }
        return 0;
    }

    public int getRootWidth() {
        if (mRootContainerView != null) {
            return mRootContainerView.getWidth();
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isSeldaLor() {
        return false;
    }
}
