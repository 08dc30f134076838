/*
 * Maps this game's channel messages to StartGameChannelCallback calls for scene switches and input
 * requests. First it parses the outer message's "data" string a second time to get cmd_id and
 * cmd_param. A scene switch passes the scene number unchanged, with layout 0 and an optional extra
 * object as text. Web view requests are forwarded with a flag set when headers exist, while web
 * view results and exit are ignored.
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

public class YLGame implements StartGameInstance {

    private final int CMD_ID_SWITCH_SCENE = 0;
    private final int CMD_ID_REQUEST_INPUT = 1;

    @NonNull private final StartGameChannelCallback channelCallback;

    public YLGame(@NonNull StartGameChannelCallback channelCallback) {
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
                    JSONObject content = dataJson.getJSONObject("cmd_param");
                    int scene = content.getInt("scene");
                    // optJSONObject returns null when extra is missing or is not an object. A
                    // string or number extra is therefore dropped and "" is sent instead of
                    // failing.
                    JSONObject extraObj = content.optJSONObject("extra");
                    // Example: an extra of {"a":1} is forwarded as the text {"a":1}.
                    String extra = extraObj == null ? "" : extraObj.toString();
                    channelCallback.onGameRequestChangeScene(scene, 0, extra);
                    break;
                }
                case CMD_ID_REQUEST_INPUT: {
                    JSONObject content = dataJson.getJSONObject("cmd_param");
                    int show = content.getInt("show");
                    float xPos = (float) content.getDouble("xpos");
                    float yPos = (float) content.getDouble("ypos");
                    // Input is shown only when show equals 1.
                    channelCallback.onGameRequestInput(show == 1, xPos, yPos, false, "");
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

    private static final String TAG = "YLGame";
}
