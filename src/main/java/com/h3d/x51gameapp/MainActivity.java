/*
 * Main activity that starts the app and routes its first screens. On creation it either redirects
 * to X5SplashActivity, when the static splash flag is unset, or resets leftover singletons,
 * inflates the layout, initializes modules, SDKs, navigation and the lock UI. It then picks
 * between the first-run loading page and the login and H5 preload path. The static
 * openEntranceFragment runs after splash and login to handle a pending deep link, then opens the
 * advert page or the main page. As a PushAdapter it answers account queries and forwards
 * notification URLs. As a LockUiManager.LoadingView it hands loading calls to its own
 * X5LockUiSingleManager, while EventBus handlers process dialog and theme events between initViews
 * and onDestroy.
 */
package com.h3d.x51gameapp;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.bean.common.X5CommonEvent;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.ui.X5LockUiSingleManager;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.utils.AppUtils;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.DeviceInfo;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51app.framework.utils.SPSafeCommitUtil;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.common.CommonModuleApi;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.module.login.LoginResultListener;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.X5LoginStatusCode;
import com.h3d.x51gameapp.module.login.X5TencentApiManager;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.version_update.VersionUpdateManager;
import com.h3d.x51gameapp.presenter.advert.AdvertFragment;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.X5NativeTranActivity;
import com.h3d.x51gameapp.ui.view.advert_page.AdvertPageManager;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.ui.view.table.BottomTableManager;
import com.h3d.x51gameapp.utils.BuglyLabelUtil;
import com.h3d.x51gameapp.utils.IdEncoder;
import com.h3d.x51gameapp.utils.JumpUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5AdvJudgeUtils;
import com.h3d.x51gameapp.utils.X5BuglyLogUtil;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.h3d.x51gameapp.utils.chat.ChatFaceTranslatorV2;
import com.h3d.x51gameapp.utils.share.DouyinShareUtils;
import com.h3d.x51gameapp.utils.share.X5QQShareServiceUtils;
import com.h3d.x51gameapp.utils.widget.OpenHostInfoServiceImpl;
import com.h3d.x51gameapp.utils.widget.OpenLogServiceImpl;
import com.tencent.bugly.library.Bugly;
import com.tencent.bugly.library.BuglyBuilder;
import com.tencent.bugly.library.BuglyLogLevel;
import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.sensitive.MSDKSensitive;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.qqxwandroid.R;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.tencent.tddiag.TDDiag;

import app.backstack.BackStackManager;
import app.backstack.SingletonUISwitcher;
import app.calterex.ZennoRioSession;
import app.calterex.IZennoRioModule;
import app.contract.AppServices;
import app.flutter.FlutterChannelHandler;
import app.h5.account.H5Fragment;
import app.renbetor.H5GameWebViewCacheMgr;
import imageloader.OpenImageServiceImpl;
import app.loading.LoadingFragment;
import app.login.LoginFragment;
import model.RequestParams;
import model.ShareInfo;
import network.OpenNetworkServiceImpl;
import oaid.OaidCallback;
import oaid.OaidHelper;
import app.openevent.pack.EventDispatcher;
import opensdk.OpenSdkInitializer;
import app.push.DefaultPushAdapter;
import app.push.NotificationClickReceiver;
import app.push.PushAdapter;
import app.push.PushManager;
import share.EmptyHostTicketService;

import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Application main activity.
 * </p>
 *
 * @see X5BaseActivity
 */
public class MainActivity extends X5BaseActivity
        implements PushAdapter, LockUiManager.LoadingView {

    public static final String TAG = "MainActivity";
    /**
     * Set to true when onCreate takes the savedInstanceState branch and to false on a fresh build,
     * so other code can tell a restored instance from a new one.
     */
    public static boolean isRestoredState = false;

    /**
     * Each LoadingView method delegates to lockUiManager and does nothing, or returns false,
     * before initLockUi creates it or after onDestroy nulls it.
     */
    @Override
    public boolean isShowing() {
        if (lockUiManager != null) return lockUiManager.isShowing();
        return false;
    }

    @Override
    public void showTransView() {
        if (lockUiManager != null) lockUiManager.showTransView();
    }

    @Override
    public void showView() {
        if (lockUiManager != null) lockUiManager.showView();
    }

    @Override
    public void hideView() {
        if (lockUiManager != null) lockUiManager.hideView();
    }

    /**
     * Created in initLockUi; onDestroy hides its view and then drops the reference.
     */
    public X5LockUiSingleManager lockUiManager;

    /**
     * Bound in initViews before registerEventBus runs, so handleX5CommonEvent can recolor it on
     * THEME_CHANGED once events start arriving.
     */
    public ImageView bgIv;

    /**
     * Marks that the current back press already hid the soft keyboard for a focused EditText;
     * onBackPressed clears it on every pass that reaches the page-pop step.
     */
    public boolean isHandlingBack = false;

    /**
     * Built in initNavigation and nulled in finish; openLoadingPage depends on it, so it must
     * exist before executeGuide runs.
     */
    public SingletonUISwitcher fragmentNavigator;
    /**
     * 启动页 splash 是否已初始化
     */
    public static boolean isInitSplash = false;
    /**
     * Written together with isInitSplash through setSplashState; onCreate only builds this
     * activity after that call has set isInitSplash.
     */
    public static boolean isHome = false;
    /**
     * executeGuide passes this to loginPresenter.setShowProgress when the app has been entered
     * before.
     */
    public static boolean isWait = false;
    /**
     * Read from the "isSplash" intent extra on a fresh create, defaulting to 0 when the extra is
     * absent.
     */
    public static int showType = 0;
    /**
     * Fetched from ModuleManager in both non-splash branches of onCreate; executeGuide uses it, so
     * it must be set before initViews.
     */
    public X5LoginModule loginPresenter;
    /**
     * Once true, startLoginFlow returns at once; only onLoginTimeout sets it, and
     * resetLoginAndRecheck clears it before checking the login state again.
     */
    public boolean isLogin = false;
    /**
     * Makes initBugly run its setup once per activity instance; onDestroy clears it.
     */
    public boolean isBuglyInit = false;

    /**
     * Reads the persisted first-entry flag that markNoFirstEnter and setNoFirstEnter write;
     * executeGuide opens the loading page when it reads false.
     */
    public static boolean isNoFirstEnter(Context context) {
        return SpUtils.getBoolean2(context.getApplicationContext(), PrefKeys.recordAppEnterNoFirst);
    }

    /**
     * Installed as the X5AlertDialogManager show callback in initLockUi, so the Flutter side is
     * told whenever a native alert appears.
     */
    public static void showNativeAlert() {
        FlutterChannelHandler.getInstance().notifyFlutterEvent("nativeShowAlert");
    }

    /**
     * 根据条件打开启动后的页面: 处理外部跳转链接, 然后打开广告页或首页.
     *
     * @param context
     * @param isHome
     */
    public static void openEntranceFragment(Context context, boolean isHome) {
        LogUtils.debug("MainActivity", "(openEntranceFragment) hidHome:" + isHome);
        // This URL was saved by onCreate from the launching intent's data; it is read now because
        // it is cleared from preferences further down before use.
        String appJumpUrl = SpUtils.getString2(context, PrefKeys.x5appJumpUrl);
        LogUtils.debug("MainActivity", "获取首页信息==最终打开首页 appJumpUri=" + appJumpUrl);
        // Drops the advert and login fragments from the switcher, so the entrance page below
        // replaces them.
        SingletonUISwitcher.getInstance().removeFragment(AdvertFragment.class);
        SingletonUISwitcher.getInstance().removeFragment(LoginFragment.class);
        LoginFragment.isAppReady = false;
        FlutterChannelHandler.getInstance().notifyFlutterEvent("x5_set_root_controller_success");
        // The base activity's intent carries the launch extras and data, including a "jump_url"
        // extra put there for push or deep links.
        Intent intent = SingletonUISwitcher.getInstance().getBaseActivity().getIntent();
        // Intent-driven jumps are only tried when an account key has been saved; otherwise control
        // falls through to the saved-URL and page logic.
        if (!TextUtils.isEmpty(X5SharedPreferencesUtils.getSavedAccountKey(context))) {
            // An explicit "jump_url" extra wins; the pending push action is used only when that
            // extra is empty.
            String input = intent.getStringExtra("jump_url");
            if (TextUtils.isEmpty(input)) {
                input = DefaultPushAdapter.takePendingAction();
            }
            LogUtils.info("MainActivityX5Push", "input = " + input);
            if (!TextUtils.isEmpty(input)) {
                LogUtils.debug("MainActivity", "获取首页信息 inputinputinput");
                // The extra is removed first, so a later call on the same intent does not repeat
                // the jump.
                intent.removeExtra("jump_url");
                // A successful jump returns early, which skips the advert or main page,
                // blockSwitch, the IM setup and hideLoading below.
                if (JumpUtil.jumpIfAvailable(context, input, false, true, true)) {
                    return;
                }
            }
            // When the intent's data URI is handled, both the data and the saved URL are cleared
            // so the link is not opened again.
            if (JumpUtil.handleOpenWithUri(context, intent.getData(), true)) {
                LogUtils.debug("MainActivity", "获取首页信息 gotoNormalInformationDetail");
                intent.setData(null);
                SpUtils.putString(context, PrefKeys.x5appJumpUrl, "");
                return;
            }
        }
        // Cleared before use so a stale link is not replayed on the next launch; the local
        // appJumpUrl still holds the value.
        SpUtils.putString(context, PrefKeys.x5appJumpUrl, "");
        if (appJumpUrl != null) {
            intent.setData(null);
            // The result of opening the saved URL is only logged; the flow goes on to open the
            // advert or main page either way.
            if (JumpUtil.handleOpenWithUri(context, Uri.parse(appJumpUrl), true)) {
                LogUtils.debug("MainActivity", "获取首页信息 gotoNormalInformationDetail");
            }
        }
        if (AdvertFragment.isAdvertUsed() && !AdvertFragment.isPageComplete()) {
            LogUtils.debug("openEntranceFragment", "advert not loaded");
        }
        // The advert page opens only when onCreate marked the advert as used (from the "isShowAd"
        // extra) and the page has finished loading; otherwise the main page opens, the advert view
        // is destroyed and non-forced update tips are enabled.
        if (AdvertFragment.isAdvertUsed() && AdvertFragment.isPageComplete()) {
            LogUtils.debug("openEntranceFragment", "(open X5AdvertFragment) ");
            AdvertFragment x5AdvertFragment = (AdvertFragment) SingletonUISwitcher.getInstance().newFragment(AdvertFragment.class);
            SingletonUISwitcher.getInstance().switchTo(x5AdvertFragment);
        } else {
            JumpUtil.openMainPageFragment(context, isHome);
            JumpUtil.destroyAdvertView();
            tryShowUnForceUpdateDlg();
        }
        // Called on both branches after the entrance page has been switched to.
        SingletonUISwitcher.getInstance().blockSwitch();

        // Releases any push messages held back for the home page before the IM SDK is set up.
        ImUtils.INSTANCE.releaseNeedHomeShowPushMsg();
        // The IM SDK starts (user signature, init, login) once the entrance page opens.
        ImUtils.INSTANCE.initImSdk(context.getApplicationContext());

        // The community login step runs 3000 ms after the IM SDK init call, on the shared handler.
        HandlerUtil.getInstance().postDelayed(3000L, new Runnable() {
            @Override
            public void run() {
                ImUtils.INSTANCE.loginSuccessInitX51FromCommunity();
            }
        });

        // Hides the global loading overlay as the last step of the non-jump path.
        LockUiManager.getInstance().hideLoading();

    }

    /**
     * Records the splash result: b is the wait flag later passed to setShowProgress, b2 is stored
     * in isHome, and isInitSplash becomes true so the next onCreate builds this activity instead
     * of redirecting to the splash screen.
     */
    public static void setSplashState(boolean b, boolean b2) {
        isWait = b;
        isInitSplash = true;
        isHome = b2;
    }

    public static void tryShowUnForceUpdateDlg() {
        LogUtils.debug(TAG, "(tryShowUnForceUpdateDlg) ");
        // Enables tips in the login module, which is how the non-forced update prompt is allowed
        // to appear once the main page is open.
        X5LoginModule tpm = ModuleManager.getInstance().getModule(X5LoginModule.class);
        tpm.setShowTips(true);
    }

    public static void markNoFirstEnter(Context context) {
        SpUtils.putBoolean(context.getApplicationContext(), PrefKeys.recordAppEnterNoFirst, true);
    }

    public static void setNoFirstEnter(Context context, boolean isEnter) {
        SpUtils.putBoolean(context.getApplicationContext(), PrefKeys.recordAppEnterNoFirst, isEnter);
    }

    /**
     * Resets singleton state that could remain from an earlier instance in the same process;
     * onCreate calls it before super.onCreate on a fresh start.
     */
    public final void initAppFramework(Bundle savedInstanceState){
        // clear backstack if possible
        BackStackManager.getInstance().clearBackstack();

        SingletonUISwitcher fn = SingletonUISwitcher.getInstance();
        if (fn != null) {
            // Nulling the static instance makes initNavigation's createSwitcher build a new
            // switcher bound to this activity's fragment manager; the old instance's extras are
            // then cleared.
            SingletonUISwitcher.instance = null;
            fn.clearExtras();
        }
        AdvertPageManager.getInstance().release();
        AdvertFragment.releaseAdView();

        BottomTableManager.getInstance().reset();
        // The lock UI manager is reset with this activity before initLockUi registers listeners on
        // it.
        LockUiManager.reset(this);

        PermissionManager.resetInstance();
    }


    /**
     * Creates a high-importance channel with id "qqx5_1", named after the app name string.
     * NotificationChannel needs API 26, which is why initViews only calls this when
     * DeviceInfo.isAtLeastOreo() is true.
     */
    @SuppressLint("NewApi")
    public void createNotificationChannel() {
        // Create the app's notification channel.
        String channel2 = getResources().getString(R.string.x5_app_name);
        int importance2 = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel2 = new NotificationChannel
                ("qqx5_1", channel2, importance2);
        NotificationManager notificationManager = (NotificationManager) getSystemService
                (NOTIFICATION_SERVICE);
        // The channel is only registered when the system notification service is available.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel2);
        }
    }

    /**
     * Hides loading, pre-creates the H5 game view and starts advert loading. Then it opens the
     * loading page on first entry, or sets the login progress display from isWait on later
     * entries. It also runs again when the camera permission request with code 101 returns.
     */
    public final void executeGuide() {
        Log.i(TAG, "(executeGuide)");
        LockUiManager.getInstance().hideLoading();
        H5GameWebViewCacheMgr.getInstance().initH5GameView(this);
        AdvertFragment.loadAdvert(this);
        AdvertPageManager.getInstance().loadPage(this);
        boolean hasEnter = isNoFirstEnter(this);
        Log.i(TAG, "isNoFirstEnter = " + hasEnter);
        if (hasEnter) {
            loginPresenter.setShowProgress(isWait);
        } else {
            openLoadingPage();
        }
    }

    @Override
    public void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Returns the last login time as a string only while the login module reports logged out, and
     * null otherwise.
     */
    @Override
    public String getAccount() {
        X5LoginModule tpm = getPresenter(X5LoginModule.class);
        if (tpm.isLoggedOut()) {
            return String.valueOf(tpm.getLastLoginTime());
        }
        return null;
    }

    /**
     * The URL is only forwarded to JumpUtil.navigateTo when the login module reports logged out;
     * otherwise the action is dropped.
     */
    @Override
    public void onAction(Context context, String url) {
        X5LoginModule tpm = getPresenter(X5LoginModule.class);
        if (!tpm.isLoggedOut()) {
            return;
        }
        JumpUtil.navigateTo(this, url, false);
    }

    /**
     * 获取插件
     * @param clsPresenter class
     * @param <T> 泛型
     * @return Presenter的实现对象
     */
    public <T> T getPresenter(Class<T> clsPresenter) {
        // Resolves the module through the app context's module manager; callers here use the
        // result without a null check.
        return AppServices.peekInstance().getAppContext().getModuleManager().getModule(clsPresenter);
    }

    /**
     * Registers this activity with the activity manager and tracks app foreground state before the
     * cloud game SDK is initialized with the application.
     */
    public final void initFrameworkManagers() {
        X5ActivityManager.INSTANCE.initMainActivity(this);
        ApplicationStateTracker appStateTracker = ApplicationStateTracker.getInstance();
        appStateTracker.register(getApplication());

        // 初始化云游戏SDK
        ZennoRioSession cgSession = ModuleManager.getInstance().getModule(ZennoRioSession.class);
        cgSession.initSdk(getApplication());
    }

    @SuppressLint({"HardwareIds"})
    public final void initBugly() {
        if (isBuglyInit) {
            return;
        }
        BuglyBuilder buglyBuilder = new BuglyBuilder("YOUR_BUGLY_APP_ID", "YOUR_BUGLY_APP_KEY");
        buglyBuilder.setServerHostType("https://rmonitor.qq.com");
        // The Bugly user id is the saved update tag from shared preferences.
        buglyBuilder.userId = X5SharedPreferencesUtils.getSavedUpdateTag(this);
        buglyBuilder.deviceModel = Build.MODEL;
        String versionCode = "" + com.h3d.x51gameapp.utils.AppUtils.getVersionCode(this);
        Boolean isDebug = false;
        buglyBuilder.appVersion = AppUtils.getVersionName(this) + "." + versionCode;
        buglyBuilder.buildNumber = versionCode;
        buglyBuilder.appVersionType = isDebug ? "Debug" : "Release";
        buglyBuilder.logLevel = BuglyLogLevel.LEVEL_DEBUG;
        // Full-thread stacks are captured for both crashes and ANRs, crash protection is on, the
        // fd_leak monitor is added and battery_metric is removed.
        buglyBuilder.enableAllThreadStackCrash = true;
        buglyBuilder.enableAllThreadStackAnr = true;
        buglyBuilder.enableCrashProtect = true;
        buglyBuilder.debugMode = false;
        buglyBuilder.addMonitor("fd_leak");
        buglyBuilder.removeMonitor("battery_metric");
        Bugly.init(this.getApplicationContext(), buglyBuilder);
        // When no region code is saved, the unique id comes from the OAID callback, so it is set
        // asynchronously after Bugly.init returns.
        if (TextUtils.isEmpty(X5SharedPreferencesUtils.getSavedRegionCode(this.getApplicationContext()))) {
            // 获取OAID
            LogUtils.info("OAID ==  ", "=======获取OAID=====");
            OaidHelper.requestOaid(getApplication(), new OaidCallback() {
                @Override
                public void onResult(String oaid, Exception e) {
                    // The random-UUID fallback applies only when an exception came back and the
                    // OAID is empty; an exception with a non-empty OAID still takes the encoded
                    // branch.
                    if (e != null && TextUtils.isEmpty(oaid)) {
                        LogUtils.debug("OAID ==  ", e.getMessage());
                        String randomUUID = UUID.randomUUID().toString();
                        X5SharedPreferencesUtils.saveSecondaryToken(MainActivity.this.getApplicationContext(), randomUUID);
                        Bugly.updateUniqueId(MainActivity.this.getApplicationContext(), randomUUID);
                        TDDiag.setUserId(randomUUID);
                    } else {
                        LogUtils.info("OAID ==  ", oaid);
                        // The OAID gets a fixed suffix before encoding, and the encoded value is
                        // saved as the secondary token and used as the Bugly and TDDiag user id.
                        String idResult = IdEncoder.encode(oaid + "_x5qqxw");
                        LogUtils.info("OAID ==  idResult === ", idResult);
                        X5SharedPreferencesUtils.saveSecondaryToken(MainActivity.this.getApplicationContext(), idResult);
                        Bugly.updateUniqueId(MainActivity.this.getApplicationContext(), idResult);
                        TDDiag.setUserId(idResult);
                    }
                }
            });
        } else {
            // With a saved region code, that code serves directly as the Bugly unique id and the
            // TDDiag user id.
            Bugly.updateUniqueId(this.getApplicationContext(), X5SharedPreferencesUtils.getSavedRegionCode(this.getApplicationContext()));
            TDDiag.setUserId(X5SharedPreferencesUtils.getSavedRegionCode(this.getApplicationContext()));
        }
        // The channel id is read from the "zsxw" config entry and passed to Bugly unchanged.
        String chanelId = IT.getConfigChannelID("zsxw");
        if ("00000000".equals(chanelId)) {
            chanelId = "00000000";
        }
        Bugly.updateAppChannel(this.getApplicationContext(), chanelId);
        BuglyLabelUtil.applyBuglyTestLabels();
        // Set last, so an exception during setup leaves the flag false and a later call tries
        // again.
        isBuglyInit = true;
    }

    /**
     * Called from init and from every onConfigurationChanged, so density values follow rotation
     * and size changes.
     */
    public final void updateScreenConfig() {
         DensityUtil.init(this.getApplicationContext(), this);
    }

    /**
     * 初始化Loading与Tips相关UI的展示
     */
    public final void initLockUi() {
        // This instance manager backs the LoadingView methods of this activity.
        lockUiManager = new X5LockUiSingleManager(this);

        LockUiManager lockUiManager = LockUiManager.getInstance();
        // Registers this activity as a LoadingView listener on the global LockUiManager; onDestroy
        // removes it again.
        lockUiManager.addListener(this);
        LockUiManager.getInstance(this);
        X5AlertDialogManager.initInstance(this, true);
        // Alerts are initialized in this activity, and every alert shown calls showNativeAlert.
        X5AlertDialogManager.getInstance().setShowCallback(MainActivity::showNativeAlert);
    }

    public final void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public final void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Added to the login module in bindLoginListener and removed in onDestroy, so callbacks only
     * reach a live instance.
     */
    public LoginResultListener loginListener = new LoginResultListener() {
        @Override
        public void onLoginCancelled() {
        }

        @Override
        public void onAccountUpdated(boolean register, boolean login, X5AccountInfo oldAccountInfo) {
        }

        @Override
        public void onPermissionResult(boolean boolValue) {
            LogUtils.info(TAG, "登录成功--MainActivity监听" + isLogin);
            // A permission result restarts the H5 preload, which does nothing when isLogin is
            // already true.
            MainActivity.this.startLoginFlow();
        }

        @Override
        public void onStateChanged(boolean oldInBackground, boolean currentInBackground, boolean currentHasFocus) {
            LogUtils.info(TAG, "退出登录成功--MainActivity监听");
        }

        @Override
        public void onLoginTimeout() {
            // On timeout the H5 web view is cached into the root view only once, but the login URL
            // is preloaded on every timeout.
            if(!isLogin){
                isLogin = true;
                H5GameWebViewCacheMgr.getInstance().cacheWebViewToRootView();
            }
            String url = H5GameWebViewCacheMgr.getInstance().getH5UrlWithLogin(MainActivity.this, GlobalConfig.H5_ROOT_URL);
            H5GameWebViewCacheMgr.getInstance().preloadH5(url);
        }
    };

    public final void bindLoginListener() {
        getPresenter(X5LoginModule.class).addLoginResultListener(loginListener);
    }

    /**
     * Called from init and again on every onResume, so the sensitive device and capability data is
     * set each time the activity comes to the front.
     */
    public final void initMsdk() {
        LogUtils.info(TAG,"=== initMSDK ==== ");
        MSDKPlatform.initialize(this);

        MSDKSensitive.setCouldCollectSensitiveInfo(true);
        MSDKSensitive.setSensitiveInfo(AppConstants.buildDeviceInfoJson(this));
        MSDKSensitive.setCollectSensitiveInfo(AppConstants.buildCapabilityJson());
    }

    /**
     * Order matters: bgIv is bound before event handlers that use it, modules are initialized
     * before init fetches them, and executeGuide needs the navigation that init builds.
     */
    public final void initViews() {
        bgIv = this.findViewById(R.id.bg);

        registerEventBus();
        initAppComponents();

        // it's safe now to init managers.
        init();

        if (DeviceInfo.isAtLeastOreo()) {
            createNotificationChannel();
        }
        executeGuide();
        startLoginFlow();
    }

    public final void initAppComponents() {
        // Must precede init, which looks up modules such as CommonModuleApi and ZennoRioSession.
        ModuleManager.getInstance().initializeModules();
    }

    /**
     * super.finish runs last. An exception from any earlier step is logged, and super.finish is
     * still called.
     */
    @Override
    public void finish() {
        try {
            if (fragmentNavigator != null) {
                fragmentNavigator = null;
            }
            LockUiManager.getInstance().release();

            StatusbarUtils.clearInstances();

            // The push badge count is reset as the activity finishes.
            PushManager.getInstance().resetBadge();
        } catch (Exception e) {
            LogUtils.debug(TAG, "MainActivity (finish) " + e);
        } finally {
            super.finish();
        }
    }

    /**
     * Handles RequestParams posted on EventBus. Mode 1 removes normal dialogs and shows an advert
     * with the params; mode 3 builds a ShareInfo from the map and queues it for Flutter. Null,
     * empty or other-mode events are ignored.
     */
    @Subscribe
    public void dialogNextClickEvent(RequestParams requestParams) {
        if (requestParams != null && requestParams.getMode() == 1 && requestParams.getParams() != null && !requestParams.getParams().isEmpty()) {
            X5AlertDialogManager.getInstance().removeDialogs(requestParams.getMode(), X5AlertDialogManager.AlertDialogType.Normal, false);
            X5AdvJudgeUtils.INSTANCE.showAdvUtils(requestParams.getParams());
        } else if (requestParams != null && requestParams.getMode() == 3 && requestParams.getParams() != null && !requestParams.getParams().isEmpty()) {
            HashMap<String, Object> hashMap = requestParams.getParams();
            String title = (String) hashMap.get("title");
            String leftTitle = (String) hashMap.get("centerBtnTitle");
            String content = (String) hashMap.get("content");
            String confirmTag = (String) hashMap.get("leftTitle");
            String cancelTag = (String) hashMap.get("rightTitle");
            String nickName = (String) hashMap.get("accountAvatar");
            String avatar = (String) hashMap.get("accountAvatar");
            // The map must hold an Integer under "dialogIDForInt"; unboxing a missing value throws
            // a NullPointerException.
            int dialogID = (Integer) hashMap.get("dialogIDForInt");
            ShareInfo shareInfo = new ShareInfo(title, leftTitle, content, confirmTag, cancelTag, nickName, avatar, dialogID);
            FlutterChannelHandler.getInstance().enqueueRequest(shareInfo);
            // Dialogs are removed after the request is queued, using the event's mode as the
            // removal key.
            X5AlertDialogManager.getInstance().removeDialogs(requestParams.getMode(), X5AlertDialogManager.AlertDialogType.Normal, false);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateScreenConfig();
    }

    /**
     * Runs on the main thread because it changes a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleX5CommonEvent(X5CommonEvent event) {
        switch (event.getAction()) {
            case THEME_CHANGED:
                bgIv.setBackgroundColor(ContextCompat.getColor(this, R.color.x5_bg));
                break;
            case REFRESH:
                LogUtils.debug("MainActivity", "X5CommonModule REFRESH");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        LogUtils.info(TAG,"(onBackPressed)");
        // Back is swallowed while any lock UI is showing.
        if (LockUiManager.getInstance() != null && LockUiManager.getInstance().isAnyShowing()) {
            LogUtils.debug(TAG,"(onBackPressed) lockUI isShowing");
            return; //如果 lockUI isShowing
        }

        // Back is also ignored while the switcher is animating a fragment change.
        if (SingletonUISwitcher.getInstance().isAnimating()) {
            LogUtils.info(TAG,"(onBackPressed) : isAnimating!" );
            return;
        }

        // The callback may consume the press; returning true from shouldDismiss ends handling
        // here.
        if (this.vb_callBack != null) {
            LogUtils.info(TAG,"vb_callBack!=null");
            if (this.vb_callBack.shouldDismiss(false)) {
                return; //processed
            }
        }

        // The first back press with a focused EditText hides the keyboard; handling stops here
        // only when the callback exists and reports disabled.
        if (this.getCurrentFocus() instanceof EditText && !isHandlingBack) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                LogUtils.debug(TAG,"input running:" + imm.isActive());
            }
            isHandlingBack = true;
            if (this.vb_callBack != null) {
                this.vb_callBack.isLocked();
            }
            isHandlingBack = true;
            if (this.vb_callBack != null && !this.vb_callBack.isEnabled()) {
                return;
            }
        }
        // Every press that reaches this point clears the flag, so the next press gets the keyboard
        // check again.
        isHandlingBack = false;

        // An H5 page is asked to pop to its root scene through JavaScript before the normal back
        // step runs.
        if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof H5Fragment) {
            H5GameWebViewCacheMgr.getInstance().loadUrl("javascript:popSceneToRoot()");
        }
        onBackPressToLastFlag();
    }

    /**
     * Creates the switcher on the root container. Its callback opens each switched fragment in
     * X5NativeActivity when isChamchat is true, or in X5NativeTranActivity otherwise, hosted by
     * the current activity when known and by this one as a fallback.
     */
    public final void initNavigation() {
        fragmentNavigator = SingletonUISwitcher.createSwitcher(
                getSupportFragmentManager(), X5BaseActivity.ROOT_CONTAINER_ID, this, true);
        fragmentNavigator.setSwitchCallback(new SingletonUISwitcher.SwitchCallback() {
            @Override
            public void onFragmentBack(X5Fragment fragment) {
            }

            @Override
            public void onFragmentSwitched(X5Fragment fragment, boolean isChamchat) {
                if (isChamchat) {
                    if(AppUtils.getCurrentActivity() != null){
                        X5NativeActivity.Companion.openPage(AppUtils.getCurrentActivity(), fragment);
                        return;
                    }
                    X5NativeActivity.Companion.openPage(MainActivity.this, fragment);
                } else {
                    if(AppUtils.getCurrentActivity() != null){
                        X5NativeTranActivity.Companion.openPage(AppUtils.getCurrentActivity(), fragment);
                        return;
                    }
                    X5NativeTranActivity.Companion.openPage(MainActivity.this, fragment);
                }
            }
        });
    }

    /**
     * 初始化抖音、腾讯与QQ分享相关SDK
     */
    public final void initThirdPartySdks() {
        //抖音相关初始化
        DouYinOpenSDKConfig.Builder builder = new DouYinOpenSDKConfig.Builder()
                .context(this)
                .clientKey("YOUR_DOUYIN_CLIENT_KEY")
                .logService(new OpenLogServiceImpl())
                .networkService(new OpenNetworkServiceImpl())
                .imageService(new OpenImageServiceImpl())
                .hostInfoService(new OpenHostInfoServiceImpl())
                .autoStartTracker(true)
                .hostTicketService(new EmptyHostTicketService());
        // The configured builder is built once and handed to the open SDK initializer before the
        // event dispatcher and share tools are set up.
        DouYinOpenSDKConfig douYinOpenSDKConfig = builder.build();
        OpenSdkInitializer.init(douYinOpenSDKConfig);

        EventDispatcher.init();

        X5TencentApiManager.INSTANCE.init(this);

        X5QQShareServiceUtils.INSTANCE.init(this);

        DouyinShareUtils.init2(this);
    }

    /**
     * Setup order: lock UI, navigation and login listener first, then MSDK, web core and Bugly,
     * then screen, status bar, third-party SDKs, push, framework managers, chat, version update
     * and the common module. executeGuide relies on the navigation built here.
     */
    public final void init() {
        initLockUi();
        initNavigation();
        bindLoginListener();

        initMsdk();
        initX5Web();
        initBugly();

        updateScreenConfig();
        initBridge();
        initThirdPartySdks();
        // Push is started with a NotificationClickReceiver, which handles taps on notifications.
        PushManager.getInstance().init(getApplication(), new NotificationClickReceiver());
        initFrameworkManagers();

        initChatService();
        initVersionUpdate();
        // Listens for navigation bar insets; initBridge must already have created the
        // StatusbarUtils instance for this activity.
        StatusbarUtils.getCurrentInstance().listenNavigationBarInsets(this);

        ModuleManager.getInstance().getModule(CommonModuleApi.class).init();
    }

    public final void initChatService() {
        ChatFaceTranslatorV2.init(this.getApplicationContext());
    }

    public final void initBridge() {
        StatusbarUtils.getInstance(this);
    }

    public final void initVersionUpdate() {
        // Clears the update dialog flag at startup.
        VersionUpdateManager.getInstance().setUpdateDialogFlag(false);
    }

    /**
     * 打开loading页
     */
    public final void openLoadingPage() {
        // Shows the first-run loading page through fragmentNavigator, so it needs initNavigation
        // to have run.
        Log.i(TAG, "(openLoadingPageFragment) ");
        LoadingFragment x5LoadingFragment = (LoadingFragment) fragmentNavigator.newFragment(LoadingFragment.class);
        fragmentNavigator.switchTo(x5LoadingFragment);
    }

    /**
     * Logs whether the X5 web extension is available before initialization and again after the
     * core and view init callbacks.
     */
    public final void initX5Web() {
        checkX5WebView();
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, "[TBS][H5] onCoreInitFinished....");
                checkX5WebView();
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.d(TAG, "[TBS][H5] onViewInitFinished....? :" + isX5Core);
                checkX5WebView();
            }
        });
    }

    /**
     * Posted on the handler in onResume when the theme follows the system, releasing the theme
     * controller.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            AppServices.peekInstance().getThemeController().release();
        }
    };

    /**
     * 缓存并预加载登录后的H5页面; 已处理过登录时直接返回.
     */
    public final void startLoginFlow() {
        LogUtils.debug("登录开始", "登录开始preloadX5H5==" + ModuleManager.getInstance().getModule(LoginPresenter.class).hasRoleLogin());
        // Returns early once isLogin is set; otherwise it caches the H5 web view in the root view
        // and preloads the login-aware root URL. isLogin itself is left unchanged here.
        if (isLogin) return;
        H5GameWebViewCacheMgr.getInstance().cacheWebViewToRootView();
        String url = H5GameWebViewCacheMgr.getInstance().getH5UrlWithLogin(this, GlobalConfig.H5_ROOT_URL);
        H5GameWebViewCacheMgr.getInstance().preloadH5(url);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent goes to MSDK before any routing; without a saved account key the switcher
        // goes back to LoginFragment and the link is ignored.
        MSDKPlatform.onNewIntent(intent);
        if (TextUtils.isEmpty(X5SharedPreferencesUtils.getSavedAccountKey(this))) {
            SingletonUISwitcher.getInstance().switchBackToFragment(LoginFragment.class);
            return;
        }
        // A handled link has its data cleared, so it is not opened a second time.
        if (JumpUtil.handleOpenWithUri(this, intent.getData(), false)) {
            intent.setData(null);
        }
    }

    /**
     * Clears the login guard, then restarts the preload unless the module reports the unlogged
     * status; a null module skips it.
     */
    public void resetLoginAndRecheck() {
        isLogin = false;
        X5LoginModule module = getPresenter(X5LoginModule.class);
        if (module != null && module.getLoginStatus() != X5LoginStatusCode.login_status_unlogin) {
            startLoginFlow();
        }
    }

    public void checkX5WebView() {
        // A new WebView is created on each call only to test whether the X5 extension is present.
        IX5WebViewExtension extension = new WebView(getApplicationContext()).getX5WebViewExtension();
        Log.d(TAG, "[TBS][H5] testWebview....is loaded ? :" + (extension != null));
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, then releases push, status bar, lock UI, commit helpers,
        // Flutter handlers and the login listener. Any exception there is logged so the teardown
        // ends normally.
        super.onDestroy();
        unregisterEventBus();
        LogUtils.debug(TAG, "(onDestroy) ");
        try {
            PushManager.getInstance().release();
            StatusbarUtils.clearInstances();
            if (lockUiManager != null) {
                lockUiManager.hideView();
            }
            lockUiManager = null;

            SPSafeCommitUtil.Companion.releaseAll();

            if(LockUiManager.getInstance() != null){
                LockUiManager.getInstance().removeListener(this);
            }
            FlutterChannelHandler.getInstance().clearHandlers();
            //解绑全局登录态监听
            getPresenter(X5LoginModule.class).removeLoginResultListener(loginListener);
            AppActivityMonitor.INSTANCE.setBottomView(null);
        } catch (Exception e) {
            LogUtils.debug(TAG, "MainActivity (onDestroy) " + e);
        }
        // Cleared so a later initBugly call on this instance would run its setup again.
        isBuglyInit = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The launching data URI is saved to preferences so openEntranceFragment can open it after
        // splash; an empty URI leaves the saved value unchanged.
        Uri uri = getIntent().getData();
        String scheme = "";
        if (uri != null) {
            scheme = uri.toString();
        }
        LogUtils.debug(TAG, "(onCreate) MainActivity urlInfo222: " + scheme);
        if (!scheme.isEmpty()) {
            SpUtils.putString(this, PrefKeys.x5appJumpUrl, scheme);
        }
        // Without splash state this activity only starts X5SplashActivity in a fresh task and
        // finishes. super.onCreate gets null so no saved fragments are restored.
        if (!isInitSplash) {
            // 启动页尚未初始化, 先打开启动页并关闭当前页
            super.onCreate(null);
            LogUtils.debug(TAG, "(onCreate) !isInitSplash");
            Intent intent = new Intent(this, X5SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // A restored instance skips the whole setup and reports login success to the module;
            // any exception during restore finishes the activity.
            if (savedInstanceState != null) {
                try {
                    super.onCreate(savedInstanceState);
                    isRestoredState = true;
                    loginPresenter = ModuleManager.getInstance().getModule(X5LoginModule.class);
                    loginPresenter.onLoginSuccess();
                } catch (Exception e) {
                    finish();
                }
            } else {
                // On a fresh start the leftover singletons are reset before super.onCreate and the
                // layout are set up.
                this.initAppFramework(savedInstanceState);

                super.onCreate(null);
                setContentView(R.layout.x5_activity_main);
                if(getIntent() != null){
                    // Intent extras decide the splash type and whether the advert page is used; an
                    // absent extra gives 0 or false.
                    showType = getIntent().getIntExtra("isSplash", 0);
                    AdvertFragment.setAdvertUsed(getIntent().getBooleanExtra("isShowAd", false));
                }
                loginPresenter = ModuleManager.getInstance().getModule(X5LoginModule.class);
                LogUtils.debug(TAG, "(onCreate) MainActivity urlInfo111: " + SpUtils.getString2(this, PrefKeys.x5appJumpUrl));
                isRestoredState = false;
                this.onCreated();
                // initViews runs last, after loginPresenter is set, since executeGuide reads it.
                initViews();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every result goes to MSDK. The camera request encoded with code 101 resumes
        // executeGuide, and all other codes go to PermissionManager.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.debug("onRequestPermissions", "requestCode = " + requestCode);
        MSDKPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager pm = PermissionManager.getInstance();
        if (requestCode == pm.encodeRequestCode(pm.getCameraFuncCode(), 101)) {
            executeGuide();
        } else {
            PermissionManager.getInstance().handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A current Flutter boost fragment receives the result; any exception is printed and
            // MSDK still gets the result afterward.
            if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof com.idlefish.flutterboost.containers.X5FlutterBoostFragment) {
                ((com.idlefish.flutterboost.containers.X5FlutterBoostFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MSDKPlatform.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MSDK is set up again on each resume, and the cloud game session is unpaused when it
        // reports ready.
        initMsdk();

        ZennoRioSession cgSession = ModuleManager.getInstance().getModule(ZennoRioSession.class);
        if (cgSession.isReady()) {
            cgSession.setPaused(false);
            X5BuglyLogUtil.logError(TAG, "disconnectZennoRio 断开云游戏");
        }

        IZennoRioModule cgModule = ModuleManager.getInstance().getModule(IZennoRioModule.class);
        // The cloud game module is marked inactive when enabled, the server list is shown when the
        // login module is bound, and a theme refresh is posted when the theme follows the system.
        if (cgModule.isEnabled()) {
            cgModule.setZennoRioActive(false);
        }

        X5LoginModule tpm = ModuleManager.getInstance().getModule(X5LoginModule.class);
        if (tpm.isBound()) {
            tpm.showServerList();
        }
        if(ModuleManager.getInstance().getModule(CommonModuleApi.class).isThemeAutoFollow()) {
            HandlerUtil.getInstance().post(refreshTask);
        }
    }
}
