/*
 * Serves as the application delegate: attachBaseContextDelegate stores the base context, and
 * onCreateDelegate then builds the framework adapters, hands them to AppServices and registers
 * receivers, global singletons, back-stack rules and the game modules. Every step reaches the
 * context through getApplicationContext, which returns the stored mContext, so attach must run
 * before create. The module manager is created only after the adapters are built, so those
 * adapters read mGameModuleMgr when they are called, not when they are made. Several adapter
 * callbacks route into private helpers that act on the LoginView module.
 */
package com.h3d.x51gameapp;

import com.tencent.tddiag.TDDiag;
import com.tencent.tddiag.TDDiagConfig;
import com.tencent.tddiag.logger.FileLoggerAdapter;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.application.X5OrientationDetector;
import com.h3d.x51app.framework.bean.common.X5ThemeType;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.ui.toast.X5GainToastShowStatus;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.application.ApplicationDelegate;
import com.h3d.x51gameapp.application.DefaultStorageProvider;
import com.h3d.x51gameapp.application.GlobalConfig;
import com.h3d.x51gameapp.application.X5NetworkConnectChagedReceiver;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.common.CommonModule;
import com.h3d.x51gameapp.module.common.CommonModuleApi;
import com.h3d.x51gameapp.module.common.X5MusicPlayerManager;
import com.h3d.x51gameapp.module.homepage.X5HomePageModule;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5WeChatScanLoginModule;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.select_server.IdcListManager;
import com.h3d.x51gameapp.module.select_server.X5ServerInfo;
import com.h3d.x51gameapp.module.sing_matching.X5MatchingModule;
import com.h3d.x51gameapp.module.version_update.VersionUpdateManager;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.X5NativeTranActivity;
import com.h3d.x51gameapp.ui.view.social.ImUtils;
import com.h3d.x51gameapp.utils.AppLog;
import com.h3d.x51gameapp.utils.ProcessUtil2;
import com.h3d.x51gameapp.utils.LogUtils;
import com.idlefish.flutterboost.containers.X5FlutterActivity;
import com.idlefish.flutterboost.net.X5FlutterBoostNetModule;
import com.tencent.start.uicomponent.activity.StartZennoRioActivity;

import app.login.ui.AccountLoginController;

import account.LoginAccountManager;

import app.contract.AppConfig;
import app.contract.AppContextProvider;
import app.contract.AppServices;
import app.contract.Logger2;
import app.contract.PageHost;
import app.contract.ThemeController;

import app.social.chat.ChatContactsManager;
import app.social.chat.ChatDetailView;
import app.social.chat.ChatModule;

import social.chat.SocialChatFragment2;

import app.chat2.ChatService;

import app.calterex.ZennoRioModule;
import app.calterex.X5ZennoRioModule;

import app.social.db.SocialDbManager;

import app.home.X5HomeFlutterFragment;

import app.redpacket.protocol.RedPacketModule;

import app.flutter.FlutterChannelHandler;

import app.seldalor.SeldaLorFragment;

import app.imageselector.ImageSelectorImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.karaoke.loading.LoadingFragment;

import app.h5.account.H5Fragment;

import app.login.LoginFragment;

import app.backstack.BackStackManager;
import app.backstack.SingletonUISwitcher;

import app.oss.OssModule;

import app.pocket.PersonInfoModule;

import profile.PersonInfoFlutterFragment;

import app.launch.callback.Launcher;

import player.kick.PlayerModule;

import app.request.RequestManager;

import app.serverlist.ServerListProviderImpl;

import app.setting.SettingModule;

import app.fenrelix.SingMatchFragment;

import app.chat.mvp.SocialChatFragment;

import x6.CommonWebViewFragment;
import app.webview2.CommonWebViewFragment2;

/**
 * Network-state callbacks arrive through the receiver registered in installNetworkConnectReceiver,
 * with this object passed to it as the listener.
 */
public class X5GameApplication implements ApplicationDelegate, X5NetworkConnectChagedReceiver.NetworkStateListener {
    private final String TAG = "X5GameApplication";
    /**
     * Filled by initBusInterMgr and used by initBusInter, so it is null until initFramework runs.
     */
    private AppServices mBusInterMgr = null;
    /**
     * The base context stored in attachBaseContextDelegate; getApplicationContext returns it, so
     * it is null until attach has run.
     */
    private Context mContext = null;
    /**
     * Null until initModuleManager runs, which in onCreateDelegate comes after initFramework and
     * before initAllGameModules.
     */
    protected ModuleManager mGameModuleMgr = null;

    /**
     * Reached through PageHost.createGatewayConnection; it looks up the ChatDetailView module by
     * class, so it depends on mGameModuleMgr already existing.
     */
    private void createGatewayConnection() {
        LogUtils.info("X5GameApplication[X5Login]", "(createGatewayConnection) ");
        mGameModuleMgr.getModule(ChatDetailView.class).scrollToBottom();
    }

    /**
     * With the package found, this returns its versionName; a NameNotFoundException or a null
     * PackageInfo leaves the result as "".
     */
    private String getApkVersion() {
        String versionName = "";
        PackageManager pm = getApplicationContext().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
                return versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads through the LoginView module, so it needs initAllGameModules to have filled
     * mGameModuleMgr.
     */
    private X5AccountInfo getLoginPlayerInfo() {
        return mGameModuleMgr.getModule(LoginView.class).getAccountInfo();
    }

    private X5ServerInfo getLoginServerInfo() {
        return mGameModuleMgr.getModule(LoginView.class).getServerInfo();
    }

    /**
     * Each module receives mGameModuleMgr and the stored context; registerAllMessages runs once,
     * only after every addModule call. mGameModuleMgr must already exist, or the first addModule
     * throws a NullPointerException.
     */
    private void initAllGameModules() {
        mGameModuleMgr.addModule(new X5LoginModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new LoginPresenter(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new X5HomePageModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new ServerListProviderImpl(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new ChatContactsManager(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new PersonInfoModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new CommonModule(mGameModuleMgr));
        mGameModuleMgr.addModule(new X5ZennoRioModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new OssModule(mGameModuleMgr, getApplicationContext()));
        // The LoginAccountManager constructor takes the context first and the manager second, the
        // reverse of the others.
        mGameModuleMgr.addModule(new LoginAccountManager(getApplicationContext(), mGameModuleMgr));
        mGameModuleMgr.addModule(new X5MatchingModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new PlayerModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new ChatService(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new ChatModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new RedPacketModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new SettingModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new X5FlutterBoostNetModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new AccountLoginController(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new ZennoRioModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.addModule(new X5WeChatScanLoginModule(mGameModuleMgr, getApplicationContext()));
        mGameModuleMgr.registerAllMessages();
    }

    /**
     * The controller holds no state of its own; apart from the orientation and theme
     * notifications, each method delegates to the CommonModuleApi module that
     * ModuleManager.getInstance returns.
     */
    private ThemeController initAppProxy() {
        ThemeController controller = new ThemeController() {
            @Override
            public void onOrientationChanged(final int orientation) {
                // The card-collect status is updated first, for every orientation value, before
                // the branch below.
                AppActivityMonitor.INSTANCE.setCardCollectStatus(orientation);
                Context globalActivity = X5ActivityManager.INSTANCE.getGlobalActivity();
                // Without a global activity the stored base context is used; that context is none
                // of the activity types tested below, so in that case no portrait notification is
                // sent.
                if (globalActivity == null) {
                    globalActivity = mContext;
                }
                HashMap<String, Object> map = new HashMap<>();
                // Value 2 always sends ABORT_WITH_TOAST; any other value takes the else branch,
                // which sends NORMAL only when isShowPage ends up true.
                if (orientation == 2) {
                    LogUtils.info("orientationChanged", "切换横屏");
                    map.put("status", X5GainToastShowStatus.ABORT_WITH_TOAST.getValue());
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status", map);
                } else {
                    LogUtils.info("orientationChanged", "切换竖屏");
                    // Stays false for any activity not matched below, so no NORMAL notification is
                    // sent for such activities.
                    boolean isShowPage = false;
                    if (globalActivity instanceof X5FlutterActivity) {
                        isShowPage = true;
                        LogUtils.debug("orientationChanged", "onActivityCreated X5FlutterActivity");
                        // Flutter 页面
                    } else if (globalActivity instanceof X5NativeActivity || globalActivity instanceof X5NativeTranActivity) {
                        isShowPage = true;
                        LogUtils.debug("orientationChanged", "onActivityCreated X5NativeActivity");
                        // An H5Fragment leaves isShowPage true, so NORMAL is sent.
                        if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof H5Fragment) {
                            LogUtils.debug("orientationChanged", "onActivityCreated laya页面");
                            // laya页面
                        } else if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof CommonWebViewFragment) {
                            LogUtils.debug("orientationChanged", "onActivityCreated 旧网页二级页面");
                            // The old web-page fragment turns isShowPage off only when the stored
                            // URL extra contains "#/shownewcardpage"; a null extra or any other
                            // URL keeps it true.
                            Object extra = SingletonUISwitcher.getInstance().getExtra("COMMON_WEBVIEW_URL_KEY");
                            if (extra != null && extra.toString().contains("#/shownewcardpage")) {
                                isShowPage = false;
                            }
                        } else if (SingletonUISwitcher.getInstance().getCurrentFragment() instanceof CommonWebViewFragment2) {
                            isShowPage = true;
                            // 新网页二级页面
                            LogUtils.debug("orientationChanged", "onActivityCreated 新网页二级页面");
                        }
                        // Native页面
                    } else if (globalActivity instanceof StartZennoRioActivity) {
                        isShowPage = true;
                        LogUtils.debug("orientationChanged", "onActivityCreated 云游戏");
                    }
                    // Example: a native activity showing CommonWebViewFragment2 leaves isShowPage
                    // true and sends status NORMAL; an activity of another type sends nothing.
                    if (isShowPage) {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("status", X5GainToastShowStatus.NORMAL.getValue());
                        FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status", param);
                    }
                }
            }

            @Override
            public boolean isNightMode() {
                // True only when the effective type reported through the AppServices theme
                // controller is DARK; LIGHT or any other type gives false.
                return AppServices.peekInstance().getThemeController().getCurrentThemeType() == X5ThemeType.DARK;
            }

            @Override
            public void onConfigurationChanged(boolean isSystemChange, @NonNull Configuration newConfig) {
                Context globalActivity = X5ActivityManager.INSTANCE.getGlobalActivity();
                if (globalActivity == null) {
                    globalActivity = mContext;
                }
                // Falls back to mContext like applyTheme. A user following the system keeps the
                // follow-system night mode; for any other setting the system's theme is applied.
                boolean isNightMode = ModuleManager.getInstance().getModule(CommonModuleApi.class).isDarkModeSupported(globalActivity);
                LogUtils.debug("X5GameApplication", "系统深色模式 isNight=" + isNightMode);
                // The user's chosen type is read again at this point, so a user following the
                // system goes through setThemeType, not applyThemeType.
                if (ModuleManager.getInstance().getModule(CommonModuleApi.class).getUserThemeType() == X5ThemeType.SYSTEM) {
                    ModuleManager.getInstance().getModule(CommonModuleApi.class).setThemeType(X5ThemeType.SYSTEM);
                } else if (isNightMode) {
                    ModuleManager.getInstance().getModule(CommonModuleApi.class).applyThemeType(X5ThemeType.DARK);
                } else {
                    ModuleManager.getInstance().getModule(CommonModuleApi.class).applyThemeType(X5ThemeType.LIGHT);
                }
                // Read once more after the update above, so the Flutter notice is sent only while
                // the user setting is SYSTEM.
                if (ModuleManager.getInstance().getModule(CommonModuleApi.class).getUserThemeType() == X5ThemeType.SYSTEM) {
                    HashMap<String, Object> map = new HashMap<>();
                    // Example: a system change with dark mode sends 2, a system change with light
                    // mode sends 1, and a change that does not come from the system sends 0
                    // whatever the mode.
                    map.put("type", isSystemChange ? (isNightMode ? 2 : 1) : 0);
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_notify_dark_mode_android", map);
                }
            }

            @Override
            public X5ThemeType getCurrentThemeType() {
                // The effective type is the one actually in use; getThemeType below returns the
                // user's choice, which can be SYSTEM.
                return ModuleManager.getInstance().getModule(CommonModuleApi.class).getEffectiveThemeType();
            }

            @Override
            public X5ThemeType getThemeType() {
                return ModuleManager.getInstance().getModule(CommonModuleApi.class).getUserThemeType();
            }

            @Override
            public void release() {
                // Release is passed straight to the common module; this controller has nothing of
                // its own to free.
                ModuleManager.getInstance().getModule(CommonModuleApi.class).release();
            }
        };
        return controller;
    }

    private void initAssetMgr() {
        // The provider is built only for its constructor's effect; the instance is not kept.
        new DefaultStorageProvider(getApplicationContext());
    }

    private void initBusInterMgr() {
        // Must run before initBusInter, which calls init on this field.
        mBusInterMgr = AppServices.getInstance();
    }

    private void initCallCenter() {

    }

    private void initDbManager() {
        // Called for its effect of setting up the database singleton with the stored context; the
        // return value is dropped.
        SocialDbManager.getInstance(mContext);
        ImUtils.INSTANCE.setMApplication(mContext);
    }

    /**
     * Builds the six adapters and passes them in one init call, so AppServices receives every
     * adapter together. The module manager does not exist yet at this point; the context provider
     * reads the field later, when it is called.
     */
    private void initFramework() {
        initBusInterMgr();
        PageHost frmWkLoginInfoListener = initFrmWkLoginInfoListener();
        AppConfig frmWkProjectConfigListener = initFrmWkProjectConfigListener();
        AppContextProvider frmWkApplicationProxy = initFrmWkApplicationProxy();
        Logger2 logUtilProxy = initLogUtilProxy();
        ThemeController appProxy = initAppProxy();
        Launcher imagesPickerProxy = initImagesPickerProxy();
        initBusInter(frmWkLoginInfoListener, frmWkProjectConfigListener, frmWkApplicationProxy, logUtilProxy,
                appProxy, imagesPickerProxy);
    }

    private AppContextProvider initFrmWkApplicationProxy() {
        AppContextProvider appContextProvider = new AppContextProvider() {
            @Override
            public ModuleManager getModuleManager() {
                // Returns the field at the moment of the call, so callers see the manager created
                // later in onCreateDelegate, and null before then.
                return mGameModuleMgr;
            }

            @Override
            public Context getContext() {
                return getApplicationContext();
            }

            @Override
            public ContentResolver getContentResolver() {
                return getApplicationContext().getContentResolver();
            }
        };
        return appContextProvider;
    }

    private PageHost initFrmWkLoginInfoListener() {
        return new PageHost() {
            @Override
            public boolean canSwitchFrom(X5Fragment b1) {
                // Only an exact LoginFragment class passes; a null fragment or a LoginFragment
                // subclass returns false.
                return b1 != null && b1.getClass() == LoginFragment.class;
            }

            @Override
            public boolean isBlocking() {
                // Reads the static flag on every call, so a version error shown later makes this
                // return true from then on.
                return VersionUpdateManager.versionErrorShown;
            }

            @Override
            public void createGatewayConnection() {
                X5GameApplication.this.createGatewayConnection();
            }

            @Override
            public void openGatewayConnection() {
                // openGatewayConnection is routed to showCreditPointsLowTips, which calls
                // onBackPressed on the LoginView module.
                showCreditPointsLowTips();
            }

            @Override
            public void relogin() {
                // relogin is routed to sendLoginEvent, which updates the LoginView login flags.
                sendLoginEvent();
            }
        };
    }

    private AppConfig initFrmWkProjectConfigListener() {
        // Most values are literals; the rest read AppConstants or GlobalConfig static fields on
        // each call, so a field changed after startup is seen by later calls.
        return new AppConfig() {
            @Override
            public int getAppId() {
                return AppConstants.appId;
            }

            @Override
            public String getThirdToastMessage() {
                return "游戏超时，请检查网络再试";
            }

            @Override
            public String getSecondToastMessage() {
                return "服务器异常，请稍后重试";
            }

            @Override
            public String getLanguage() {
                return AppConstants.language;
            }

            @Override
            public int getLoginType() {
                return 5000;
            }

            @Override
            public int getNetworkType() {
                return GlobalConfig.LOG_LEVEL;
            }

            @Override
            public String getSkinName() {
                return "DefaultUIResource";
            }

            @Override
            public String getEnvironment() {
                return "online";
            }

            @Override
            public int getPlatform() {
                return AppConstants.platform;
            }

            @Override
            public String getRegion() {
                return ".img";
            }

            @Override
            public int getLogicVersion() {
                return 5000;
            }

            @Override
            public String getServerUrl() {
                // Returns what initGlobalConfig stored in this field, which is read again on each
                // call.
                return GlobalConfig.CUSTOM_SERVER_URL;
            }

            @Override
            public String getSessionKey() {
                LogUtils.info("X5GameApplication", "(getImageCacheDirectory) :" + AppConstants.imageCacheDirectory);
                return AppConstants.imageCacheDirectory;
            }

            @Override
            public String getUserToken() {
                return AppConstants.userToken;
            }

            @Override
            public String getFirstToastMessage() {
                return "连接失败，请稍后再试";
            }

            @Override
            public int getVersionCode() {
                return AppConstants.versionCode;
            }

            @Override
            public String getVersionName() {
                return AppConstants.versionName;
            }

            @Override
            public boolean isDebugMode() {
                return false;
            }

            @Override
            public boolean isSliceEnabled(int type) {
                // True for that single type value and false for every other one.
                return type == 1000005;
            }

            @Override
            public boolean isMainThread() {
                return true;
            }

            @Override
            public boolean isTestEnv() {
                return false;
            }
        };
    }

    /**
     * The order matters: the version field is set first, then the activity manager gets the
     * context and the app before its lifecycle callbacks are registered, and logging is set up
     * before diagnostics.
     */
    private void initGlobalConfig(Application app) {
        // The version (CUSTOM_SERVER_URL) is filled before anything reads GlobalConfig. An unknown
        // package leaves it as "".
        GlobalConfig.CUSTOM_SERVER_URL = getApkVersion();
        // The log line calls IdcListManager.getInstance with the context, so the list manager is
        // obtained here as well.
        LogUtils.info("X5GameApplication", "(initGlobalConfig) serverInfos:" + IdcListManager.getInstance(getApplicationContext()).getServerInfos().size());
        X5ActivityManager.INSTANCE.setAppContext(getApplicationContext());
        X5ActivityManager.INSTANCE.setApp(app);
        X5OrientationDetector.INSTANCE.init(app);
        // Both monitors are registered on the same Application, so each receives every activity
        // lifecycle event.
        app.registerActivityLifecycleCallbacks(X5ActivityManager.INSTANCE);
        app.registerActivityLifecycleCallbacks(AppActivityMonitor.INSTANCE);
        X5MusicPlayerManager.INSTANCE.init(app);
        AppLog.init(app);
        // Diagnostics start with the log, before the first activity: AppActivityMonitor syncs their
        // config on the first foreground, and MainActivity sets the user id.
        TDDiag.initialize(app, new TDDiagConfig.Builder()
                .setAppId("YOUR_BUGLY_APP_ID")
                .setAppKey("YOUR_BUGLY_APP_KEY")
                .setAppVersion(getApkVersion())
                .setLoggerAdapter(new FileLoggerAdapter(app))
                .build());
    }

    /**
     * Only wraps initAssetMgr.
     */
    private void initGlobalConst() {
        initAssetMgr();
    }

    /**
     * The image selector serves as the Launcher adapter given to AppServices.
     */
    private Launcher initImagesPickerProxy() {
        ImageSelectorImpl imageSelectorImpl = new ImageSelectorImpl();
        return imageSelectorImpl;
    }

    private void initImgMgr() {
        // The manager is obtained with the context first, so getCurrentImageManager has one to
        // return before init is called.
        DrawableUtils.getImageManager(getApplicationContext());
        DrawableUtils.getCurrentImageManager().init();
    }

    private Logger2 initLogUtilProxy() {
        // Each single-letter method forwards to the LogUtils level of the same name: debug, error,
        // info and warn.
        return new Logger2() {
            @Override
            public void d(String tag, String msg) {
                LogUtils.debug(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                LogUtils.error(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                LogUtils.info(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                LogUtils.warn(tag, msg);
            }
        };
    }

    /**
     * The receiver is an inner-class instance, so it holds a reference to this delegate for as
     * long as it stays registered.
     */
    private void initMgcActivityBackReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.mgcBackAction);
        getApplicationContext().registerReceiver(new MgcActivityBackReceiver(), filter);
    }

    private void initModuleManager() {
        mGameModuleMgr = new ModuleManager();
    }

    private void initRequestMgr() {
        RequestManager.getInstance().setContext(getApplicationContext());
    }

    private void initUIBackMgr() {
        // Four fragment classes are given as back-stack roots.
        List<Class> rootClasses = new ArrayList<>();
        rootClasses.add(X5HomeFlutterFragment.class);
        rootClasses.add(SeldaLorFragment.class);
        rootClasses.add(SocialChatFragment2.class);
        rootClasses.add(PersonInfoFlutterFragment.class);
        BackStackManager.getInstance().addRootClasses(rootClasses);

        List<Class> ignoredClasses = new ArrayList<>();
        // An empty list is passed, so no class is added as ignored.
        BackStackManager.getInstance().addIgnoredClasses(ignoredClasses);

        List<Class> noBackTags = new ArrayList<>();
        // The loading and sing-match fragments are registered as no-back tags.
        noBackTags.add(LoadingFragment.class);
        noBackTags.add(SingMatchFragment.class);
        BackStackManager.getInstance().addNoBackTags(noBackTags);

        List<Class> retainClasses = new ArrayList<>();
        // SocialChatFragment is the only class registered to be retained.
        retainClasses.add(SocialChatFragment.class);
        BackStackManager.getInstance().addRetainClasses(retainClasses);
    }

    private void initUIExecuter() {
        // Called for its effect of creating the handler singleton; the instance is not kept.
        HandlerUtil.getInstance();
    }

    private void sendLoginEvent() {
        LogUtils.info("X5GameApplication[X5Login]", "(sendLoginEvent) ");
        // Always passes the same six fixed flags to the LoginView module.
        mGameModuleMgr.getModule(LoginView.class).updateLoginFlags(false, true, true, false, false, true);
    }

    private void showCreditPointsLowTips() {
        LogUtils.info("X5GameApplication[X5Login]", "(showCreditPointsLowTips) ");
        // Despite its name, this only calls onBackPressed on the LoginView module.
        mGameModuleMgr.getModule(LoginView.class).onBackPressed();
    }

    /**
     * This and the three callbacks below are empty, so the network and wifi events delivered by
     * the receiver have no effect here.
     */
    @Override
    public void OnNetworkConnectDisabled() {

    }

    @Override
    public void OnNetworkConnectEstablished() {

    }

    @Override
    public void OnWifiConnectDisabled() {

    }

    @Override
    public void OnWifiConnectEstablished() {

    }

    @Override
    public void attachBaseContextDelegate(Context base) {
        // Stored before onCreateDelegate runs; every later use of the context depends on it.
        mContext = base;
    }

    /**
     * Returns the stored base context, not the one Application.getApplicationContext would return,
     * and null before attach.
     */
    public Context getApplicationContext() {
        return mContext;
    }

    public void initBusInter(final PageHost page, final AppConfig appConfig, final AppContextProvider context, final Logger2 logger,
                             final ThemeController themeController, final Launcher launcher) {
        // mBusInterMgr must already be set by initBusInterMgr, or this throws a
        // NullPointerException.
        mBusInterMgr.init(page, appConfig, context, logger, themeController, launcher);
    }

    /**
     * Covers the general connectivity action plus the two wifi state actions; each broadcast goes
     * to the receiver, which reports back through the listener methods of this object.
     */
    public void installNetworkConnectReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered on mContext directly, so attachBaseContextDelegate must have run first.
        mContext.registerReceiver(new X5NetworkConnectChagedReceiver(mContext, this), filter);
    }

    @Override
    public void onConfigurationChangedDelegate(Configuration newConfig) {

    }

    @Override
    public void onCreateDelegate(Application app) {
        if (!ProcessUtil2.isCurrentProcessAppProcess(mContext)) {
            System.err.println("X5GameApplication(onCreateDelegate) !X5ProcessUtil.currentProcessIsAppProcess");
            return;
        }
        initFramework();
        installNetworkConnectReceiver();
        initUIExecuter();
        initGlobalConfig(app);
        initGlobalConst();
        initUIBackMgr();
        initRequestMgr();
        initModuleManager();
        initAllGameModules();
        initImgMgr();
        initMgcActivityBackReceiver();
        initDbManager();
    }

    @Override
    public void onLowMemoryDelegate() {

    }

    @Override
    public void onTerminateDelegate() {

    }

    @Override
    public void onTrimMemoryDelegate(int level) {

    }

    /**
     * Registered in initMgcActivityBackReceiver for the single action AppConstants.mgcBackAction.
     */
    public class MgcActivityBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.debug("X5GameApplication", "(onReceive) MgcActivityBackReceiver jump back to MainActivity");
            // The action is checked again, so an intent with any other action starts nothing.
            if (intent.getAction().equals(AppConstants.mgcBackAction)) {
                Intent backIntent = new Intent(context, MainActivity.class);
                // NEW_TASK is needed because the receiver's context is not an activity, and
                // Android requires this flag to start an activity from such a context.
                backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(backIntent);
            }
        }
    }
}
