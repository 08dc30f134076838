/*
 * Hosts a Flutter page in an Android activity built on X5FlutterBoostActivity and connects it to
 * app services: permission and activity results are forwarded to MSDK and media helpers, loading
 * overlays are shown through a lock UI manager, and orientation changes are passed on to the theme
 * controller. Builder packs route data into an Intent that points at the shared default engine,
 * which onCreate creates and caches if it is missing. onCreate registers the activity with the
 * route manager, channel handler and lock UI singleton, and onDestroy removes it from them.
 * onMethodCall starts an image crop and stores the result path in cropResultPath, which
 * onActivityResult then reads, so a crop must be requested before its result arrives.
 */
package com.idlefish.flutterboost.containers;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCall;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.application.X5OrientationDetector;
import com.h3d.x51app.framework.ui.IX5BaseActivity;
import com.h3d.x51app.framework.ui.LockUiManager;
import com.h3d.x51app.framework.ui.RootSizeListener;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.ui.X5Fragment;
import com.h3d.x51app.framework.ui.X5LockUiSingleManager;
import com.h3d.x51app.framework.ui.X5MsgTransmit;
import com.h3d.x51app.framework.utils.DensityUtil;
import com.h3d.x51app.framework.utils.PermissionManager;
import com.h3d.x51app.framework.utils.StatusbarUtils;
import com.h3d.x51app.framework.utils.TipUtils;
import com.h3d.x51gameapp.MainActivity;
import com.h3d.x51gameapp.X5SplashActivity;
import com.h3d.x51gameapp.application.AppConstants;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.ui.view.social.message.X5ChatPicMsgView;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5MediaUtility;
import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;
import app.flutter.FlutterRouteManager;
import app.flutter.PageRouteRegistry;
import app.flutter.UniqueIdGenerator;

import cache.EngineCache;


import app.home.X5HomeFlutterFragment;

import app.backstack.SingletonUISwitcher;

import app.contract.AppServices;
import flutter.FlutterLoginState;

import share.ShareOverlayView;

import statusbar.FragmentVisibility;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * Many IX5BaseActivity methods are empty stubs or return null here; real work happens in the
 * lifecycle methods, the LoadingView delegation to lockUiManager, and onMethodCall for cropping.
 */
public class X5FlutterActivity extends X5FlutterBoostActivity implements IX5BaseActivity,
        MethodChannel.MethodCallHandler, LockUiManager.LoadingView {


    /**
     * Log tag used by onMethodCall and onNewIntent.
     */
    public static final String TAG = "X5FBActivity";

    /**
     * 用于存储flutterview 指定的 boost传参
     *
     * @see X5FlutterActivity.Builder
     * @see Intent
     */
    public static class Builder {
        /**
         * Target class of the Intent that build creates.
         */
        public final Class<? extends X5FlutterBoostActivity> activityClass;
        public boolean destroyEngine = false;
        /**
         * Stored as the enum's name string so it can go straight into an Intent extra; it defaults
         * to opaque.
         */
        public String backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque.name();

        public HashMap<String, Object> urlParams;
        public String uniqueId;
        public String url;

        public Builder(Class<? extends X5FlutterBoostActivity> cls) {
            this.activityClass = cls;
        }

        /**
         * A HashMap argument is kept by reference, so later changes to it show up in the Intent;
         * any other Map is copied. A null map fails the instanceof test and makes the HashMap copy
         * constructor throw NullPointerException.
         */
        public Builder setUrlParams(Map<String, Object> map) {
            if (map instanceof HashMap) {
                this.urlParams = (HashMap<String, Object>) map;
            } else {
                this.urlParams = new HashMap<>(map);
            }
            return this;
        }

        public Builder setUniqueId(String id) {
            uniqueId = id;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDestroyEngine(boolean destroyEngine) {
            this.destroyEngine = destroyEngine;
            return this;
        }

        public Builder setBackgroundMode(FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode.name();
            return this;
        }

        /**
         * The engine id is always "flutter_boost_default_engine", the same key onCreate checks in
         * EngineCache. If no unique id was set, one is generated from the url, so each built
         * Intent carries a unique_id.
         */
        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra("cached_engine_id", "flutter_boost_default_engine")
                    .putExtra("destroy_engine_with_activity", destroyEngine)
                    .putExtra("background_mode", backgroundMode)
                    .putExtra("url", url)
                    .putExtra("url_param", urlParams)
                    .putExtra("unique_id", uniqueId == null ? UniqueIdGenerator.generate(url) : uniqueId);
        }

    }


    /**
     * Kept in a field so that onDestroy removes the same instance that onCreated added.
     */
    public X5OrientationDetector.OrientationChangeListener orientationListener;
    /**
     * Shown through windowManager and removed by floatViewRemover.
     */
    public X5ChatPicMsgView floatView = null;
    public WindowManager windowManager;
    /**
     * Per-activity overlay; null before onCreate and after onDestroy, which is why every
     * LoadingView method checks it for null.
     */
    public X5LockUiSingleManager lockUiManager;
    /**
     * Records whether FragmentVisibility was attached when the activity was created; onDestroy
     * passes it back to FragmentVisibility.release.
     */
    public boolean engineRetained = false;

    public boolean isPendingExit = false;
    /**
     * 裁剪结果path
     */
    public String cropResultPath = "";

    public ShareOverlayView sessionStore;

    /**
     * 获得权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // After base handling, the content tip is removed and the same arrays go to MSDK and then
        // to PermissionManager.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        TipUtils.removeContentTip();
        MSDKPlatform.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().handlePermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * 获取裁剪后回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception from base handling, MSDK or crop handling is printed and swallowed. The
        // crop is matched against the path recorded when cropPhoto was called with request code
        // 1001.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            MSDKPlatform.onActivityResult(requestCode, resultCode, data);
            X5MediaUtility.handleCropResult(this, requestCode,
                    resultCode, data, cropResultPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // The base context's configuration gets fontScale 1.0 and is applied as the override, so
        // the system font size setting does not scale this activity's text.
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    /**
     * 屏幕旋转或者分屏时回调
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Initializes DensityUtil again after rotation or split screen; createFloatLayoutParams
        // reads its screenWidth and screenHeight.
        DensityUtil.init(getApplicationContext(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // A non-null bundle means the activity is being recreated after the process was
            // killed. It marks MainActivity as restored, fires login success on the LoginView
            // module and finishes without setting up the engine.
            if (savedInstanceState != null) {
                // 系统内核杀死进程后返回时重新加载
                super.onCreate(savedInstanceState);
                MainActivity.isRestoredState = true;
                ModuleManager.getInstance().getModule(LoginView.class)
                        .onLoginSuccess();
                finish();
                return;
            }
        } catch (Exception e) {
            try {
                // If the restore path throws, the splash screen is started in a fresh task
                // (CLEAR_TASK with NEW_TASK) and this activity finishes.
                Intent intent = new Intent(this,
                        X5SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } catch (Exception exception2) {
                exception2.printStackTrace();
                return;
            }
        }
        try {
            // Creates, starts and caches the default engine under the key that Builder puts in the
            // Intent. finish() only schedules the close, so the rest of onCreate still runs.
            if (!EngineCache.getInstance().contains("flutter_boost_default_engine")) {
                final FlutterEngine engine = new FlutterEngine(this);
                engine.getDartExecutor().executeDartEntrypoint(
                        DartExecutor.DartEntrypoint.createDefault());
                EngineCache.getInstance().put("flutter_boost_default_engine", engine);
                finish();
            }
            super.onCreate(savedInstanceState);
            MSDKPlatform.initialize(this);

            // FragmentVisibility is attached only where the status bar is supported;
            // engineRetained below reads whether that attach happened.
            if (StatusbarUtils.isStatusBarSupported()) {
                FragmentVisibility.attach(this);
            }

            onCreated();

            // Each time this activity's loading dialog appears, Flutter is told through the
            // "nativeShowLoading" event.
            lockUiManager = new X5LockUiSingleManager(this);
            lockUiManager.setShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    FlutterChannelHandler.getInstance().notifyFlutterEvent("nativeShowLoading");
                }
            });
            // This local variable hides the field and refers to the global singleton, which this
            // activity joins as a LoadingView. If the singleton is absent, the activity finishes
            // before it registers with the route manager or channel handler.
            LockUiManager lockUiManager = LockUiManager.getInstance();
            if (lockUiManager != null) {
                lockUiManager.addListener(this);
            } else {
                finish();
                return;
            }

            // Balanced by removeActivity in onDestroy.
            FlutterRouteManager.getInstance().push(this);
            engineRetained = FragmentVisibility.isAttached();
            windowManager = getWindowManager();
            FlutterChannelHandler.getInstance().addRecord(this);
        } catch (Exception e) {
            // Any setup failure is only printed; the activity stays open in whatever state it had
            // reached.
            e.printStackTrace();
        }
    }

    @Override
    public X5Fragment onCreateFragment() {
        // No X5Fragment backs this activity; getFragment also returns null.
        return null;
    }

    @Override
    public void onCreated() {
        // The listener is created once, but it is added to the detector on every call.
        if (orientationListener == null) {
            orientationListener = orientation -> X5FlutterActivity.handleOrientation(orientation);
        }
        X5OrientationDetector.INSTANCE.addListener(orientationListener);
    }

    /**
     * Static, so the lambda in onCreated does not capture the activity; it sends the orientation
     * to the theme controller from AppServices.peekInstance().
     */
    public static void handleOrientation(int orientation) {
        AppServices.peekInstance().getThemeController().onOrientationChanged(orientation);
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            X5OrientationDetector.INSTANCE.removeListener(orientationListener);
            FlutterRouteManager.getInstance().removeActivity(this);
            floatView = null;
            FlutterChannelHandler.getInstance().removeEventListener(this);

            // 当前页面不是Flutter页面或首页时才释放
            if (!(X5ActivityManager.INSTANCE.getCurrentActivity() instanceof X5FlutterActivity)
                    && !(X5ActivityManager.INSTANCE.getCurrentActivity() instanceof MainActivity)) {
                FragmentVisibility.release(this, engineRetained);
            }

            // The overlay is hidden before the reference is dropped, and the activity then leaves
            // the singleton's listeners; exceptions in this block are ignored.
            if (lockUiManager != null) {
                lockUiManager.hideView();
            }

            lockUiManager = null;
            LockUiManager.getInstance().removeListener(this);

        } catch (Exception e) {
        }
        // Placed outside the try block so it runs even if an earlier cleanup step throws.
        StatusbarUtils.removeInstance(this);
    }

    /**
     * Back-press and user-leave listeners are not supported; the registration methods return null
     * and the unregister methods do nothing.
     */
    @Nullable
    @Override
    public X5BaseActivity registBackPressListener(@Nullable X5MsgTransmit.DefaultOptions backPressListener) {
        return null;
    }

    @NonNull
    @Override
    public X5BaseActivity registUserLeaveHintListener(@NonNull X5MsgTransmit.UserLeaveHintListener callBack) {
        return null;
    }

    @Override
    public void unRegistUserLeaveHintListener() {
    }

    @Nullable
    @Override
    public X5BaseActivity removeBackPressListener() {
        return null;
    }

    @Override
    public void onBackPressToLastFlag() {
        // Hands back navigation to SingletonUISwitcher instead of finishing this activity.
        SingletonUISwitcher.getInstance().switchBack();
    }

    @Override
    public void onBackPressed() {
        // The back key never calls super, so the activity does not close here. Flutter receives
        // "android_back_event" when AppConstants.enabledFlag is true, and "changeEdgePanAction"
        // otherwise.
        boolean enabledFlag = AppConstants.enabledFlag;
        LogUtils.d("home键", "触发哪里了onBackPressed()" + enabledFlag);
        if (enabledFlag) {
            FlutterChannelHandler.getInstance().notifyFlutterEvent("android_back_event");
        } else {
            FlutterChannelHandler.getInstance().notifyFlutterEvent("changeEdgePanAction");
        }
    }

    @Override
    public void registSoftKeyBoardCallBack(@NonNull X5MsgTransmit.ValueChangeListener softKeyBoardListener) {
    }

    @Override
    public void unregistSoftKeyBoardCallBack(@NonNull X5MsgTransmit.ValueChangeListener softKeyBoardListener) {
    }

    @Override
    public void hideSoftInput() {
    }

    @Override
    public boolean isSeldaLor() {
        return false;
    }

    @Override
    public boolean isShowing() {
        // Reports false when no overlay manager exists, such as after onDestroy.
        if (lockUiManager != null) {
            return lockUiManager.isShowing();
        } else {
            return false;
        }
    }


    @NonNull
    @Override
    public View getRootContainerView() {
        return null;
    }

    @Override
    public void setRootContainerView(@NonNull View rootContainerView) {
    }

    @Override
    public void exit(boolean firstExit) {
    }

    @Override
    public void exitApp() {
        // Ends the process directly, so no further lifecycle callbacks run; System.exit follows
        // killProcess.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    public void registerRootSizeChangedListener(@NonNull RootSizeListener listener) {
    }

    @Override
    public void showView() {
        // Called by the LockUiManager singleton; the work goes to this activity's overlay and is
        // ignored once lockUiManager is null.
        if (lockUiManager != null) {
            lockUiManager.showView();
        }
    }

    @Override
    public void showTransView() {
        if (lockUiManager != null) {
            lockUiManager.showTransView();
        }
    }

    @Override
    public void hideView() {
        if (lockUiManager != null) {
            lockUiManager.hideView();
        }
    }

    @Override
    public void initAll() {
    }

    /**
     * 重写activity跳转动画
     */
    @Override
    public void finish() {
        // Opaque pages slide out with the back animation, except photo view pages, which close
        // with no animation. Transparent pages always close with no animation. The finish calls
        // inside onCreate use the same transitions.
        super.finish();
        if (isOpaque()) {
            if (PageRouteRegistry.getInstance().isPhotoViewPage(this.getUrl())) {
                overridePendingTransition(R.anim.x5_anim_activity_no_anim_no_duration, R.anim.x5_anim_activity_no_anim_no_duration);
            } else {
                overridePendingTransition(R.anim.x5_anim_activity_no_anim, R.anim.x5_anim_activity_back);
            }
        } else {
            overridePendingTransition(R.anim.x5_anim_activity_no_anim_no_duration, R.anim.x5_anim_activity_no_anim_no_duration);
        }
    }

    /**
     * 处理点击返回timetag
     */
    @Override
    public String getBackTagName() {
        // The page's unique id serves as its back tag, so each page instance has its own tag.
        return getUniqueId();
    }

    /**
     * 设置返回time tag，此处不处理
     */
    @Override
    public void setBackTagName(String str) {
    }

    @Override
    public X5Fragment getFragment() {
        return null;
    }

    /**
     * The view is removed and cleared only when it is actually attached (has a parent); a detached
     * floatView stays referenced.
     */
    public X5ChatPicMsgView.CloseCallback floatViewRemover = new X5ChatPicMsgView.CloseCallback() {
        @Override
        public void onClose() {
            if (floatView != null && windowManager != null) {
                if (floatView.getParent() != null) {
                    windowManager.removeView(floatView);
                    floatView = null;
                }
            }
        }
    };

    /**
     * The sub-window covers the full screen size that DensityUtil reports, anchored at the
     * top-left, with an RGBA format and outside touches reported.
     */
    public final WindowManager.LayoutParams createFloatLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = DensityUtil.screenWidth;
        params.height = DensityUtil.screenHeight;
        params.type = WindowManager.LayoutParams.FIRST_SUB_WINDOW;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull final MethodChannel.Result result) {
        // Only "notifyCropImage" is handled, and result is never used. A missing or empty path is
        // reported back through a "notifyCropImageResult" event carrying an empty map.
        if (call.method.equals("notifyCropImage")) {
            LogUtils.d(TAG, " flutter activity 裁剪");
            // Assumes the arguments arrive as a Map; imagePath is converted with toString.
            Map args = (Map) call.arguments;
            if (args.containsKey("imagePath")) {
                String imagePath = args.get("imagePath").toString();
                if (!TextUtils.isEmpty(imagePath)) {

                    // Output size defaults to 200x200 and is parsed only when outWidth is present.
                    // If outWidth is "300" and outHeight is absent, String.valueOf gives "null",
                    // the parse fails, and the result is 300x200. An unparsable outWidth leaves
                    // both sides at 200.
                    int outputWidth = 200;
                    int outputHeight = 200;
                    if (args.containsKey("outWidth")) {
                        try {
                            outputWidth = Integer.parseInt(args.get("outWidth").toString());
                            outputHeight = Integer.parseInt(String.valueOf(args.get("outHeight")));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            outputHeight = 200;
                        }
                    }
                    // Request code 1001 and the returned path are what onActivityResult later uses
                    // to finish the crop.
                    cropResultPath = X5MediaUtility.cropPhoto(this, this, null,
                            imagePath, outputWidth, outputHeight, 1001);
                } else {
                    LogUtils.d(TAG, " flutter activity 裁剪 path为空");
                    HashMap<String, Object> data = new HashMap<>();
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("notifyCropImageResult", data);
                }
            } else {
                LogUtils.d(TAG, " flutter activity 裁剪 没有path");
                HashMap<String, Object> data = new HashMap<>();
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("notifyCropImageResult", data);
            }
        }
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        try {
            super.onNewIntent(intent);
            // Stores the new Intent so later getIntent calls see it, then forwards it to MSDK;
            // failures are only logged.
            setIntent(intent);
            MSDKPlatform.onNewIntent(intent);
        } catch (Exception e) {
            LogUtils.e(TAG, "onNewIntent e：" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MSDK is initialized again on every resume; when login info is cached, the Flutter login
        // check runs as well.
        MSDKPlatform.initialize(this);

        if (FlutterLoginState.isLoginInfoCached) {
            X5HomeFlutterFragment.checkFlutterLogin();
        }
    }
}
