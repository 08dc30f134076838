/*
 * Receives deep-link intents and routes them by the URI's jumpType query parameter. onCreate first
 * asks Flutter to close the ad and publish pages. If MainActivity has not finished splash setup,
 * it saves the link string under PrefKeys.x5appJumpUrl and restarts X5SplashActivity in a fresh
 * task; otherwise handleIntent dispatches, and onNewIntent reaches it too. Logged-in users with a
 * post-detail, topic or creation jumpType go straight to JumpUtil. Other jumpTypes trigger
 * auto-login and a Flutter query whose reply, through SchemeResultCallback, reopens MainActivity
 * with the URI. For logged-out users the link is only saved. Every path that does not hand off to
 * that callback finishes the activity.
 */
package com.h3d.x51gameapp;

import io.flutter.plugin.common.MethodChannel;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.utils.SpUtils;
import com.h3d.x51gameapp.module.common.PrefKeys;
import com.h3d.x51gameapp.module.login.X5HomeJumpType;
import com.h3d.x51gameapp.module.login.X5JumpType;
import com.h3d.x51gameapp.module.login.X5LoginModule;
import com.h3d.x51gameapp.utils.JumpUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;

import app.flutter.FlutterChannelHandler;

import bean.DataHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;


/**
 * 处理 Scheme 跳转：根据 uri 的 jumpType 参数分发。
 */
public class X5SchemeDispatcherActivity extends AppCompatActivity {
    public static final String TAG = "X5SchemeDispatcherActivity";
    /**
     * Static entry point used by the delayed runnables to reach the instance launcher;
     * launchMainActivity then finishes this dispatcher.
     */
    public static void startMainWithUri(X5SchemeDispatcherActivity activity, Uri uri) {
        activity.launchMainActivity(uri);
    }

    /**
     * The theme and window changes come before super.onCreate so the dispatcher shows no opaque or
     * dimmed background while it decides where to go.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 强制半透明
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // 同时清掉 DIM_BEHIND 标志
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 请求 Flutter 关闭广告与发布页
        requestCloseAdvAndPublish();

        // 尚未经过闪屏初始化：保存跳转链接并重新启动闪屏
        if (!MainActivity.isInitSplash) {

            // 拿到原始屏幕调起 URL 字符串
            // 1. 拿到原始 Uri
            Uri appLinkData = getIntent().getData();
            // 2. 转换成字符串
            String urlInfo222 = appLinkData != null ? appLinkData.toString() : "";
            LogUtils.debug(TAG, "(onCreate) MainActivity urlInfo222: " + urlInfo222);
            // An empty string stands for "no URI"; only a non-empty link is written, so an earlier
            // saved link is not overwritten with nothing.
            if (!urlInfo222.isEmpty()) {

                SpUtils.putString(this, PrefKeys.x5appJumpUrl, urlInfo222);

            }

            // 1. 先调用 AppCompatActivity 的 onCreate(null)，不恢复旧的状态
            super.onCreate(null);

            // 2. 直接重新启动 Splash
            LogUtils.debug(TAG, "(onCreate) !isInitSplash");
            Intent splashIntent = new Intent(this, X5SplashActivity.class);
            // NEW_TASK with CLEAR_TASK discards the current task, including this dispatcher, so
            // the splash starts as the root of a new task; X5SplashActivity skips its whole setup
            // when it is not the task root.
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(splashIntent);
            finish();

            // Returning here skips handleIntent, so on this path the link survives only as the
            // saved preference string.
            return;
        }

        // 已经初始化，就走正常流程
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused dispatcher instance routes each new link through handleIntent without repeating
        // the splash-initialization check from onCreate.
        handleIntent(intent);
    }

    /**
     * 请求 Flutter 关闭广告与发布页
     */
    public final void requestCloseAdvAndPublish() {
        HashMap<String, Object> argument = new HashMap<>();
        // The reply is ignored in all three callbacks; the request's outcome does not affect
        // routing, and the argument map is sent empty.
        FlutterChannelHandler.getInstance().callFlutterMethodWithReply("x5_h5_open_request_close_adv_and_publish",
                argument, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {

                    }

                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {

                    }

                    @Override
                    public void notImplemented() {

                    }
                });
    }


    public final void handleIntent(Intent intent) {
        // Any exception during routing is logged and the activity finished, so a failure still
        // ends with the transparent dispatcher closed.
        try {
            if (intent != null) {

                // 拿到原始屏幕调起 URL 字符串
                // 1. 拿到原始 Uri
                Uri appLinkData = intent.getData();
                // 2. 转换成字符串
                String urlInfo222 = appLinkData != null ? appLinkData.toString() : "";

                Uri uri = appLinkData;
                if (uri != null) {
                    // Login is judged only by a non-empty saved account key.
                    boolean isLogin = !TextUtils.isEmpty(X5SharedPreferencesUtils.getSavedAccountKey(this));
                    if (isLogin) {
                        String jumpTypeRaw = uri.getQueryParameter("jumpType");
                        if (!TextUtils.isEmpty(jumpTypeRaw)) {
                            // jumpType is compared as exact text against the String.valueOf form
                            // of each of the three enum values.
                            if (jumpTypeRaw.equals(String.valueOf(X5JumpType.POST_DETAIL.value)) ||
                                    jumpTypeRaw.equals(String.valueOf(X5JumpType.TOPIC.value)) ||
                                    jumpTypeRaw.equals(String.valueOf(X5JumpType.ONCLICK_CREATION.value))
                                    ) { // 动态详情 | 话题 | 点击创作
                                // 特殊处理
                                JumpUtil.handleOpenWithUri(this, uri, false);
                                finish();
                            } else { // 其他场景：判断当前是否存在发布编辑页面后再跳转
                                // 启动自动登录 + 打开进入页
                                ModuleManager.getInstance().getModule(X5LoginModule.class).startAutoLogin();
                                MainActivity.openEntranceFragment(this, false);
                                DataHolder dataHolder = new DataHolder();
                                dataHolder.setHandled(true);
                                dataHolder.setCode(X5HomeJumpType.HOME.value);
                                EventBus.getDefault().post(dataHolder);
                                // 判断是否存在发布编辑页面
                                HashMap<String, Object> argument = new HashMap<>();
                                // This activity stays alive until the reply: SchemeResultCallback
                                // waits one second after any outcome, then relaunches MainActivity
                                // with this URI and finishes the dispatcher.
                                FlutterChannelHandler.getInstance().callFlutterMethodWithReply("x5_judge_is_have_post_edit_page",
                                        argument, new SchemeResultCallback(this, uri));
                            }
                        } else {
                            // Without a jumpType, the link is opened only when it carries a
                            // non-empty contentId; the activity finishes either way.
                            if (!TextUtils.isEmpty(uri.getQueryParameter("contentId"))) {
                                JumpUtil.handleOpenWithUri(this, uri, false);
                            }

                            finish();
                        }

                    } else {
                        // A logged-out user's link is stored under the same preference key
                        // onCreate uses, and nothing is opened now.
                        if (!urlInfo222.isEmpty()) {

                            SpUtils.putString(this, PrefKeys.x5appJumpUrl, urlInfo222);


                        }
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            LogUtils.debug("X5SchemeDispatcherActivity", "跳转处理异常" + e);
            finish();
        }
    }

    public final void launchMainActivity(Uri uri) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setData(uri); // 原始 URL 数据
        // CLEAR_TOP with NEW_TASK removes activities above an existing MainActivity in its task
        // instead of stacking another copy; the original URI is carried as the intent data.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

}
