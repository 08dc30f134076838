/*
 * Turns this game's channel messages into StartGameChannelCallback calls. After the outer
 * message's "data" string is parsed again, cmd_id selects a scene switch, an input request or an
 * exit reason notice. Scene, layout and extra are passed through unchanged, and the exit reason is
 * only logged. Web view requests are forwarded with a flag that is set when headers exist, while
 * web view results and exit do nothing.
 */
package com.tencent.start.uicomponent.game;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.start.baselayout.common.StartGameChannelCallback;
import com.tencent.start.baselayout.common.StartGameInstance;
import com.tencent.start.common.utils.StartLog;

import java.util.HashMap;

import org.json.JSONObject;

public class NBA2KOL2Game implements StartGameInstance {

    private final int CMD_ID_SWITCH_SCENE = 0;
    private final int CMD_ID_REQUEST_INPUT = 1;
    private final int CMD_ID_NOTIFY_EXIT_REASON = 2;

    @NonNull private final StartGameChannelCallback channelCallback;

    public NBA2KOL2Game(@NonNull StartGameChannelCallback channelCallback) {
        this.channelCallback = channelCallback;
    }

    @Override
    public void onStartWebView(@NonNull String url, @NonNull HashMap<String, String> headers) {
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
                    // Scene, layout and extra are all required. If any of them is missing, getInt
                    // or getString throws and the whole message returns false.
                    JSONObject cmdParam = dataJson.getJSONObject("cmd_param");
                    int scene = cmdParam.getInt("scene");
                    int layout = cmdParam.getInt("layout");
                    String extra = cmdParam.getString("extra");
                    channelCallback.onGameRequestChangeScene(scene, layout, extra);
                    break;
                }
                case CMD_ID_REQUEST_INPUT: {
                    JSONObject cmdParam = dataJson.getJSONObject("cmd_param");
                    int show = cmdParam.getInt("show");
                    float xPos = (float) cmdParam.getDouble("xpos");
                    float yPos = (float) cmdParam.getDouble("ypos");
                    // Input is shown only when show equals 1.
                    channelCallback.onGameRequestInput(show == 1, xPos, yPos, false, "");
                    break;
                }
                case CMD_ID_NOTIFY_EXIT_REASON: {
                    // Here cmd_param is expected as a plain value rather than an object. The
                    // reason is logged and causes no callback.
                    String reason = dataJson.getString("cmd_param");
                    StartLog.i(TAG, "cmdId CMD_ID_NOTIFY_EXIT_REASON " + reason);
                    break;
                }
                default: {
                    StartLog.w(TAG, "cmdId " + cmdId + " not handled");
                    break;
                }
            }
            // Unknown cmd_ids are logged but still return true.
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

    private static final String TAG = "NBA2KOL2Game";
}
