/*
 * Hosts the app's fragment-based UI and relays activity lifecycle events to the platform SDK, the
 * push SDK and whichever listeners fragments or dialogs have registered. onCreate runs a fixed
 * sequence: it clears singleton state, sets up logging, the web core, the launch helper and
 * sharing, then the root view, the layout listeners, the FragmentSwitcher and the models, and
 * finally shows the first screen. Each listener field holds at most one callback, and a later
 * register call replaces the earlier one. Back presses pass through a chain of interceptors before
 * a fragment is popped. onResume reads a notification enum from the intent extras, routes it to
 * the settings model, and then clears it so that it is handled only once.
 */
package com.h3d.qqx5.ui.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gcloudsdk.gcloud.voice.GCloudVoiceEngine;
import com.h3d.qqx5.X5MobileApplication;
import com.h3d.qqx5.bean.beacon.BeaconReporter;
import com.h3d.qqx5.callback.PromptHandler;
import com.h3d.qqx5.framework.application.AppConfig;
import com.h3d.qqx5.framework.application.Global_const;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.application.X5BaseApplication;
import com.h3d.qqx5.framework.assetmanager.IImageManager;
import com.h3d.qqx5.framework.ui.BaseFragment;
import com.h3d.qqx5.framework.ui.FragmentSwitcher;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.qqx5.framework.ui.UiState;
import com.h3d.qqx5.model.common.NetRequestException;
import com.h3d.qqx5.model.common.SystemNotifyEnum;
import com.h3d.qqx5.model.login.LoginModel;
import com.h3d.qqx5.model.login.LoginModule;
import com.h3d.qqx5.model.login.LoginStateHandler;
import com.h3d.qqx5.model.login.LoginStatusCode;
import com.h3d.qqx5.model.main.MainModel;
import com.h3d.qqx5.model.setting.SettingModel;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.model.video.swignew.video_base;
import com.h3d.qqx5.model.voice.channel.VoiceChannelManager;
import com.h3d.qqx5.ui.ILoginLoadingUI;
import com.h3d.qqx5.ui.dialog.OkButtonListener;
import com.h3d.qqx5.ui.dialog.OkButtonNoopListener;
import com.h3d.qqx5.ui.view.custom_hall.CustomHallHelper;
import com.h3d.qqx5.ui.view.live.LiveFragment;
import com.h3d.qqx5.ui.view.login.DeepLinkLoginFragment;
import com.h3d.qqx5.ui.view.login.LoginFragment;
import com.h3d.qqx5.ui.view.share.ShareManager;
import com.h3d.qqx5.ui.view.tracker.FragmentStackTracker;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.qqx5.utils.AppContextHolder;
import com.h3d.qqx5.utils.BalanceChecker;
import com.h3d.qqx5.utils.CLogLv;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.qqx5.utils.DeviceInfoUtil;
import com.h3d.qqx5.utils.EditTextHelper;
import com.h3d.qqx5.utils.LogPathHelper;
import com.h3d.qqx5.utils.LogUploader;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.MediaManager;
import com.h3d.qqx5.utils.ModuleInitializer;
import com.h3d.qqx5.utils.ScreenUtil;
import com.h3d.qqx5.utils.SessionManager;
import com.h3d.qqx5.utils.StatusBarUtil;
import com.h3d.qqx5.utils.SystemNotification;
import com.h3d.qqx5.utils.VersionUtil;
import com.pay.api.APPayResponseInfo;
import com.pay.api.IAPPayGameServiceCallBack;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tmgp.MGCForAndroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragmentActivity extends FragmentActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PromptHandler, LoginStateHandler, IAPPayGameServiceCallBack, IWXAPIEventHandler {
    /**
     * Fragment container id, shared statically. It stays the window content id unless
     * installRootView falls back to the inflated layout. init and addGlobalLayoutListener both
     * read it, so installRootView must run before them.
     */
    public static int containerId = android.R.id.content;
    /**
     * Static, so the cooldown covers every instance of this activity. showNotifyMessage sets it
     * and a delayed task clears it 2000 ms later.
     */
    private static boolean toastCooldown = false;
    /**
     * Static list that every onResume empties.
     */
    private static List<Long> pendingNotificationIds = new ArrayList<>();
    private static final String TAG = "MainFragmentActivity";
    protected String sourceTag = "";
    public FrameLayout fragmentContainer;
    /**
     * Written only by the global layout listener. It is true while the window area hidden below
     * the visible frame is taller than 100 px.
     */
    public boolean softInputShowing = false;
    /**
     * Engine of the voice room joined through joinVoiceRoom. onResume resumes it only while the
     * voice manager reports that it has joined.
     */
    private GCloudVoiceEngine currentVoiceEngine = null;
    private GCloudVoiceEngine voiceEngine;
    private IntCallback intCallback;
    private TouchInterceptor touchInterceptor;
    /**
     * Size callbacks for the root view. The layout-change listener calls each of them only when
     * the width or height actually changes.
     */
    private OnRoomReadyListener layoutListener;
    private OnRoomReadyListener secondLayoutListener;
    /**
     * Each of these slots holds a single listener. Fragments and dialogs set them through the
     * register methods below and clear them through the matching unregister or remove methods.
     */
    private CommonDialog.RootSizeListener keyDownListener;
    private CommonDialog.KeyEventListener activityStopListener;
    private CommonDialog.BackListener backListener;
    private CommonDialog.DisplayListener userLeaveListener;
    private CommonDialog.StateListener eventListener;
    private CommonDialog.KeyboardListener softInputListener;
    private VideoModel videoModel;
    private LoginModel loginModel = null;
    private SettingModel settingModel = null;
    private VoiceChannelManager voiceModel = null;
    /**
     * Created in init and set to null in the logout branch of finishAndLogout. The back and
     * fragment methods that delegate to it expect init to have run already.
     */
    private FragmentSwitcher uiManager;
    /**
     * True from onStop until the next onStart or onResume.
     */
    private boolean stopped = false;
    /**
     * Passed unchanged to the back listener so it can decide whether to consume the press.
     */
    private boolean backPressState = false;
    private boolean shouldRefresh = false;
    /**
     * Registered with the login model in init. It forwards the account of a completed bill sync to
     * onLoginSyncBillComplete.
     */
    LoginModule.LoginSyncListener loginSyncBillCompleteCallback = new LoginModule.LoginSyncListener() {
        @Override
        public void onSyncBillComplete(long account) {
            LogUtils.i("MainFragmentActivity", "mLoginSyncBillCompleteCallback_account:" + account);
            MainFragmentActivity.this.onLoginSyncBillComplete(account);
        }
    };
    /**
     * Set when onCreate receives a saved-state bundle, meaning the system recreated this activity.
     */
    private boolean isRestarted = false;
    /**
     * Captured at the very start of onCreate, before any other setup touches the intent.
     */
    private Bundle intentExtras = null;
    public View rootView = null;
    /**
     * Bottom coordinate of the root view from its most recent layout pass. It is 0 until the first
     * layout.
     */
    private int contentBottom = 0;
    /**
     * Set once back handling has hidden the keyboard for a focused EditText, so that the next
     * press skips that step. It is cleared as soon as the chain moves past the keyboard step.
     */
    private boolean softInputHandled = false;

    public int getContentBottom() {
        return this.contentBottom;
    }

    /**
     * Calls super and the platform SDK first, then marks the activity stopped before the stop
     * listener runs, so the listener sees isStopped() return true.
     */
    protected void onStop() {
        super.onStop();
        WGPlatform.onStop();
        this.stopped = true;
        if (this.activityStopListener != null) {
            this.activityStopListener.onActivityStop();
        }
    }

    public boolean isStopped() {
        return this.stopped;
    }

    /**
     * Passing null to super means the framework does not restore saved fragments. The bundle is
     * used only to set isRestarted. Order matters here: logging comes first so later steps can
     * log, resetState runs before any new setup, installRootView runs before the listeners and
     * init that read containerId, and init creates uiManager before showViewBySource uses it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(null);
        this.initLog();
        this.intentExtras = this.getIntent().getExtras();
        this.resetState();
        this.initX5Environment();
        this.initCore();
        LogUploader.init(this);
        if (bundle == null) {
            LogUtils.d("MainFragmentActivity", "(onCreate) savedInstanceState null... so this is first ... ");
        } else {
            LogUtils.e("MainFragmentActivity", "(onCreate) :savedInstanceState not null ! so this is restarted... ");
            this.isRestarted = true;
        }
        // Heap in use, in whole MiB, truncated by integer division. For example, 256 MiB total and
        // 64.5 MiB free gives 191.
        final long usedMemory = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024L / 1024L;
        long maxMemory = Runtime.getRuntime().maxMemory() / 1024L / 1024L;
        System.err.println("X5MobileApplication maxmemory " + maxMemory);
        System.err.println("X5MobileApplication current " + usedMemory);
        // Gives the video module a reference to this activity before any screen is shown.
        this.getGameModule(VideoModel.class).bindActivity(this);
        CustomHallHelper.init(this);
        this.initShare();
        // Called here for the build properties it writes to the log.
        this.isEmulator();
        FragmentManager.enableDebugLogging(false);
        this.installRootView();
        StatusBarUtil.getInstance().setEnabled(true);
        // Value 1 is the portrait orientation constant.
        this.setRequestedOrientation(1);
        this.addGlobalLayoutListener();
        AlertDialogUtil.init(this);
        this.init();
        ((X5MobileApplication) this.getApplication()).getAssetsManager().getImageManager().pinRecycleType("DefaultUIResource", IImageManager.UIRecycleType.URT_NEVER_RECYCLE);
        this.showViewBySource();
        this.getWindow().setBackgroundDrawable(null);
        FragmentSwitcher.getInstance().init();
        ((X5MobileApplication) this.getApplication()).loginInit();
        ((X5MobileApplication) this.getApplication()).getAssetsManager().setLoginLoadingUI((ILoginLoadingUI) null);
        // rootView comes from installRootView, so the size listeners track the decor view.
        this.addLayoutChangeListener(this.rootView);
        this.videoModel = ServiceLocator.getInstance().getModel(VideoModel.class);
        // Notification channels exist only from API 26. Older versions skip this step.
        if (VersionUtil.isAtLeastOreo()) {
            this.createNotificationChannel();
        }
        this.initFragmentTracker();
    }

    /**
     * Builds a JSON string of device identifiers. It returns "" only if nothing was added before
     * an exception. A failure partway through keeps the keys added so far. On success there are
     * four keys, including an empty Imei.
     */
    private String buildDeviceInfoJson() {
        String result = "";
        JSONObject json = new JSONObject();
        try {
            json.put("AndroidID", VersionUtil.getAndroidId(this));
            json.put("WiFiMacAddress", VersionUtil.getWifiMacAddress());
            json.put("Imei", "");
            json.put("Model", DeviceInfoUtil.getModel());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (json.length() > 0) {
            result = json.toString();
        }

        return result;
    }

    /**
     * Flags four privacy-related fields as true. As with the device JSON, it returns "" only when
     * no key could be added.
     */
    private String buildPrivacyConfigJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("AndroidID", true);
            json.put("Apn", true);
            json.put("QImei", true);
            json.put("QImei36", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String result = json.length() > 0 ? json.toString() : "";
        return result;
    }

    private void initFragmentTracker() {
        FragmentStackTracker.start(this);
    }

    /**
     * Registers a high-importance channel with id "qqx5_1". If a channel with that id already
     * exists, the system keeps it rather than adding a second one. The method returns silently if
     * the notification service is unavailable.
     */
    public void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel("qqx5_1", "炫舞梦工厂", NotificationManager.IMPORTANCE_HIGH);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * Initialises the voice manager and joins the room, using the video model's own user id as the
     * member id. videoModel is assigned in onCreate, so this must be called after it. The engine
     * is kept so onResume can resume it.
     */
    public void joinVoiceRoom(String roomId, int type) {
        this.voiceModel = VoiceChannelManager.getInstance();
        this.voiceModel.init();
        this.voiceModel.joinRoom(this, roomId, "" + videoModel.getSelfInfo().id, type);
        this.currentVoiceEngine = this.voiceModel.getEngine();
    }

    private void initCore() {
        this.initLaunchHelper();
    }

    private void initLaunchHelper() {
        LaunchHelper.init(this);
    }

    /**
     * Clears state left in singletons by an earlier instance of this activity. It marks the main
     * model active and empties its caches, and rebinds an existing FragmentSwitcher to this
     * activity. A switcher that does not exist yet is created later in init.
     */
    private void resetState() {
        UiState.getInstance().reset();
        MainModel mainModel = ServiceLocator.getInstance().getModel(MainModel.class);
        mainModel.setActive(true);
        mainModel.clearCache();
        mainModel.resetData();
        FragmentSwitcher switcher = FragmentSwitcher.getInstance();
        if (switcher != null) {
            switcher.setActivity(this);
        }

        AlertDialogUtil.release();
        StatusBarUtil.reset();
        CustomHallHelper.reset();
        MediaManager.release();
    }

    private void initLog() {
        // Starts native logging at info priority, writing to the path LogPathHelper returns for
        // this context, then enables Java-side logging.
        video_base.InitLogC(Global_const.logTag, LogPathHelper.getLogPath(this, true), CLogLv.PRIO_INFO.value);
        LogUtils.setEnabled(true);
    }

    private void initShare() {
        ShareManager.getInstance((Context) this).register(this);
    }

    /**
     * getDecorView normally returns a view. Only if it is null does this inflate the layout and
     * switch containerId to that layout's container.
     */
    private void installRootView() {
        this.rootView = this.getWindow().getDecorView();
        if (this.rootView == null) {
            LogUtils.e("MainFragmentActivity", "(installRootView) : decorView null... use setContentView..");
            this.setContentView(R.layout.activity_main);
            containerId = R.id.fl_main_fragment;
        }

    }

    /**
     * The TBS settings must be applied before initX5Environment starts the core. Both init
     * callbacks only log.
     */
    private void initX5Environment() {
        HashMap<String, Object> settings = new HashMap<String, Object>();
        Boolean enabled = true;
        settings.put("use_speedy_classloader", enabled);
        settings.put("use_dexloader_service", enabled);
        QbSdk.initTbsSettings(settings);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            public void onCoreInitFinished() {
                LogUtils.i("MainFragmentActivity", "X5内核初始化完成 ");
            }

            public void onViewInitFinished(boolean isX5) {
                LogUtils.i("MainFragmentActivity", "初始化X5内核 预初始化结束");
            }
        });
    }

    /**
     * contentBottom is refreshed on every layout pass. The two size listeners are called only when
     * the width or height differs from the previous layout: a change from 1080x1920 to 1080x1200
     * calls them with (1080, 1200), while a move that keeps the size calls neither.
     */
    private void addLayoutChangeListener(View view) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldleft, int oldTop, int oldRight, int oldBottom) {
                MainFragmentActivity.this.contentBottom = bottom;
                if (MainFragmentActivity.this.layoutListener != null) {
                    int height = bottom - top;
                    int width = right - left;
                    if (height != oldBottom - oldTop || width != oldRight - oldleft) {
                        if (MainFragmentActivity.this.layoutListener != null) {
                            MainFragmentActivity.this.layoutListener.onSizeChanged(width, height);
                        }

                    }

                }

                if (MainFragmentActivity.this.secondLayoutListener != null) {
                    int height = bottom - top;
                    int width = right - left;
                    if (height != oldBottom - oldTop || width != oldRight - oldleft) {
                        if (MainFragmentActivity.this.secondLayoutListener != null) {
                            MainFragmentActivity.this.secondLayoutListener.onSizeChanged(width, height);
                        }

                    }

                }

            }
        });
    }

    // Logs the device build properties and reports whether they look like an emulator.
    private boolean isEmulator() {
        String board = Build.BOARD.toLowerCase();
        String bootloader = Build.BOOTLOADER.toLowerCase();
        String brand = DeviceInfoUtil.getBrand().toLowerCase();
        String device = Build.DEVICE.toLowerCase();
        String hardware = Build.HARDWARE.toLowerCase();
        String model = DeviceInfoUtil.getModel().toLowerCase();
        String product = Build.PRODUCT.toLowerCase();
        String fingerprint = Build.FINGERPRINT.toLowerCase();
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        LogUtils.i("MainFragmentActivity", "android.os.Build.BOARD=" + board);
        LogUtils.i("MainFragmentActivity", "android.os.Build.BOOTLOADER=" + bootloader);
        LogUtils.i("MainFragmentActivity", "android.os.Build.BRAND=" + brand);
        LogUtils.i("MainFragmentActivity", "android.os.Build.DEVICE=" + device);
        LogUtils.i("MainFragmentActivity", "android.os.Build.HARDWARE=" + hardware);
        LogUtils.i("MainFragmentActivity", "android.os.Build.MODEL=" + model);
        LogUtils.i("MainFragmentActivity", "android.os.Build.PRODUCT=" + product);
        LogUtils.i("MainFragmentActivity", "android.os.Build.FINGERPRINT=" + fingerprint);
        LogUtils.i("MainFragmentActivity", "android.os.Build.MANUFACTURER=" + manufacturer);
        LogUtils.i("MainFragmentActivity", "code_ver_timestamp=" + Global_const.codeVerTimestamp);
        LogUtils.i("MainFragmentActivity", "version = " + AppConfig.VERSION);

        boolean emulatorModel;
        // The model counts as an emulator if it contains any of three SDK or emulator substrings.
        if (!model.contains("google_sdk") && !model.contains("emulator") && !model.contains("android sdk")) {
            emulatorModel = false;
        } else {
            emulatorModel = true;
        }
        if (emulatorModel) {
            return true;
        }
        // A brand of exactly "generic" is also enough.
        boolean genericBrand = emulatorModel | brand.equals("generic");
        if (genericBrand) {
            return true;
        }
        // By this point both earlier flags are false, so the result depends on the product being
        // exactly "google_sdk" or containing one of two fixed substrings.
        return "google_sdk".equals(product) | genericBrand | product.contains("lan779") | product.contains("lan789");
    }

    /**
     * super runs first, then the platform SDK teardown, then the fragment tracker is stopped.
     */
    protected void onDestroy() {
        LogUtils.e("MainFragmentActivity", "main acitivity (onDestroy) !");
        super.onDestroy();
        WGPlatform.onDestory(this);
        FragmentStackTracker.stop();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        FragmentStackTracker.onWindowFocusChanged(hasFocus);
    }

    /**
     * Re-registers this instance with the application on every start, so the application always
     * refers to the activity most recently started.
     */
    protected void onStart() {
        super.onStart();
        ((X5MobileApplication) this.getApplication()).setMainFragmentActivity(this);
        this.stopped = false;
    }

    private void onLoginSyncBillComplete(long account) {
    }

    /**
     * Pay SDK callback for an expired login ticket. It only shows a system notification.
     */
    public void PayGameNeedLogin() {
        LogUtils.e("MainFragmentActivity", "PayGameNeedLogin");
        SystemNotification.show(this.getApplicationContext(), "登录票据过期，请重新登录");
    }

    /**
     * Returns null when the key is missing or reading the extra throws, for example when the
     * serialized class cannot be loaded.
     */
    private Serializable getSerializableExtraSafe(String key) {
        Serializable value = null;
        try {
            value = this.getIntent().getSerializableExtra(key);
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * Returns the given default when the key is missing or reading the extra throws.
     */
    private int getIntExtraSafe(String key, int defaultValue) {
        try {
            defaultValue = this.getIntent().getIntExtra(key, defaultValue);
        } catch (Exception e) {
        }

        return defaultValue;
    }

    /**
     * Same fallback as getIntExtraSafe, for a boolean extra.
     */
    private boolean getBooleanExtraSafe(String key, boolean defaultValue) {
        try {
            defaultValue = this.getIntent().getBooleanExtra(key, defaultValue);
        } catch (Exception e) {
        }

        return defaultValue;
    }

    /**
     * Resumes a joined voice room and informs the SDKs, then handles any notification enum passed
     * in the intent. Returning inside the try still runs the finally block, so the extra is
     * cleared on every path through the notification handling.
     */
    protected void onResume() {
        LogUtils.d("MainFragmentActivity", "mainfragment  onResume ");
        if (this.voiceModel != null && this.currentVoiceEngine != null && this.voiceModel.isJoined()) {
            this.currentVoiceEngine.Resume();
        }

        VoiceChannelManager.getInstance().setForeground(true);
        WGPlatform.onResume();

        // Exceptions from super.onResume or the push SDK are caught and printed, so the
        // notification handling below still runs.
        try {
            super.onResume();
            LogUtils.d("MainFragmentActivity", "onResumeXGPushClickedResult:" + XGPushManager.onActivityStarted(this));
        } catch(Exception aE) {
            aE.printStackTrace();
        }

        this.stopped = false;
        pendingNotificationIds.clear();
        LogUtils.d("MainFragmentActivity", "mainfragment  begin get extra ");

        try {
            Serializable extra = this.getSerializableExtraSafe("SystemNotification");
            // A missing extra, or one of another type, ends handling here. The finally block still
            // clears the key.
            if(extra == null || !(extra instanceof SystemNotifyEnum)) {
                return;
            }

            SystemNotifyEnum notify = (SystemNotifyEnum)extra;
            LogUtils.d("MainFragmentActivity", "mainfragment  onResume Serializable extra:" + extra + "---systemNotifyEnum.value:" + notify.value + "---SystemNotifyEnum.VIDEO_RECALL.ordinal():" + SystemNotifyEnum.VIDEO_RECALL.value + "---SystemNotifyEnum.VIDEO_ACTIVITY.ordinal():" + SystemNotifyEnum.VIDEO_ACTIVITY.value);
            // A recall notification is cleared and dropped without being reported.
            if(notify.value == SystemNotifyEnum.VIDEO_RECALL.value) {
                this.getIntent().putExtra("SystemNotification", (SystemNotifyEnum)null);
                return;
            }

            String eventName;
            // Chooses the report event: VIDEO_ACTIVITY gives "notify_activity", RESERVE_ACTIVITY
            // gives "notify_reserve_activity", and any other value gives "notify_live_start".
            if(notify.value != SystemNotifyEnum.VIDEO_ACTIVITY.value) {
                if(notify.value == SystemNotifyEnum.RESERVE_ACTIVITY.value) {
                    eventName = "notify_reserve_activity";
                } else {
                    eventName = "notify_live_start";
                }
            } else {
                eventName = "notify_activity";
            }

            BeaconReporter.report(eventName, null, true);
            // Notifications that run during login-to-game execute directly and skip the room
            // extras and the settings model.
            if(notify.inLoginToGame()) {
                notify.run(this.getApplicationContext());
                return;
            }

            int roomId = this.getIntExtraSafe("SystemNotificationRoomID", 0);
            boolean isNest = this.getBooleanExtraSafe("SystemNotificationIsNest", false);
            // A room id of 0 means none was supplied, so the enum keeps its own room fields.
            if(roomId != 0) {
                notify.roomId = roomId;
                notify.isNestStartLive = isNest;
                LogUtils.d("MainFragmentActivity", "mainfragment  onResume Serializable extra:" + extra + "---roomId:" + roomId + "---isNest:" + isNest);
            }

            this.handleSystemNotify(notify);
        } catch(Exception aE) {
            aE.printStackTrace();
        } finally {
            // Clears the key so a later resume with the same intent does not handle the
            // notification again.
            this.getIntent().putExtra("SystemNotification", (SystemNotifyEnum)null);
        }
    }

    protected void onRestart() {
        super.onRestart();
        WGPlatform.onRestart();
    }

    private void handleSystemNotify(SystemNotifyEnum systemNotify) {
        getGameModule(SettingModel.class).handleSystemNotify(systemNotify);
    }

    /**
     * Compares classes exactly, so a subclass of aClass does not count. It returns false when
     * there is no switcher or no current fragment.
     */
    public boolean isInFragment(Class aClass) {
        FragmentSwitcher switcher = FragmentSwitcher.getInstance();
        boolean inFragment = switcher != null && (switcher.currentFragment != null && switcher.currentFragment.getClass() == aClass) ? true : false;
        LogUtils.d("MainFragmentActivity", "[debugXG]isInIntroductionFragmentNow: " + inFragment);
        return inFragment;
    }

    /**
     * Steps in order, each of which can end the press: a running fragment animation, an active
     * media player (closed), the registered back listener, hiding the keyboard for a focused
     * EditText, the global alert lock, the login screen (finishes the activity), and finally
     * popping the current fragment.
     */
    public void onBackPressed() {
        LogUtils.d("MainFragmentActivity", "back  press begin");
        if(FragmentSwitcher.getInstance().isAnimating()) {
            LogUtils.d("MainFragmentActivity", "(onBackPressed) : isAnimating!");
            return;
        }

        LogUtils.d("MainFragmentActivity", "before vb_callBack!=null");
        if(MediaManager.getInstance(this).isActive()) {
            MediaManager.getInstance(this).close();
            return;
        }

        if(this.backListener != null) {
            LogUtils.d("MainFragmentActivity", "vb_callBack!=null");
            if(this.backListener.onBackPressed(this.backPressState)) {
                return;
            }
        }

        LogUtils.d("MainFragmentActivity", "back callback  no intercept");
        View focus = this.getCurrentFocus();
        // The first press with a focused EditText hides the keyboard and sets softInputHandled. If
        // the listener then says not to continue, the method returns with the flag still set, so
        // the next press skips this step and goes on to the alert lock.
        if(focus != null && focus instanceof EditText && !this.softInputHandled) {
            InputMethodManager inputManager = (InputMethodManager)this.getSystemService("input_method");
            if(inputManager != null) {
                // Flag 2 is HIDE_NOT_ALWAYS.
                inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 2);
                LogUtils.i("MainFragmentActivity", "input running:" + inputManager.isActive());
            }

            this.softInputHandled = true;
            if(this.backListener != null) {
                this.backListener.onHideSoftInput();
            }

            this.softInputHandled = true;
            if(this.backListener != null && !this.backListener.shouldContinueBack()) {
                return;
            }
        }

        // Reached on every press that gets past the keyboard step, so the next press checks the
        // keyboard again.
        this.softInputHandled = false;
        LogUtils.d("MainFragmentActivity", "soft input is no  showing :  alert lock:" + Global_const.alertLock);
        if(Global_const.alertLock) {
            return;
        }

        // On the login screen, back closes the activity through finish, which goes through
        // finishAndLogout.
        if(this.uiManager.currentFragment != null && this.uiManager.currentFragment instanceof LoginFragment) {
            this.finish();
            return;
        }

        this.popFragment();
    }

    /**
     * ClickUtil treats a repeat within its fast-click window as a duplicate: that key event is
     * refused with false and neither the listener nor super sees it. Otherwise the listener is
     * told before super handles the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(!ClickUtil.isFastClick()) {
            LogUtils.d("onKeyDown", "keyDown success!!");
            if(this.keyDownListener != null) {
                this.keyDownListener.onKeyDown(keyCode, event);
            }

            return super.onKeyDown(keyCode, event);
        }

        LogUtils.d("onKeyDown", "keyDown false!");
        return false;
    }

    public void hideSoftKeyboard() {
        View focus = this.getCurrentFocus();
        if(focus != null) {
            InputMethodManager inputManager = (InputMethodManager)this.getSystemService("input_method");
            if(inputManager != null) {
                // Flag 3 combines HIDE_IMPLICIT_ONLY and HIDE_NOT_ALWAYS. Nothing happens when no
                // view has focus.
                inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 3);
                LogUtils.i("MainFragmentActivity", "hideSoftKeyBoard:   input running:   " + inputManager.isActive());
            }

            return;
        }

        LogUtils.i("MainFragmentActivity", "hideSoftKeyBoard:   input error:   ");
    }

    /**
     * Confirming the dialog calls the overridden finish, so it follows the same exit path as
     * finishAndLogout.
     */
    public void showExitDialog() {
        AlertDialogUtil.getInstance().show(new OkButtonListener() {
            public void clickOKButton() {
                MainFragmentActivity.this.finish();
            }
        });
    }

    public void exitActivity() {
        this.finish();
    }

    public void popFragment() {
        this.uiManager.back();
    }

    public void setFragmentVisible(boolean visible) {
        this.uiManager.setVisible(visible);
    }

    public void setFragmentHidden(boolean hidden) {
        this.uiManager.setHidden(hidden);
    }

    public void setFragmentState(boolean first, boolean second) {
        this.uiManager.setState(first, second);
    }

    /**
     * Delegates to uiManager, so it must be called only after init has created it.
     */
    public void switchFragment(Class<? extends BaseFragment> fragmentClass) {
        this.uiManager.switchTo(fragmentClass);
    }

    /**
     * Calls the framework back behaviour directly and skips the whole interceptor chain in
     * onBackPressed.
     */
    public void callSuperBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPromptShown(Context context, String message) {
    }

    public void showEmptyDialog() {
        AlertDialogUtil.getInstance().show(new OkButtonNoopListener() {
            public void clickOKButton() {
            }
        });
    }

    protected void onPause() {
        super.onPause();
        WGPlatform.onPause();
        XGPushManager.onActivityStoped(this);
    }

    /**
     * Replaces the stored intent so the following onResume reads the new extras. Only intents
     * without a notification extra are passed to the platform SDK callback. Any exception is
     * swallowed.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            LogUtils.d("intent", "MainFragmentActivity.onNewIntent:" + intent.toString());
            this.setIntent(intent);
            if(this.getSerializableExtraSafe("SystemNotification") == null) {
                LogUtils.i("intent", "MainFragmentActivity.onNewIntent extra_data == null");
                WGPlatform.handleCallback(intent);
            }
        } catch(Exception aE) {

        }
    }

    /**
     * Accepts only VIEW intents whose data URI has non-empty room_id and status query parameters.
     * A status of "1" maps to true and anything else to false, and the result is only logged.
     */
    private void parseRoomDeepLink() {
        Uri uri;
        try {
            Intent intent = this.getIntent();
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (!"android.intent.action.VIEW".equals(action)) {
                return;
            }
            uri = intent.getData();
            if (uri == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        String room_id = "";
        try {
            String status;
            try {
                room_id = uri.getQueryParameter("room_id");
                status = uri.getQueryParameter("status");
            } catch (Exception e) {
                e.printStackTrace();
                status = "";
            }
            if (room_id == null || status == null) {
                return;
            }
            if (room_id.equals("") || status.equals("")) {
                return;
            }
            boolean bStatus = "1".equals(status);
            LogUtils.e("H5DeBug", "onNewIntent  roomId:" + room_id + " roomStateBybool:" + bStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNavigate() {
    }

    public MainFragmentActivity setTitleWithAction(String text, int anInt, View.OnClickListener aListener) {
        return this;
    }

    private void noop() {
    }

    public MainFragmentActivity setDefaultTitle(String title) {
        return this;
    }

    public MainFragmentActivity setStringAndInt(final String aText, final int anInt) {
        return this.setTitleWithAction(aText, anInt, null);
    }

    private boolean isFeatureEnabled() {
        return false;
    }

    private boolean isOptionEnabled() {
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default: {
            }
            break;
        }
    }

    public MainFragmentActivity bindClickListenerWithText(View.OnClickListener listener, final String aText) {
        return this.bindClickListenerFull(listener, false, aText);
    }

    public MainFragmentActivity bindClickListenerFull(View.OnClickListener listener, final boolean aFlag, final String aText) {
        return this;
    }

    public MainFragmentActivity bindClickListener(View.OnClickListener listener) {
        return this;
    }

    public void setNoticeText(String text) {
    }

    public MainFragmentActivity setTextStyle(final String text, final int anInt) {
        return this;
    }

    public MainFragmentActivity refreshUi() {
        return this;
    }

    public MainFragmentActivity enableAutoHide() {
        return this;
    }

    /**
     * Runs the title and refresh setters with neutral values and clears shouldRefresh. It returns
     * this so calls can be chained.
     */
    public MainFragmentActivity initAll() {
        LogUtils.d("MainFragmentActivity", "initAll:");
        this.refreshUi();
        this.setStringAndInt("", 0);
        this.setDefaultTitle((String) null);
        this.setShouldRefresh(false);
        return this;
    }

    /**
     * Every finish call, including those from the exit dialog and from back on the login screen,
     * goes through finishAndLogout.
     */
    public void finish() {
        this.finishAndLogout();
    }

    private boolean isFromZsxw() {
        return true;
    }

    /**
     * heightDiff is the root height minus the bottom of the visible frame. For example, a 1920 px
     * root with a visible bottom of 1200 gives 720, which is above 100, so the keyboard is treated
     * as shown. Repeated layouts with the same diff are ignored, so the keyboard listener fires
     * only when the covered height changes.
     */
    private void addGlobalLayoutListener() {
        this.findViewById(containerId).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeightDiff = 0;
            private int lastHeight = 0;
            private int lastWidth = 0;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                View decorView = MainFragmentActivity.this.getWindow().getDecorView();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = decorView.getRootView().getHeight();
                int width = decorView.getRootView().getWidth();
                int heightDiff = height - rect.bottom;
                LogUtils.d("MainFragmentActivity", "(onGlobalLayout) screenHeight:" + height + "_screenWidth:" + width + "_heightDiff:" + heightDiff);
                // ScreenUtil.keyboardHeight takes the first diff seen while it is still 0. After
                // that it stays fixed, and that fixed value is what the keyboard listener
                // receives.
                if (ScreenUtil.keyboardHeight == 0) {
                    ScreenUtil.keyboardHeight = heightDiff;
                }
                if (lastHeightDiff == heightDiff) {
                    return;
                }
                lastHeightDiff = heightDiff;
                LogUtils.d("MainFragmentActivity", "init: is soft input visible:" + heightDiff);
                // A covered height above 100px is taken as the soft keyboard being shown
                if (heightDiff > 100) {
                    LogUtils.d("MainFragmentActivity", "init: is soft input visible:true");
                    MainFragmentActivity.this.softInputShowing = true;
                } else {
                    LogUtils.d("MainFragmentActivity", "init: is soft input visible:false");
                    MainFragmentActivity.this.softInputShowing = false;
                }
                if (MainFragmentActivity.this.softInputListener != null) {
                    MainFragmentActivity.this.softInputListener.onSoftInputChanged(MainFragmentActivity.this.softInputShowing, ScreenUtil.keyboardHeight);
                }
                LogUtils.d("MainFragmentActivity", "addOnGlobalLayoutListener:  softInputShow:  " + MainFragmentActivity.this.softInputShowing + "sysKeyBoardHeight:  " + ScreenUtil.keyboardHeight);
            }
        });
    }

    /**
     * FragmentSwitcher.create needs the final containerId. The sync listener is registered right
     * after loginModel is fetched, before the first screen can start a login.
     */
    private void init() {
        (this.uiManager = FragmentSwitcher.create(this.getSupportFragmentManager(), containerId, this)).setActivity(this);
        LogUtils.d("MainFragmentActivity", "(init) : sis:" + this.uiManager);
        AppContextHolder.init(this.getApplicationContext(), this);
        ModuleInitializer.init(this);
        this.loginModel = this.getGameModule(LoginModel.class);
        this.settingModel = this.getGameModule(SettingModel.class);
        this.loginModel.setSyncBillListener(this.loginSyncBillCompleteCallback);
    }

    /**
     * Shows at most one message per 2000 ms across all instances. Calls at 0 ms and 2100 ms are
     * shown, while a call at 1500 ms is only logged. Errors pass 42 as an extra argument to
     * SystemNotification.show.
     */
    public void showNotifyMessage(String text, boolean isError) {
        if(!toastCooldown) {
            toastCooldown = true;
            if(isError) {
                SystemNotification.show(this, text, 42);
            } else {
                SystemNotification.show(this, text);
            }

           HandlerUtil.getInstance().postDelayed(2000L, new Runnable() {
                public void run() {
                    toastCooldown = false;
                }
            });
        } else {
            LogUtils.d("MainFragmentActivity", "showNotifyMessage skipped during cooldown:" + text);
        }
    }

    /**
     * Replaces any earlier key listener. It returns this for chaining.
     */
    public MainFragmentActivity registerKeyDownListener(CommonDialog.RootSizeListener listener) {
        LogUtils.d("MainFragmentActivity", "registKeyDownListener");
        this.keyDownListener = listener;
        return this;
    }

    public void unregisterKeyDownListener() {
        LogUtils.d("MainFragmentActivity", "unRegistKeyDownListener");
        this.keyDownListener = null;
    }

    public void setLayoutListener(OnRoomReadyListener listener) {
        this.layoutListener = listener;
    }

    public void setSecondLayoutListener(OnRoomReadyListener listener) {
        this.secondLayoutListener = listener;
    }

    /**
     * Single slot, so registering a new back listener drops the previous one.
     */
    public MainFragmentActivity registerBackPressListener(final CommonDialog.BackListener callback) {
        this.backListener = callback;
        return this;
    }

    public MainFragmentActivity removeBackPressListener() {
        LogUtils.d("MainFragmentActivity", "removeBackPressListener");
        this.backListener = null;
        return this;
    }

    public void registerUserLeaveListener(CommonDialog.DisplayListener listener) {
        LogUtils.d("MainFragmentActivity", "registUserLeaveHintListener");
        this.userLeaveListener = listener;
    }

    public void unregisterUserLeaveListener() {
        this.userLeaveListener = null;
    }

    public void unregisterActivityStopListener() {
        this.activityStopListener = null;
    }

    public void registerActivityStopListener(CommonDialog.KeyEventListener listener) {
        LogUtils.d("MainFragmentActivity", "registActivityStopListener");
        this.activityStopListener = listener;
    }

    public View getContentView() {
        return null;
    }

    public void updateUi() {
    }

    /**
     * Assumes the application context is an X5BaseApplication and asks its module manager for the
     * module of the given class.
     */
    public <T> T getGameModule(Class<T> aClass) {
        return ((X5BaseApplication) this.getApplicationContext()).getGameModuleManager().getModule(aClass);
    }

    public MainFragmentActivity setShouldRefresh(final boolean aTrue) {
        LogUtils.d("MainFragmentActivity", "change shuold:" + aTrue);
        this.shouldRefresh = aTrue;
        return this;
    }

    /**
     * Action 0 is ACTION_DOWN. When the interceptor blocks a down event, that event is not
     * dispatched and the interceptor is cleared, so exactly one down event is swallowed and later
     * events pass through normally.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean noInterceptor = this.touchInterceptor == null;
        LogUtils.d("MainFragmentActivity", "MainFragmentActivity_dispatchTouchEvent_roomFragmentClickListenerIsNull:" + noInterceptor);
        if (event.getAction() == 0 && !noInterceptor && this.touchInterceptor.isTouchBlocked()) {
            this.touchInterceptor = null;
            return false;
        }

        LogUtils.d("MainFragmentActivity", "正常传递touch事件!!");
        return super.dispatchTouchEvent(event);
    }

    /**
     * Sets the touch interceptor checked by dispatchTouchEvent. After it blocks one touch, it must
     * be registered again.
     */
    public void registerBackListener(TouchInterceptor listener) {
        this.touchInterceptor = listener;
    }

    public MainFragmentActivity registerEventListener(CommonDialog.StateListener listener) {
        this.eventListener = listener;
        return this;
    }

    public MainFragmentActivity registerSoftInputListener(CommonDialog.KeyboardListener callback) {
        this.softInputListener = callback;
        return this;
    }

    /**
     * Stores the status on the switcher before switching, so the login screen can read it when it
     * is shown.
     */
    public void showLoginStatus(LoginStatusCode status) {
        FragmentSwitcher.getInstance().setLoginStatus(status).switchTo(LoginFragment.class);
    }

    public ArrayList<ImageView> getButtonImages(View.OnClickListener listener) {
        return null;
    }

    public Button getConfirmButton() {
        return null;
    }

    public void hideOverlay() {
    }

    public Button getCancelButton() {
        return null;
    }

    public void clearOverlay() {
    }

    public void dismissDialogs() {
    }

    public void handleFocusedView() {
        EditTextHelper.handleFocus(this, this.getCurrentFocus());
    }

    /**
     * Forwards every result to the platform SDK after super has delivered it to the fragments.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("intent", "MainFragmentActivity.onActivityResult:" + data);
        LogUtils.d("MainFragmentActivity", "onActivityResult:" + requestCode + "   resultCode  :" + resultCode);
        WGPlatform.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the live fragment as the only screen. When login finishes, success sets the login
     * flags on the settings and login models. Any other status opens the login screen with that
     * status and marks the launch helper as not ready. The stack and history are cleared first so
     * back cannot return to earlier screens.
     */
    private void showLoginFlow() {
        this.onNavigate();
        LiveFragment fragment = (LiveFragment) this.uiManager.getFragment(LiveFragment.class);
        fragment.setLoginResultListener(new CommonDialog.LoginResultListener() {
            public void onLoginResult(boolean success) {
                LogUtils.i("MainFragmentActivity", "[Login](showLogin) ! LoginModule.loginStatus :" + LoginModule.loginStatus);
                if (LoginModule.loginStatus != LoginStatusCode.login_status_success) {
                    LogUtils.i("MainFragmentActivity", "[Login](showLogin) : 未登录完成,或自动登录失败.. 跳转到登陆界面..  ShowLoginFragment..");
                    MainFragmentActivity.this.showLoginStatus(LoginModule.loginStatus);
                    LaunchHelper.getInstance().setReady(false);
                } else {
                    LogUtils.i("MainFragmentActivity", "[Login](showLogin) :自动登陆完成，准备跳转到liveFragment..callbackAfterLoginSuccess");
                    MainFragmentActivity.this.settingModel.setLoginState(true);
                    MainFragmentActivity.this.loginModel.setLoginSuccess(true);
                }
            }
        });
        this.uiManager.clear();
        this.uiManager.clearHistory();
        this.uiManager.show(fragment);
    }

    /**
     * Request types 3 and 4 are the get-message and show-message commands from the messaging SDK.
     * Both are only logged.
     */
    @Override
    public void onReq(BaseReq req) {
        LogUtils.d("微信", "BaseReq:" + req.getType());
        int type = req.getType();
        if (type != 3) {
            if (type == 4) {
                LogUtils.d("", "ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX");
            }
        } else {
            LogUtils.d("", "ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX");
        }

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("MainFragmentActivity", "  resp.errCode:" + resp.errCode);
        int errCode = resp.errCode;
    }

    public void PayGameServiceCallBack(APPayResponseInfo appr) {
    }

    /**
     * Notifies the registered user-leave listener after the framework callback.
     */
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        LogUtils.d("MainFragmentActivity", "onUserLeaveHint");
        if (this.userLeaveListener != null) {
            this.userLeaveListener.onUserLeaveHint();
        }

    }

    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.d("MainFragmentActivity", "(onLowMemory) !");
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.d("MainFragmentActivity", "(onTrimMemory) !");
    }

    /**
     * Permission results go only to BalanceChecker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BalanceChecker.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean handleNetRequest(boolean forceRefresh, boolean isPullRefresh) throws NetRequestException {
        return false;
    }

    /**
     * Returns "" until the login model and its user info exist. After that it returns the user id
     * converted to a string.
     */
    @Override
    public String getUserId() {
        if(this.loginModel == null || this.loginModel.getUserInfo() == null) {
            return "";
        }

        return "" + this.loginModel.getUserInfo().getId();
    }

    /**
     * The auto-login is posted with a delay of 0, so it runs after onCreate returns and the
     * fragment show has been queued. loginModel is assigned in init, which runs before this.
     */
    private void showLoginFromDeepLink() {
        DeepLinkLoginFragment fragment = (DeepLinkLoginFragment) this.uiManager.getFragment(DeepLinkLoginFragment.class);
        this.uiManager.clear();
        this.uiManager.show(fragment);
        HandlerUtil.getInstance().postDelayed(0L, new Runnable() {
            public void run() {
                MainFragmentActivity.this.loginModel.startAutoLogin();
                FragmentSwitcher.getInstance().setLoading(false);
            }
        });
    }

    /**
     * isFromZsxw returns true, so onCreate takes the deep-link login path.
     */
    private void showViewBySource() {
        boolean fromZsxw = this.isFromZsxw();
        LogUtils.i("MainFragmentActivity", "(showViewBySource) isFromZSXW:" + fromZsxw);
        if (fromZsxw) {
            this.showLoginFromDeepLink();
        } else {
            this.showLoginFlow();
        }
    }

    /**
     * With isFromZsxw returning true, only the framework finish runs. The other branch logs out,
     * releases and drops the switcher and the dialog helper, finishes, and then clears the
     * session.
     */
    private void finishAndLogout() {
        LogUtils.i("MainFragmentActivity", "(onActivityFinish) isFromZSXW():" + this.isFromZsxw());
        if (this.isFromZsxw()) {
            super.finish();
        } else {
            ((X5MobileApplication) this.getApplication()).logout(true);
            if (this.uiManager != null) {
                this.uiManager.release();
                this.uiManager = null;
            }

            AlertDialogUtil.release();
            super.finish();
            SessionManager.getInstance().clear();
        }
    }

    private void handleUnusedString(String text) {
    }

    /**
     * Returning true blocks the next ACTION_DOWN, and the activity then drops the interceptor.
     */
    public interface TouchInterceptor {
        boolean isTouchBlocked();
    }

    public interface IntCallback {
        void onValueChanged(int value);
    }
}
