/*
 * Login page fragment. Unless isHonorDevice matches, onFragmentCreate makes the window full screen
 * and extends it into the display cutout. It then registers with EventBus and returns a
 * LoginPresenter, while onWillDestroy undoes the registration and clears the FORCE_LOGIN extra.
 * init and each return to the page register a BackPressListener, and re-entry rereads rootFlag
 * from the SingletonUISwitcher extra, which decides whether back exits the app. init also starts
 * the login step on LoginView and may show the policy dialog, and forced-update events reach
 * LoginView only while permission is not granted.
 */
package app.login;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import app.backstack.SingletonUISwitcher;
import app.mvp.FragmentViewHost;
import app.presenter.LoginPresenter;
import x6.CommonWebViewFragment;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5BaseFragment;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.router.X5EnterAnimationType;
import com.h3d.x51app.framework.ui.router.X5ExitAnimationType;
import com.h3d.x51gameapp.DisplayCutoutHelper;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.version_update.UserPolicyManager;
import com.h3d.x51gameapp.module.version_update.X5UserPolicyDialog;
import com.h3d.x51gameapp.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import update.VersionForceUpBean;

/**
 * 登录页
 */
public class LoginFragment extends X5BaseFragment implements RootContract.LoginPageContract {
    public boolean rootFlag = true;
    /**
     * Static, so the value set through setLoginDone is shared by every instance and outlives this
     * fragment.
     */
    public static boolean loginDone;
    public static boolean isAppReady;

    /**
     * Key of a Boolean extra in SingletonUISwitcher; when absent, rootFlag defaults to true, and
     * onWillDestroy resets it to null.
     */
    public static String forceLoginKey = "FORCE_LOGIN";

    /**
     * 设置登录完成的标记
     */
    @Override
    public void setLoginDone(boolean done) {
        loginDone = done;
    }

    @Override
    public void openWebView(String title,String url) {
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_URL_KEY", url);
        SingletonUISwitcher.getInstance().putExtra("COMMON_WEBVIEW_TITLE", title);
        SingletonUISwitcher.getInstance().switchTo(CommonWebViewFragment.class);
    }

    /**
     * Refreshes rootFlag from the extra as a side effect and reports false regardless of its
     * value.
     */
    @Override
    public boolean isRootFragment() {
        //未设置时默认为root
        Object obj = SingletonUISwitcher.getInstance().getExtra(forceLoginKey);
        rootFlag = null == obj ? true : (boolean) obj;
        LogUtils.d(TAG,"登录的是否rootFragment"+rootFlag);
        return false;
    }

    /**
     * Intercepts back once login is done; before that, defers to LoginView's isAuthorized.
     */
    @Override
    public boolean shouldInterceptBack() {
        if (loginDone) {
            return true;
        } else {
            LoginView loginView = getModule(LoginView.class);
            return loginView.isAuthorized();
        }
    }

    /**
     * Back-press options registered with the activity; only isDismissOnTouch carries logic.
     */
    public class BackPressListener extends X5MsgTransmit.DefaultOptions {
        @Override
        public boolean isEnabled() {
            return false;
        }

        //按back键退出app
        @Override
        public boolean isDismissOnTouch() {
            boolean isLockUIVisible = LockUiManager.getInstance().isAnyShowing();
            // Exits only when no lock UI is showing and this page is a root page.
            if (!isLockUIVisible && isRootFlag(LoginFragment.this)) {
                X5BaseActivity activity = (X5BaseActivity) getActivity();
                // If getActivity() yields null, nothing exits and false is returned.
                if (activity != null) {
                    activity.exit(true);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Static accessor for rootFlag, used by the inner listener.
     */
    public static boolean isRootFlag(LoginFragment loginFragment) {
        return (loginFragment.rootFlag);
    }

    @Override
    public void init(View rootView) {
        getMyActivity().registBackPressListener(new BackPressListener());

        // The policy dialog is skipped without a context or when the main page came from the
        // splash (showType 1), which showed it already. Both dialog callbacks reset showType to 0.
        if (null != mContext && MainActivity.showType != 1) {
            showUpdatePolicy();
        }

        LogUtils.d(TAG, "NOTIFY_IS_NEED_UPDATE 登录页开始检测是否存在强更 ");
        ModuleManager.getInstance().getModule(LoginView.class).requestLoginStep(true, null);


    }

    @Override
    public boolean isStatusBarDark() {
        return false;
    }

    /**
     * The window setup runs only when isHonorDevice is false; the EventBus registration and
     * presenter creation always run.
     */
    @Override
    public FragmentViewHost onFragmentCreate(Bundle savedInstanceState) {
        if (!isHonorDevice()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28, lays out into the short-edge cutout and sets full-screen and
                // immersive system UI flags.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                DisplayCutoutHelper.setLayoutInDisplayCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                getActivity().getWindow().setAttributes(lp);
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);

            }
            // From API 30, the bars are hidden through WindowInsetsController and come back
            // briefly on swipe. Below 30, the decor view gets layout-only flags, which replace the
            // immersive flags set above on API 28 and 29, because setSystemUiVisibility sets the
            // whole value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getActivity().getWindow().setDecorFitsSystemWindows(false);
                getActivity().getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                getActivity().getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

            } else {
                int systemUi = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                getActivity().getWindow().getDecorView().setSystemUiVisibility(systemUi);
            }
            getActivity().getWindow().setAttributes(getActivity().getWindow().getAttributes());
        }
        // Balanced by the unregister in onWillDestroy; EventBus requires a @Subscribe method, here
        // onUpdateAppEvent.
        EventBus.getDefault().register(this);
        return new LoginPresenter(this);
    }

    public boolean isHonorDevice() {
        // Case-sensitive substring check on Build.MANUFACTURER.
        if (Build.MANUFACTURER.contains("HONOR")) {
            return true;
        }
        return false;
    }

    public void showUpdatePolicy() {
        UserPolicyManager.getInstance().showDialog2(getActivity(), new X5UserPolicyDialog.PassCallback() {
            // onPass only clears showType and dismisses the dialogs, leaving the app running.
            @Override
            public void onPass() {
                MainActivity.showType = 0;
                UserPolicyManager.getInstance().dismissDialogsOnUiThread();
            }

            // Declining dismisses the dialogs, clears showType, then finishes every page.
            @Override
            public void onNoPass() {
                UserPolicyManager.getInstance().dismissDialogsOnUiThread();
                MainActivity.showType = 0;
                X5ActivityManager.INSTANCE.finishAllPage();
            }
        });
    }

    /**
     * Each return and each entry registers a new BackPressListener and rereads rootFlag, so a page
     * reached again picks up a changed FORCE_LOGIN extra.
     */
    @Override
    public void onCurrentFragmentBackFromOther() {
        super.onCurrentFragmentBackFromOther();
        getMyActivity().registBackPressListener(new BackPressListener());
        refreshRootFlag();
    }

    @Override
    public void onCurrentFragmentEnter() {
        super.onCurrentFragmentEnter();
        getMyActivity().registBackPressListener(new BackPressListener());
        refreshRootFlag();

    }

    @Override
    public void onCurrentFragmentExit() {
        super.onCurrentFragmentExit();
    }

    @Override
    public void onFragmentAnimEnd() {
        super.onFragmentAnimEnd();
    }

    @Override
    public X5EnterAnimationType getEnterAnimationType() {
        return X5EnterAnimationType.EAT_NONE_ENTER_ANIM;
    }

    @Override
    public X5ExitAnimationType getExitAnimationType() {
        return X5ExitAnimationType.EXAT_ENTER_EMPTTY;
    }

    @Override
    public void onWillDestroy() {
        super.onWillDestroy();
        // Clearing the extra makes the next login page default to root.
        SingletonUISwitcher.getInstance().putExtra(forceLoginKey, null);
        EventBus.getDefault().unregister(this);
        UserPolicyManager.getInstance().setListener(null);
    }

    /**
     * On API 28 and later, on non-matching devices, reapplies the cutout mode, sticky immersive
     * flags and FLAG_LAYOUT_NO_LIMITS each time the page resumes, replacing the system UI flags
     * set in onFragmentCreate.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!isHonorDevice()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    DisplayCutoutHelper.setLayoutInDisplayCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                    getActivity().getWindow().setAttributes(lp);
                    int systemUiVisibility =
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                    Window win = getActivity().getWindow();
                    WindowManager.LayoutParams winParams = win.getAttributes();
                    final int bits = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                    winParams.flags |= bits;
                    win.setAttributes(winParams);
            }
        }
    }

    public final void refreshRootFlag() {
        // With permission granted, resets the lock UI and shows loading for 10000 ms; otherwise
        // hides it. The rootFlag read then repeats isRootFragment's logic.
        LoginView loginView = getModule(LoginView.class);
        //10秒超时时间
        if (loginView.isPermissionGranted()) {
            LockUiManager.getInstance().resetShowing(true);
            LockUiManager.getInstance().showLoadingFor(10000L);
        } else {
            LockUiManager.getInstance().hideLoading();
        }

        //未设置时默认为root
        Object obj = SingletonUISwitcher.getInstance().getExtra(forceLoginKey);
        rootFlag = null == obj ? true : (boolean) obj;
        LogUtils.d(TAG, "登录的是否rootFragment" + rootFlag);
    }

    /**
     * Runs on the main thread; hands the forced-update data to LoginView and turns tips on only
     * when permission is not granted, and otherwise ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppEvent(VersionForceUpBean mVersionModel) {
        LogUtils.d(TAG, "NOTIFY_IS_NEED_UPDATE 收到更新消息");
        if (!getModule(LoginView.class).isPermissionGranted()) {
            LogUtils.d(TAG, "NOTIFY_IS_NEED_UPDATE 收到更新消息未处于登录流程中");
            LoginView loginInstence = ModuleManager.getInstance().getModule(LoginView.class);
            loginInstence.addBbsListener(mVersionModel);
            loginInstence.setShowTips(true);
        }
    }


}
