package com.tencent.start.baselayout.common;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public interface StartGameInstance {
    void onGameExit(int exitCode);

    /**
     * 启动WebView窗口
     */
    void onStartWebView(@NonNull String url, @NonNull HashMap<String, String> params);

    /**
     * Same shape as an Activity result callback; taskData may be null.
     */
    void onStartWebViewResult(int requestCode, int resultCode, @Nullable Intent taskData);

    /**
     * start proxy send state to game
     * kb shortcut key state
     */
    boolean onChannelMessage(@NonNull String msg);
}
