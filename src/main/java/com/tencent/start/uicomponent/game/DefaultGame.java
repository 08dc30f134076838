/*
 * Fallback StartGameInstance that handles no channel commands; it only forwards web view requests
 * to the StartGameChannelCallback and ignores web view results and exit.
 */
package com.tencent.start.uicomponent.game;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.start.baselayout.common.StartGameChannelCallback;
import com.tencent.start.baselayout.common.StartGameInstance;

import java.util.HashMap;

public class DefaultGame implements StartGameInstance {

    @NonNull private final StartGameChannelCallback channelCallback;

    public DefaultGame(@NonNull StartGameChannelCallback channelCallback) {
        this.channelCallback = channelCallback;
    }

    @Override
    public void onStartWebView(@NonNull String url, @NonNull HashMap<String, String> headers) {
        // The flag is true only when headers is non-empty.
        channelCallback.onGameRequestVisitWebsite(url, headers, !headers.isEmpty());
    }

    @Override
    public void onStartWebViewResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // do nothing
    }

    @Override
    public boolean onChannelMessage(@NonNull String message) {
        // Every message is reported as not handled and has no effect.
        return false;
    }

    @Override
    public void onGameExit(int code) {
        // do nothing
    }

}
