/*
 * Runs the launch screen: it draws splash art from a saved JSON description or bundled drawables,
 * gates startup on stored policy consent, then drives sign-in over the Flutter channel before
 * opening MainActivity. When it is not the task root, it goes straight to MainActivity. With
 * consent already recorded, runStartupFlow starts at once; otherwise the policy dialog appears
 * after 200 ms and onPass starts the same flow. runStartupFlow either waits for the shared Flutter
 * channel (fetchToken, then autoLogin) with a one-second timeout, or goes directly to
 * checkAdsThenOpen. Every autoLogin outcome also leads there, and it ends in openMainActivity.
 * channelHandled lets only the first of channel-ready and timeout proceed.
 */
package com.h3d.x51gameapp;

import io.flutter.plugin.common.MethodChannel;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.application.X5ActivityManager;
import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51app.framework.utils.DeviceInfo2;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.NetworkUtils;
import com.h3d.x51app.framework.utils.SPSafeCommitUtil;
import com.h3d.x51gameapp.bean.X5SplashImgInfo;
import com.h3d.x51gameapp.bean.X5SplashLaunchInfo;
import com.h3d.x51gameapp.module.account.bean.X5AccountInfo;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter;
import com.h3d.x51gameapp.module.version_update.UserPolicyManager;
import com.h3d.x51gameapp.module.version_update.X5UserPolicyDialog;
import com.h3d.x51gameapp.utils.AppUtils;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;
import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.qqxwandroid.R;

import app.flutter.FlutterChannelHandler;

import app.login.LoginFragment;

import java.io.File;
import java.util.HashMap;


/**
 * 应用程序欢迎界面Activtiy
 */
public class X5SplashActivity extends X5BaseActivity {
    /**
     * Set only when autoLogin receives resCode "10100"; passed on through
     * MainActivity.setSplashState and reset by a root-task onCreate.
     */
    public boolean accountBlocked = false;
    public ImageView splashLogoView;
    public ImageView splashBgView;
    public ImageView splashTitleView;
    public ImageView splashDescView;
    /**
     * Static, so it is shared across instances: set true by a root-task onCreate and cleared by
     * openMainActivity.
     */
    public static boolean splashActive;
    /**
     * Settles the race between onSharedChannelReady and onSharedChannelTimeout: whichever runs
     * first sets it, and the other returns. onDestroy also sets it so a late callback does
     * nothing.
     */
    public boolean channelHandled = false;

    /**
     * Fallback for all four views; it needs the view fields already looked up by loadSplashImages.
     */
    public final void setDefaultSplashImages() {
        splashBgView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.x5_splash));
        splashLogoView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.launch_logo));
        splashTitleView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.x5_icon_zxxw_text_des));
        splashDescView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.x5_player_sharing_community_icon));
    }

    //初始化App配置
    public final void initAppManager() {
        ModuleManager.getInstance().initializeModules();
    }

    /**
     * The saved string is parsed with Gson as X5SplashImgInfo. Only the logo comes from a file
     * under its local path; the other three views always get bundled drawables. An empty string, a
     * missing path or launch section, or any parsing exception falls back to the defaults for all
     * four.
     */
    public final void loadSplashImages() {
        splashBgView = findViewById(R.id.iv_splash_bg);
        splashLogoView = findViewById(R.id.iv_splash_logo);
        splashTitleView = findViewById(R.id.iv_splash_title);
        splashDescView = findViewById(R.id.iv_splash_desc);
        String localSplashInfoStr = X5SharedPreferencesUtils.getSavedUpdateTag(this);
        LogUtils.log("splash", localSplashInfoStr + " + localSplashInfoStr");
        if (!localSplashInfoStr.isEmpty()) {
            try {
                Gson gson = new Gson();
                X5SplashImgInfo splashInfo = gson.fromJson(localSplashInfoStr,
                        new com.google.gson.reflect.TypeToken<X5SplashImgInfo>() {
                        }.getType());

                String localPath = splashInfo.getLocalPath();
                if (localPath != null && !localPath.isEmpty() && splashInfo.getLaunch() != null) {
                    X5SplashLaunchInfo launch = splashInfo.getLaunch();
                    loadSplashImage(splashBgView, null, R.drawable.x5_splash);
                    // The file path is the local directory plus the logo name, e.g. "/data/splash"
                    // and "logo.png" give "/data/splash/logo.png"; loadSplashImage falls back to
                    // launch_logo if that file is absent.
                    loadSplashImage(splashLogoView, localPath + "/" + launch.getLaunch_logo(), R.drawable.launch_logo);
                    loadSplashImage(splashTitleView, null, R.drawable.x5_icon_zxxw_text_des);
                    loadSplashImage(splashDescView, null, R.drawable.x5_player_sharing_community_icon);
                } else {
                    setDefaultSplashImages();
                }
            } catch (Exception e) {
                setDefaultSplashImages();
                LogUtils.log("splash", "解析资源失败：" + e.getMessage() + ",localSplashInfoStr:" + localSplashInfoStr);
            }
        } else {
            setDefaultSplashImages();
        }

    }

    // 本地文件存在时用 Glide 加载（不走缓存），否则使用默认图
    public final void loadSplashImage(ImageView view, @Nullable String path, int defaultResId) {
        // A null or empty path, or a path to a file that does not exist, shows the default
        // resource. An existing file bypasses both Glide's disk and memory caches, so an image
        // replaced under the same path is read anew.
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            if (file.exists()) {
                Glide.with(this).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .into(view);
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(this, defaultResId));
            }
        } else {
            view.setImageDrawable(ContextCompat.getDrawable(this, defaultResId));
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Every finish call, whichever path triggered it, also calls MSDKPlatform.releaseActivity
        // after the base finish.
        MSDKPlatform.releaseActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Consent handler: acceptance closes the policy dialogs on the UI thread and starts the flow
     * with syncWxCode false, which skips the channel wait; refusal finishes the splash.
     */
    public X5UserPolicyDialog.PassCallback policyListener = new X5UserPolicyDialog.PassCallback() {
        @Override
        public void onPass() {
            // The dialog leaves closing to this receiver; the startup below drops its reference.
            UserPolicyManager.getInstance().dismissDialogsOnUiThread();
            continueStartup(X5SplashActivity.this, false);
        }

        @Override
        public void onNoPass() {
            LogUtils.info("splash", "splash=>getToken noPass=noPass");
            finish();
        }
    };

    private void showUserPolicy() {
        UserPolicyManager.getInstance().showDialog2(this, policyListener);
    }

    /**
     * 统一触发启动流程
     */
    public static void continueStartup(X5SplashActivity activity, boolean syncWxCode) {
        activity.runStartupFlow(syncWxCode);
    }

    public static void startAutoLogin(X5SplashActivity activity) {
        activity.autoLogin();
    }

    /**
     * Passed to initPlugins as the engine-ready callback; the engine is not used here.
     */
    public static void onEngineReady(io.flutter.embedding.engine.FlutterEngine engine) {
    }


    /**
     * Reached through runWhenReady once the shared Flutter channel can take calls; it proceeds to
     * fetchToken only if the timeout has not already claimed the race.
     */
    private void onSharedChannelReady() {
        if (channelHandled) return;
        channelHandled = true;
        LogUtils.info("splash", "splash=>sharedChannelReady getToken");
        fetchToken();
    }

    /**
     * Runs one second after runStartupFlow registered the wait. If the channel has not answered
     * and the activity is not finishing, it clears FlutterChannelHandler's pending task and opens
     * main as a failed login.
     */
    private void onSharedChannelTimeout() {
        if (channelHandled || isFinishing()) return;
        channelHandled = true;
        FlutterChannelHandler.getInstance().clearPendingTask();
        LogUtils.info("splash", "splash=>sharedChannelReady timeout openLogin");
        checkAdsThenOpen(false);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // When the splash is not the root of its task, it does no setup and goes straight to
            // MainActivity without an ad.
            if (!isTaskRoot()) {
                super.onCreate(savedInstanceState);
                openMainActivity(false);
            } else {
                super.onCreate(savedInstanceState);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                accountBlocked = false;
                splashActive = true;

                android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
                // Short-edges cutout mode and hiding the navigation and status bars apply only on
                // API 28 and above; older devices keep the default window.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    DisplayCutoutHelper.setLayoutInDisplayCutoutMode(
                            lp,
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    );
                    getWindow().setAttributes(lp);
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_FULLSCREEN
                    );
                }

                setContentView(R.layout.x5_splash);
                loadSplashImages();
                // Startup continues at once only when both the policy-allowed and
                // permission-confirmed flags are true; a missing key reads as false, so a fresh
                // install with neither key gets the dialog.
                boolean showPolicy = SPSafeCommitUtil.Companion
                        .getInstance(this, "MSDK_POLICY_PREFERENCES")
                        .getBoolean("MSDK_POLICY_ALLOWED", false);
                boolean bPermission = SPSafeCommitUtil.Companion
                        .getInstance(this, "MSDK_POLICY_PREFERENCES")
                        .getBoolean("MSDK_PERMISSION_CONFIRMED", false);
                X5SharedPreferencesUtils.saveSecondaryId(this, "0");
                // These writes happen on every root launch before consent is checked: the
                // secondary id is reset to "0", and the flag that runStartupFlow reads through
                // MainActivity.isNoFirstEnter is set.
                MainActivity.setNoFirstEnter(this, true);
                LogUtils.info("splash", "splash=>MSDK_POLICY_ALLOWED=" + showPolicy + "=MSDK_POLICY_ALLOWED=" + bPermission);

                if (showPolicy && bPermission) {
                    LogUtils.info("X5SplashActivity", "splash=>PostDelay=" + showPolicy);
                    runStartupFlow(true);
                } else {
                    LogUtils.info("X5SplashActivity", "splash=>onCreate MSDK_POLICY_ALLOWED=" + showPolicy);
                    // The 200 ms delay posts the dialog to run after onCreate returns rather than
                    // inside it.
                    HandlerUtil.getInstance().postDelayed(200L, this::showUserPolicy);
                }
            }
            // Module initialization runs on both branches, after the startup decision; an
            // exception anywhere in onCreate is only logged.
            initAppManager();
        } catch (Exception e) {
            LogUtils.info("splash", "splash=>getToken error=" + e.toString());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Marks the channel race as handled and drops the pending channel task, so a ready or
        // timeout callback arriving after destruction does nothing.
        channelHandled = true;
        FlutterChannelHandler.getInstance().clearPendingTask();
        UserPolicyManager.getInstance().release();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isTaskRoot()) {
            finish();
        }
        // A saved level code of "1" resets the max retry count to 0 and finishes the splash.
        boolean levelCode = X5SharedPreferencesUtils.getSavedLevelCode(this).equals("1");
        if (levelCode) {
            X5SharedPreferencesUtils.saveMaxRetryCount(this, 0);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MSDK is initialized on every resume, not only the first.
        MSDKPlatform.initialize(this);
    }

    /**
     * The game id comes from the login module, falling back to the account's msdk_openId or an
     * empty string. The SDK is then initialized, the login dialog shown and Flutter asked to
     * auto-login. The reply's resCode picks the branch: "0" stores env_area and refreshes the
     * launch config, then continues as a success; "10100" marks the account blocked; any other
     * code, an error or notImplemented continues as a failure.
     */
    public final void autoLogin() {
        X5LoginModule loginModule = ModuleManager.getInstance().getModule(X5LoginModule.class);
        String platformGameId = loginModule.getGameId();
        if (platformGameId.isEmpty()) {
            X5AccountInfo accountInfo = loginModule.getAccountInfo();
            platformGameId = accountInfo != null ? accountInfo.msdk_openId : "";
        }
        loginModule.showLoginDialog();
        loginModule.initSdk("YOUR_APP_ID", "YOUR_APP_KEY",
                platformGameId, X5ActivityManager.INSTANCE.getApp());
        FlutterChannelHandler.getInstance().callFlutter("autoLogin", null, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object reslutData) {
                HashMap data = (HashMap) reslutData;
                // A null reply leaves code at "-1", which falls to the failure branch.
                String code = "-1";
                if (data != null)
                    code = (String) data.get("resCode");
                LogUtils.info("splash", "Asplash=>utoLogin resCode" + code);
                if (code.equals("0")) {
                    String env_area = (String) data.get("env_area");//运营大区
                    X5SharedPreferencesUtils.saveLocalTag(X5SplashActivity.this, env_area);
                    Object launchConfig = data.get("launchConfig");
                    X5LoginFlutter.requireInstance().refreshConfig(launchConfig);
                    checkAdsThenOpen(true);
                } else if (code.equals("10100")) {
                    accountBlocked = true;
                    checkAdsThenOpen(false);
                } else {
                    checkAdsThenOpen(false);
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.info("splash", "splash=>AutoLogin " + errorMessage);
                checkAdsThenOpen(false);
            }

            @Override
            public void notImplemented() {
                LogUtils.info("splash", "splash=>AutoLogin notImplemented");
                checkAdsThenOpen(false);
            }
        });
    }

    /**
     * Proceeds to autoLogin only when getToken returns a value whose string form is non-empty; a
     * null or empty token, an error or notImplemented goes straight to checkAdsThenOpen as a
     * failure.
     */
    public final void fetchToken() {
        FlutterChannelHandler.getInstance().callFlutter("getToken", null, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object reslutData) {
                if (reslutData != null && !TextUtils.isEmpty(reslutData.toString())) {
                    autoLogin();
                } else {
                    checkAdsThenOpen(false);
                }
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                if (errorMessage != null) {
                    LogUtils.info("splash", "splash=>getToken error=" + errorMessage);
                }
                checkAdsThenOpen(false);
            }

            @Override
            public void notImplemented() {
                LogUtils.info("splash", "splash=>notImplemented=");
                checkAdsThenOpen(false);
            }
        });
    }

    /**
     * LoginFragment.isAppReady is consumed here: if set, it is cleared and the splash finished.
     * The channel-wait path needs both the not-first-enter flag and syncWxCode true; within this
     * class only the consented onCreate branch passes true, while the policy-accept path passes
     * false and goes directly to checkAdsThenOpen.
     */
    public final void runStartupFlow(boolean syncWxCode) {
        if (LoginFragment.isAppReady) {
            LoginFragment.isAppReady = false;
            finish();
        }
        UserPolicyManager.getInstance().reset();
        FlutterChannelHandler.getInstance().initPlugins(getApplication(),
                X5SplashActivity::onEngineReady);

        boolean isNotFirst = MainActivity.isNoFirstEnter(getApplicationContext());
        if (isNotFirst && syncWxCode) {
            channelHandled = false;
            LogUtils.info("splash", "splash=>wait sharedChannelReady");
            // The timeout is posted before the ready callback is registered; whichever runs first
            // wins through channelHandled.
            HandlerUtil.getInstance().postDelayed(1000L, this::onSharedChannelTimeout);
            FlutterChannelHandler.getInstance().runWhenReady(this::onSharedChannelReady);
        } else {
            checkAdsThenOpen(false);
        }
    }

    /**
     * Records the login result and blocked flag on MainActivity before the ad decision. An empty
     * saved WeChat-code value opens main without an ad. Otherwise Flutter's judgeNeedShowAds
     * decides, and only a reply whose string is exactly "1" shows the ad; null, any other value,
     * an error or notImplemented opens main without it.
     */
    public void checkAdsThenOpen(final boolean isAutoLoginSuccess) {
        // Called with this context for its side effect; requireInstance below is then used on the
        // same shared instance.
        X5LoginFlutter.getInstance(this);
        MainActivity.setSplashState(isAutoLoginSuccess, accountBlocked);
        String wxCode = X5SharedPreferencesUtils.getSavedWeChatCode(this);
        // openMainActivity writes the app's version code under this key, which makes it non-empty
        // for the next check.
        if (wxCode.equals("")) {
            openMainActivity(false);
            return;
        }
        X5LoginFlutter.requireInstance().judgeNeedShowAds(new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object msg) {
                if (msg != null) {
                    LogUtils.info("splash", "splash=>" + msg.toString());
                    if (msg.toString().equals("1")) {
                        openMainActivity(true);
                        return;
                    }
                }
                openMainActivity(false);
            }

            @Override
            public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                LogUtils.info("splash", "splash=>getIsNeedShowAds" + errorMessage);
                openMainActivity(false);
            }

            @Override
            public void notImplemented() {
                LogUtils.info("splash", "splash=>getIsNeedShowAds notImplemented");
                openMainActivity(false);
            }
        });

    }

    /**
     * Clears splashActive, stores the version code, logs device details, then starts MainActivity
     * with the isShowAd flag and isSplash set to 1.
     */
    public void openMainActivity(boolean isShowAd){
        LogUtils.info("splash", "splash=>openMainActivity");
        splashActive = false;
        // The numeric version code is turned into text before saving, e.g. 255342 is saved as
        // "255342".
        X5SharedPreferencesUtils.saveWeChatCode(this, ""+ AppUtils.getVersionCode(this));
        logSystemInfo();
        Intent x51 = new Intent();
        x51.setClass(X5SplashActivity.this, MainActivity.class);
        x51.putExtra("isShowAd", isShowAd);
        x51.putExtra("isSplash", 1);
        startActivity(x51);
        // 关闭欢迎界面
        finish();
        // Called after finish so that neither an exit nor an enter animation plays.
        X5SplashActivity.this.overridePendingTransition(0, 0);
    }

    /**
     * Gathers version code, OS version, device name, network type, available memory and free disk
     * space into one newline-separated debug entry; the value labelled appVersion is the version
     * code, not the version name.
     */
    public final void logSystemInfo() {
        // 1. 应用版本
        String versionName = ""+AppUtils.getVersionCode(this);

        // 2. 系统版本
        String systemVersion = DeviceInfo2.getOsVersion();

        // 3. 设备信息
        String deviceInfo = DeviceInfo2.getDeviceName();

        // 4. 网络类型
        String networkType = NetworkUtils.getNetworkType(this);

        // 5. 可用内存大小（GB）
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is in bytes, and dividing by 1024³ gives gigabytes as a float, e.g. 2147483648
        // bytes gives 2.0.
        float ramSizeInGB = memoryInfo.availMem / (1024f * 1024 * 1024);

        // 构造日志字符串（含硬盘剩余大小）
        String logData = "systemVersion=" + systemVersion + "\n" +
                "deviceInfo=" + deviceInfo + "\n" +
                "netType=" + networkType + "\n" +
                "memorySize=" + ramSizeInGB + "GB\n" +
                "diskRemaining=" + DeviceInfo2.getFreeSpaceGb() + "GB\n" +
                "appVersion=" + versionName + "\n";

        // 打印日志
        LogUtils.debug("X5SplashActivity", logData);
    }

}
