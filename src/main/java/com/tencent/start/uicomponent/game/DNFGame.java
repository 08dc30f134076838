/*
 * Turns this game's channel messages into StartGameChannelCallback calls. The outer message's
 * "data" string is parsed again to reach cmd_id and cmd_param. A scene switch passes the game's
 * scene number on unchanged. A key map command becomes a SparseIntArray that maps integer keys to
 * integer values. Web view requests go straight to the callback, while web view results and exit
 * are ignored.
 */
package com.tencent.start.uicomponent.game;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.start.baselayout.common.StartGameChannelCallback;
import com.tencent.start.baselayout.common.StartGameInstance;
import com.tencent.start.common.utils.StartLog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class DNFGame implements StartGameInstance {

    private final int CMD_ID_SWITCH_SCENE = 0;
    private final int CMD_ID_KEY_MAP = 1;

    @NonNull private final StartGameChannelCallback channelCallback;

    public DNFGame(@NonNull StartGameChannelCallback channelCallback) {
        this.channelCallback = channelCallback;
    }

    @Override
    public void onStartWebView(@NonNull String url, @NonNull HashMap<String, String> headers) {
        // True only when headers is non-empty.
        channelCallback.onGameRequestVisitWebsite(url, headers, !headers.isEmpty());
    }

    @Override
    public void onStartWebViewResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // do nothing
    }

    @Override
    public boolean onChannelMessage(@NonNull String message) {
        StartLog.i(TAG, "onChannelMessage: " + message);
        try {
            JSONObject source = new JSONObject(message);
            String data = source.getString("data");
            JSONObject dataJson = new JSONObject(data);
            int cmdId = dataJson.getInt("cmd_id");
            switch (cmdId) {
                case CMD_ID_SWITCH_SCENE: {
                    JSONObject content = dataJson.getJSONObject("cmd_param");
                    int scene = content.getInt("scene");
                    // The scene is passed through unmapped, with layout 0 and an empty extra.
                    channelCallback.onGameRequestChangeScene(scene, 0, "");
                    break;
                }
                case CMD_ID_KEY_MAP: {
                    JSONObject content = dataJson.getJSONObject("cmd_param");
                    JSONObject hotKeysObject = content.getJSONObject("hot_key");
                    SparseIntArray hotKeys = new SparseIntArray();
                    // Example: {"12":3,"a":4} gives the single pair 12 -> 3, and "a" is skipped
                    // because it has non-digit characters.
                    Iterator<String> iterator = hotKeysObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (TextUtils.isDigitsOnly(key)) {
                            // A digit-only key too large for an int makes parseInt throw. A value
                            // that is not an int makes getInt throw. Either way the whole message
                            // fails and returns false.
                            hotKeys.put(Integer.parseInt(key), hotKeysObject.getInt(key));
                        }
                    }
                    // The map is fully built before this call, so a failure on any key means no
                    // partial map is sent.
                    channelCallback.onGameUpdateHotkeyMap(hotKeys);
                    break;
                }
                default: {
                    StartLog.w(TAG, "cmdId " + cmdId + " not handled");
                    break;
                }
            }
            // Unknown cmd_ids are only logged and still count as handled.
            return true;
        } catch (Exception e) {
            StartLog.e(TAG, "Error onChannelMessage: " + message, e);
            return false;
        }
    }

    @Override
    public void onGameExit(int code) {
        // do nothing
    }

    private static final String TAG = "DNFGame";

}
