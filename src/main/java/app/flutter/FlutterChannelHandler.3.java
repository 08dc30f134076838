package app.flutter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import androidx.core.app.ActivityCompat;
import app.backstack.SingletonUISwitcher;
import app.bridge.BridgeHandler;
import app.bridge.NativeBridge;
import app.channel.FlutterMethodChannel;
import app.utils.CacheUtils;
import app.utils.PushEnabledChecker;
import app.webview2.CommonWebViewFragment2;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.FileUtils2;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51app.framework.utils.PermissionUtils;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51app.framework.utils.TipUtils;
import com.h3d.x51gameapp.module.account.bean.X5GameAccountInfo;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.X5LoginStatusCode;
import com.h3d.x51gameapp.module.social.event.ContactSingle;
import com.h3d.x51gameapp.utils.LogUtils;
import com.idlefish.flutterboost.containers.X5FlutterTranActivity;
import com.tencent.gcloud.msdk.api.login.MSDKLogin;
import com.tencent.qqxwandroid.R;
import io.flutter.embedding.engine.FlutterEngine;
import model.ShareInfo;
import pigeon.FlutterEngineMessenger;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

@SuppressWarnings("unchecked")
public class FlutterChannelHandler {

    public static final String SHARED_CHANNEL = "com.h3d.qqxwmobile/shared";

    public static final String ON_PAGE_SCREEN_SIZE_CHANGED = "onPageScreenSizeChanged";
    public static final String flutterQuitPage = "flutter_quit_page";
    public static final String requestSendBackRedPacket = "requestSendBackRedPacket";
    public static final String REQUEST_SET_SOCIAL_AI_REPOSITORY = "requestSetSocialAIRepository";
    public static final String BIND_HOME_CHANNEL_TAGS = "requestBindHomeChannelTags";

    public static final String REDPACKET_RECORDS = "requestRedPacketRecords";

    public static final String REFRESH_DIAMOND_COUNT = "refreshDiamondCount";
    public static final String refreshGameZoneList = "refreshGameZoneList";
    public static final String NOTIFY_NATIVE_CHANNEL_SESSION_TOP_AND_DISTURB = "notify_native_channel_is_session_top_and_disturb";
    public static final String NOTIFY_NATIVE_JUDGE_CONTENT_DIALOG = "notify_native_judge_is_show_content_dialog";
    public static final String NOTIFY_NATIVE_LOGIN_ROLE_SUCCESS = "notifyNativeLoginRoleSuccess";

    public static final String X5_H5_OPEN_REQUEST_CLOSE_ADV_AND_PUBLISH = "x5_h5_open_request_close_adv_and_publish";

    public static final String androidPermissionRequest = "android_permission_request";
    public static final String openGeneralWebView = "openGeneralWebView";
    public static final String ANDROID_BUILD_VERSION = "android_build_version";
    public static final String CHECK_APP_INSTALLED = "checkAppInstalled";
    public static final String SHOW_ALERT = "showAlert";
    public static final String androidStoragePermission = "android_storage_permission";
    public static final String exitPreview = "exitPreview";
    public static final String androidPermissionHint = "android_permission_hint";
    public static final String openCommunityReportDialog = "open_community_report_dialog";
    public static final String FLUTTER_POP_TO_PAGE = "flutter_pop_to_page";
    public static final String X5_CARD_PRESENT_ACTION = "x5_card_present_action";
    public static final String notifyHomepageDataResult = "notifyHomepageDataResult";
    public static final String updateRoleAuthorizationStatus = "updateRoleAuthorizationStatus";
    public static final String notifyNativeOpenReportAlert = "notifyNativeOpenReportAlert";
    public static final String notifyNativeCancelUnreadMsgLoop = "notifyNativeCancelUnreadMsgLoop";
    public static final String PARSE_BASE64_URL_DATA = "request_parse_base64Url_data";
    public static final String logForNative = "log_for_native";
    public static final String refreshGeneralWebWithChangeRole = "refreshGeneralWebWithChangeRole";
    public static final String getRequestHomepageData = "getRequestHomepageData";
    public static final String NOTIFY_NATIVE_CONFIG_LAUNCH_INFO = "notifyNativeConfigLaunchInfo";
    public static final String GET_NATIVE_ROLE_INFO = "getNativeRoleInfo";
    public static final String GOTO_ROLE_CARD_DETAIL_PAGE = "gotoRoleCardDetailPage";
    public static final String flutterGetAndroidChannel = "flutter_get_android_channel";
    public static final String clickCenterButton = "clickCenterButton";
    public static final String NOTIFY_NATIVE_ROTATE_SCREEN = "notifyNativeRotateScreen";
    public static final String NOTIFY_TEXT_PASTE = "notify_text_paste";

    /**
     * Static, so the flag is shared by every instance and outlives any single handler.
     */
    public static boolean zennoRioConnected;

    public FlutterMethodChannel bridgeChannel;
    public FlutterMethodChannel eventChannel;
    public FlutterMethodChannel commandChannel;

    public FlutterEngineMessenger engineRegistry;
    public final String tag;
    public final List<Callback> callbacks;
    public final List<FlutterMethodChannel.MethodCallHandler> messageHandlers;
    public final HashMap<String, FlutterMethodChannel.MethodCallHandler> entriesByKey;
    public boolean active;
    /**
     * When set, enqueueRequest only queues the message and leaves it for the dialog pass already
     * running.
     */
    public boolean dialogQueueBusy;
    public final Queue<ShareInfo> messageQueue;

    /**
     * Queues the message and starts the next dialog only when none is in progress. While
     * dialogQueueBusy is set, the message waits in the queue.
     */
    public void enqueueRequest(ShareInfo message) {
        this.messageQueue.offer(message);
        if (!dialogQueueBusy) {
            showNextAccountDialog(0);
        }
    }

    /**
     * Holds work submitted before initialization. Successive calls are chained into one Runnable,
     * so only one slot is needed.
     */
    public Runnable pendingTask;

    /**
     * A null task is ignored. Once initialized, each task is posted to the main handler rather
     * than run inline. Before that, tasks pile up in pendingTask.
     */
    public void runWhenReady(Runnable task) {
        if (task == null) {
            return;
        }
        if (initialized) {
            HandlerUtil.getInstance().post(task);
        } else if (pendingTask == null) {
            pendingTask = task;
        } else {
            final Runnable pending = pendingTask;
            // Wraps the earlier pending work so it runs first and the new task second. Submission
            // order is kept no matter how many tasks arrive before initialization.
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    pending.run();
                    task.run();
                }
            };
        }
    }

    /**
     * Decides whether runWhenReady posts immediately or holds the task in pendingTask.
     */
    public boolean initialized = false;

    public final void initChannels(Application application) {

        // All channels below share this engine's binary messenger. Each channel name must match
        // the one used on the Dart side.
        FlutterEngine engine = AppRuntime.getInstance().getFlutterEngine();

        engineRegistry = new FlutterEngineMessenger(engine.getDartExecutor().getBinaryMessenger());

        bridgeChannel = new FlutterMethodChannel(engine.getDartExecutor().getBinaryMessenger(), SHARED_CHANNEL);

        NativeBridge.bridgeHandler = new BridgeHandler() {
            @Override
            public boolean handle(String action, HashMap<String, Object> data) {
                if (action.equals("android_permission_hint")) {
                    Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
                    if (activity == null) {
                        return false;
                    }
                    // The int result is turned into a boolean. True means granted, or that the
                    // first-time hint tip was shown. This call passes no callback and refuseAlert
                    // true, so no settings dialog ever opens from here.
                    return invokeCheckPermissionAndPrompt(FlutterChannelHandler.this, activity, data, null, true) == 1;
                }

                if (action.equals("android_permission_failed")) {
                    if (X5ActivityManager.INSTANCE.getGlobalActivity() == null) {
                        return false;
                    }
                    // Deferred by 200 ms, and the activity is checked again inside the Runnable
                    // because it may be gone by then. The bridge returns true at once, without
                    // waiting for this work.
                    HandlerUtil.getInstance().postDelayed(200L, new Runnable() {
                        @Override
                        public void run() {
                            if (X5ActivityManager.INSTANCE.getGlobalActivity() == null) {
                                return;
                            }

                            FlutterChannelHandler.invokePermissionFailed(FlutterChannelHandler.this, X5ActivityManager.INSTANCE.getGlobalActivity(), data);

                        }
                    });

                } else if (action.equals("android_permission_result")) {
                    if (X5ActivityManager.INSTANCE.getGlobalActivity() == null) {
                        return false;
                    }
                    // Clears the tips that checkPermissionAndPrompt shows on a first request, now
                    // that the system result has arrived.
                    TipUtils.removeContentTip();
                    TipUtils.removeWindowTip();
                }

                return true;
            }
        };
        bridgeChannel.setMethodCallHandler((call, result) -> onFlutterMethodCall(application, call, result));

        eventChannel = new FlutterMethodChannel(engine.getDartExecutor().getBinaryMessenger(), "com.h3d.qqxwmobile/alert_tool");
        eventChannel.setMethodCallHandler((call, result) -> handleNativeMethodCall(call, result));

        // This channel is not kept in a field. It lives only through its registration on the
        // messenger.
        new FlutterMethodChannel(engine.getDartExecutor().getBinaryMessenger(), "com.h3d.qqxwmobile/storage_size").setMethodCallHandler((call, result) -> handleStorageSize(call, result));

        commandChannel = new FlutterMethodChannel(engine.getDartExecutor().getBinaryMessenger(), "com.h3d.qqxwmobile/protobuf");
        commandChannel.setMethodCallHandler((call, result) -> handleMethodCall(call, result));

    }

    public void showCommunityMaintenanceAlert() {
        // With no current activity, the alert is skipped and only a log line is written.
        Activity context = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
        if (null == context) {
            LogUtils.debug("X5Login_FlutterBoost", "论坛开启状态回调 null==context");
            return;

        }

        X5MsgTransmit.AlertMessage cmdMsg = new X5MsgTransmit.AlertMessage("掌炫社区功能维护中，暂时无法使用。") {


            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String cancelName() {
                return "确定";
            }

        };

        X5AlertDialogManager.getInstance().createDialogViewWithFlags(
                cmdMsg, X5AlertDialogManager.AlertDialogType.Normal,
                true, false);

    }

    public final void showTeenAlert() {
        // Removes, rather than creates, Normal dialogs keyed by the TEEN ordinal.
        X5AlertDialogManager.getInstance().removeDialogs(X5AlertDialogManager.AlertDialogQueShowType.TEEN.ordinal(),
                X5AlertDialogManager.AlertDialogType.Normal, true);

    }

    public final void handleVersionError() {
        // The SDK session is logged out and the loading overlay hidden before the login status is
        // marked as an exception. The version alert then appears on a settled login screen.
        MSDKLogin.logout("QQ", "", false);
        LockUiManager.getInstance().hideLoading();
        LoginView loginView = ModuleManager.getInstance().getModule(LoginView.class);
        if (loginView != null) {
            loginView.setLoginStatus(X5LoginStatusCode.login_status_exception);
        }

        X5MsgTransmit.AlertMessage cmdMsg = new X5MsgTransmit.AlertMessage("版本错误,暂不能进入掌上炫舞,可重新下载掌上炫舞再尝试") {


            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String okName() {
                return "确定";
            }

        };

        X5AlertDialogManager.getInstance().createDialogViewWithType(
                cmdMsg, X5AlertDialogManager.AlertDialogType.Normal);
    }

    /**
     * 检测权限，未开启权限，显示提示信息
     *
     * @return 权限已开启或已显示提示返回 1，否则返回 0
     */
    public final int checkPermissionAndPrompt(Context context, HashMap<String, Object> data, FlutterMethodChannel.MethodResultCallback callback, boolean refuseAlert) {
        String title = context.getString(R.string.x5_frmwk_permission_storege_title);
        String hint = context.getString(R.string.x5_frmwk_permission_storege_hint);


        // A missing key or null value means 0, storage. Type 1 is camera, and any other value, not
        // just 2, falls through to the microphone branch below. A present value must be boxed as
        // an Integer for the cast.
        int type = 0;
        if (data != null && data.containsKey("type")) {
            type = data.get("type") != null ? (int) data.get("type") : 0;

            if (type == 1) {
                title = context.getString(R.string.x5_frmwk_permission_camera_title);
                hint = context.getString(R.string.x5_frmwk_permission_camera_hint);

            } else if (type == 2) {
                title = context.getString(R.string.x5_frmwk_permission_mic_title);
                hint = context.getString(R.string.x5_frmwk_permission_mic_hint);
            }
        }

        // The result stays 0 when a denial is reported or the settings dialog is shown. It becomes
        // 1 only when the permission is granted or the first-time hint is shown.
        int result = 0;
        if (type == 0) {
            if (!PermissionManager.getInstance().hasWriteStoragePermission()) {
                // The stored flag is set the first time the hint is shown, below. From then on, a
                // missing permission always takes this denied path, so the hint appears at most
                // once per permission kind.
                if (SpUtils.getBoolean2(context, PermissionManager.STORAGE_PERMISSION_KEY)
                        || ActivityCompat.shouldShowRequestPermissionRationale(X5ActivityManager.INSTANCE.getGlobalActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    // With refuseAlert, the caller only hears "isDenied" and nothing is shown.
                    // Otherwise the reply comes later, from whichever dialog button is pressed.
                    if (refuseAlert) {
                        if (callback != null) {
                            callback.success("isDenied");
                        }
                    } else {
                        PermissionManager permissionManager = PermissionManager.getInstance();
                        X5MsgTransmit.AlertMessage cmdMsg = new X5MsgTransmit.AlertMessage(null, title) {

                            @Override
                            public String getTitle() {
                                return "提示";
                            }

                            @Override
                            public String cancelName() {
                                return "取消";
                            }

                            @Override
                            public String okName() {
                                return "前往设置";
                            }

                            @Override
                            public boolean showTitle() {
                                return true;
                            }

                            @Override
                            public void cancelButton() {
                                if (callback != null) {
                                    // The strings "cancle", "isDenied", "ok" and "isGrand" are
                                    // sent back as-is. Changing their spelling changes what the
                                    // caller receives.
                                    callback.success("cancle");
                                }
                            }

                            @Override
                            public void clickOKButton() {
                                if (callback != null) {
                                    callback.success("isDenied");
                                }
                                if (permissionManager != null) {
                                    permissionManager.openAppSettings();
                                }
                            }

                        };

                        X5AlertDialogManager.getInstance().createDialogViewWithFlags(
                                cmdMsg, X5AlertDialogManager.AlertDialogType.Normal,
                                true, true);
                    }
                } else {
                    // First request for this permission: the caller gets "ok", a hint tip is
                    // shown, and the flag is saved. The tip is removed later by
                    // "android_permission_result".
                    if (callback != null) {
                        callback.success("ok");
                    }
                    TipUtils.showContentTip(getCurrentActivity(), hint);
                    SpUtils.putBoolean(context, PermissionManager.STORAGE_PERMISSION_KEY, true);
                    result = 1;
                }
            } else {

                if (callback != null) {
                    callback.success("isGrand");
                }
                result = 1;
            }

        } else if (type == 1) {
            if (!PermissionUtils.hasPermission(context, android.Manifest.permission.CAMERA)) {
                Activity activity = X5ActivityManager.INSTANCE.getGlobalActivity();
                if (SpUtils.getBoolean2(context, PermissionManager.CAMERA_PERMISSION_KEY)
                        || ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.CAMERA)) {

                    if (refuseAlert) {
                        if (callback != null) {
                            callback.success("isDenied");
                        }

                    } else {

                        PermissionManager permissionManager = PermissionManager.getInstance();
                        X5MsgTransmit.AlertMessage cmdMsg = new X5MsgTransmit.AlertMessage(null, title) {
                            @Override
                            public String cancelName() {
                                return "取消";
                            }

                            @Override
                            public String getTitle() {
                                return null;
                            }

                            @Override
                            public String okName() {
                                return "前往设置";
                            }

                            @Override
                            public void cancelButton() {
                                if (callback != null) {
                                    callback.success("cancle");
                                }
                            }

                            @Override
                            public void clickOKButton() {
                                if (callback != null) {
                                    callback.success("isDenied");
                                }
                                if (permissionManager != null) {
                                    permissionManager.openAppSettings();
                                }
                            }

                        };

                        X5AlertDialogManager.getInstance().createDialogViewWithFlags(
                                cmdMsg, X5AlertDialogManager.AlertDialogType.Normal,
                                true, true);
                    }
                } else {
                    if (callback != null) {
                        callback.success("ok");
                    }
                    TipUtils.showContentTip(getCurrentActivity(), hint);
                    SpUtils.putBoolean(context, PermissionManager.CAMERA_PERMISSION_KEY, true);
                    result = 1;
                }
            } else {
                if (callback != null) {
                    callback.success("isGrand");
                }
                result = 1;
            }
        } else {
            if (!PermissionUtils.hasPermission(context, android.Manifest.permission.RECORD_AUDIO)) {
                if (SpUtils.getBoolean2(context, PermissionManager.MIC_PERMISSION_KEY)
                        || ActivityCompat.shouldShowRequestPermissionRationale(X5ActivityManager.INSTANCE.getGlobalActivity(), android.Manifest.permission.RECORD_AUDIO)) {

                    if (refuseAlert) {
                        if (callback != null) {
                            callback.success("isDenied");
                        }

                    } else {
                        PermissionManager permissionManager = PermissionManager.getInstance();
                        X5MsgTransmit.AlertMessage cmdMsg = new X5MsgTransmit.AlertMessage(null, title) {
                            @Override
                            public String cancelName() {
                                return "取消";
                            }

                            @Override
                            public String getTitle() {
                                return null;
                            }

                            @Override
                            public String okName() {
                                return "前往设置";
                            }

                            @Override
                            public void cancelButton() {
                                if (callback != null) {
                                    callback.success("cancle");
                                }
                            }

                            @Override
                            public void clickOKButton() {
                                if (callback != null) {
                                    callback.success("isDenied");
                                }
                                if (permissionManager != null) {
                                    permissionManager.openAppSettings();
                                }
                            }

                        };

                        X5AlertDialogManager.getInstance().createDialogViewWithFlags(
                                cmdMsg, X5AlertDialogManager.AlertDialogType.Normal,
                                true, true);
                    }
                } else {
                    if (callback != null) {
                        callback.success("ok");
                    }
                    TipUtils.showContentTip(getCurrentActivity(), hint);
                    SpUtils.putBoolean(context, PermissionManager.MIC_PERMISSION_KEY, true);
                    result = 1;
                }
            } else {
                if (callback != null) {
                    callback.success("isGrand");
                }
                result = 1;
            }
        }

        return result;
    }

    /**
     * The runtime is destroyed before plugins are set up again with a null second argument. This
     * needs a current activity in SingletonUISwitcher, because getApplication is reached through
     * it with no null check.
     */
    public void disposeFlutterBoost() {
        LogUtils.debug("X5Login_FlutterBoost", "注销 FlutterBoost");
        AppRuntime.getInstance().destroy();
        FlutterChannelHandler.getInstance().initPlugins(SingletonUISwitcher.getInstance().getActivity().getApplication(), null);
    }

    public void clearPendingTask() {
        pendingTask = null;
    }

    /**
     * 权限管理状态
     */
    public final void getPermissionStatus(FlutterMethodChannel.MethodResultCallback result) {
        Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;

        HashMap<String, Object> resultMap = new HashMap<>();
        // The callback is always answered. With no activity, only success=false is sent and no
        // permission keys are present.
        if (activity == null) {
            resultMap.put("success", Boolean.FALSE);
            result.success(resultMap);
        } else {

            boolean isMicrophoneOpen = PermissionUtils.isMicrophoneAvailable(activity);
            boolean isAlbumPermissionIsOpen = PermissionUtils.hasPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean isCameraPermissionIsOpen = PermissionUtils.hasPermission(activity, android.Manifest.permission.CAMERA);

            resultMap.put("microphoneIsOpen", isMicrophoneOpen);
            resultMap.put("albumPermissionIsOpen", isAlbumPermissionIsOpen);
            resultMap.put("cameraPermissionIsOpen", isCameraPermissionIsOpen);
            resultMap.put("success", Boolean.TRUE);

            result.success(resultMap);
        }

    }

    /**
     * 通知管理状态
     */
    public final void getNotificationStatus(FlutterMethodChannel.MethodResultCallback result) {
        Activity activity = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;

        HashMap<String, Object> resultMap = new HashMap<>();

        if (activity == null) {
            resultMap.put("success", Boolean.FALSE);
            result.success(resultMap);
        } else {

            // soundIsClose is read directly from the socialNoticeSystem preference, not computed
            // here.
            resultMap.put("systemNotificationIsOpen", PushEnabledChecker.isPushEnabled(activity));
            resultMap.put("soundIsClose", SpUtils.getBoolean2(activity, PrefKeys.socialNoticeSystem));
            resultMap.put("success", Boolean.TRUE);

            result.success(resultMap);
        }

    }

    /**
     * 缓存大小
     */
    public final void getCacheSize(HashMap<String, Object> data, FlutterMethodChannel.MethodResultCallback result) {
        // The activity is captured on the calling thread. The directory walks then run on a new
        // thread so the caller is not blocked.
        Context context = SingletonUISwitcher.getInstance() != null ? SingletonUISwitcher.getInstance().getActivity() : null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    long chachesize; //目录大小
                    chachesize = FileUtils2.getDirectorySize(new File(context.getCacheDir() + "/betterPlayerCache")); //缓存目录
                    long imageSize = CacheUtils.getImageCacheSize(context); //图片缓存目录
                    long extener = CacheUtils.getExternalCacheSize();
                    long externtra = 0;

                    try{
                        // communityCache may arrive as a Long or an Integer. Any other type, or a
                        // null value, throws inside the try and is logged, and the extra size
                        // stays 0.
                        if(data!=null && data.containsKey("communityCache")){
                            Object obj = data.get("communityCache");
                            if(obj instanceof Long){
                                externtra = (Long)obj;
                            }
                            else{
                                externtra = ((Integer) obj).intValue();
                            }
                        }

                    }catch (Exception e){
                        LogUtils.debug("X5Login_FlutterBoost", "清除缓存异常");
                    }

                    // All four sizes are summed before formatting. For example, 1024 + 2048 + 0 +
                    // 4096 bytes gives a formatted 7168 bytes.
                    final String sizeStr = FileUtils2.formatFileSize(extener + chachesize + externtra + imageSize);

                    // The reply is posted back through the main handler instead of being called
                    // from the worker thread.
                    HandlerUtil.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            result.success(sizeStr);
                        }
                    });
                } else {
                    HandlerUtil.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // With no activity, a fixed "0.00M" is sent so the caller still
                            // receives an answer.
                            result.success("0.00M");
                        }
                    });
                }
            }
        }).start();
    }


    public int count = 0;

    /**
     * 通知Flutter断开云游戏
     */
    public void disconnectZennoRio() {
        LogUtils.debug("X5Login_FlutterBoost", "X5---disconnectCloudGame回调通知拉起授权 断开云游戏" + count);

        //断开后立刻回退游戏界面
        if (SingletonUISwitcher.getInstance().getActivity() instanceof X5FlutterTranActivity) {
            FlutterChannelHandler.getInstance().notifyFlutterEvent("android_back_event");
        }


        // The static flag is cleared right away, before the delayed call. Code that reads it in
        // the next 500 ms already sees the game as disconnected.
        FlutterChannelHandler.zennoRioConnected = false;
        HandlerUtil.getInstance().postDelayed(500L, new Runnable() {
            @Override
            public void run() {
                // count is read when the Runnable runs, not when it is scheduled, so changes made
                // during the delay are sent.
                getMethodChannel(FlutterChannelHandler.this).invokeMethod("clickRightButton", count);
            }
        });


    }


    public boolean dialogVisible;

    /**
     * Empties both the handler list and the keyed map together, so neither keeps entries the other
     * has dropped.
     */
    public void clearHandlers() {
        messageHandlers.clear();
        entriesByKey.clear();
    }

    public long filterUserId;
    public long filterRoleId;

    public final Comparator<ContactSingle> friendComparator;

    public final void showToastNotice() {
        Context context = AppRuntime.getInstance().getContext();
        X5ToastUtil.showFirstConfigToast(context);
    }

    public final void showToastWarning() {
        Context context = AppRuntime.getInstance().getContext();
        X5ToastUtil.showThirdConfigToast(context);
    }

    public void openUrl(String url) {

        FlutterRoute route = new FlutterRoute.Builder()
                .url(url)
                .params(new HashMap<String, Object>()).build();


        this.getCurrentState().getNavigator().open(route);
        LogUtils.info("X5Login_FlutterBoost", "X5FlutterBoost的open方法执行");
    }

    public void openUrlWithParams(String url, Map<String, Object> params) {

        FlutterRoute route = new FlutterRoute.Builder()
                .url(url)
                .params(params).build();


        this.getCurrentState().getNavigator().open(route);
    }


    public void openGameWebView(String url, X5GameAccountInfo info) {

        // Both extras are set before switchTo, so the web view fragment can read them once it is
        // shown.
        SingletonUISwitcher.getInstance().putExtra("GAME_ACTIVITY_WEBVIEW_URL_KEY", url);
        SingletonUISwitcher.getInstance().putExtra("URl_PARA_KEY", info);

        SingletonUISwitcher.getInstance().switchTo( CommonWebViewFragment2.class);

    }

}
