/*
 * Handles this game's channel protocol in both directions. Incoming messages are unwrapped from
 * the outer "data" string, and cmd_id 1, 2 and 3 select a scene switch, an input request or a
 * recharge page; because ids start at 1 here, 0 is unhandled. Recharge pages and other web view
 * requests open through the callback with true. When a web view result comes back, a completion
 * notice with cmd_id "1" is sent on channel 3 through StartSdkProxy.
 */
package com.tencent.start.uicomponent.game;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.start.baselayout.common.StartGameChannelCallback;
import com.tencent.start.baselayout.common.StartGameInstance;
import com.tencent.start.common.utils.StartLog;
import com.tencent.start.uicomponent.proxy.StartSdkProxy;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;

public class X52Game implements StartGameInstance {

    /**
     * Channel used only for the outgoing recharge completion notice.
     */
    private final int CHANNEL_ID = 3;
    private final int CMD_ID_SWITCH_SCENE = 1;
    private final int CMD_ID_REQUEST_INPUT = 2;
    private final int CMD_ID_REQUEST_RECHARGE = 3;
    private final String CMD_ID_NOTIFY_RECHARGE_COMPLETED = "1";

    @NonNull private final StartGameChannelCallback channelCallback;

    public X52Game(@NonNull StartGameChannelCallback channelCallback) {
        this.channelCallback = channelCallback;
    }

    @Override
    public void onStartWebView(@NonNull String url, @NonNull HashMap<String, String> headers) {
        channelCallback.onGameRequestVisitWebsite(url, headers, true);
    }

    @Override
    public void onStartWebViewResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // The notice is sent for every result, whatever requestCode, resultCode or intent hold.
        try {
            JSONObject data = new JSONObject();
            // Only cmd_id is set, so the sent text is {"cmd_id":"1"} with no cmd_param.
            data.put("cmd_id", CMD_ID_NOTIFY_RECHARGE_COMPLETED);
            byte[] bytes = data.toString().getBytes(StandardCharsets.UTF_8);
            StartSdkProxy.sendStartChannelData(CHANNEL_ID, bytes, bytes.length);
        } catch (Exception e) {
            StartLog.e(TAG, "Error onStartWebViewResult: " + e.getMessage(), e);
        }
    }

    @Override
    public boolean onChannelMessage(@NonNull String message) {
        StartLog.i(TAG, "onChannelMessage: " + message);
        try {
            JSONObject source = new JSONObject(message);
            JSONObject dataJson = new JSONObject(source.getString("data"));
            int cmdId = dataJson.getInt("cmd_id");
            switch (cmdId) {
                case CMD_ID_SWITCH_SCENE: {
                    JSONObject cmdParam = dataJson.getJSONObject("cmd_param");
                    int scene = cmdParam.getInt("scene");
                    // The scene is passed on unchanged, with layout 0 and an empty extra.
                    channelCallback.onGameRequestChangeScene(scene, 0, "");
                    break;
                }
                case CMD_ID_REQUEST_INPUT: {
                    JSONObject cmdParam = dataJson.getJSONObject("cmd_param");
                    int cmdType = cmdParam.getInt("cmd_type"); // 1:关闭; 2:开启
                    // The keys here are pos_x and pos_y, and missing ones become 0.
                    float xPos = (float) cmdParam.optDouble("pos_x", 0);
                    float yPos = (float) cmdParam.optDouble("pos_y", 0);
                    // Example: cmd_type 2 shows input, while 1, 0 or any other value hides it.
                    channelCallback.onGameRequestInput(cmdType == 2, xPos, yPos, false, "");
                    break;
                }
                case CMD_ID_REQUEST_RECHARGE: {
                    JSONObject data = dataJson.getJSONObject("cmd_param");
                    String url = data.getString("url");
                    // The recharge page gets an empty header map, but the flag is still true.
                    channelCallback.onGameRequestVisitWebsite(url, new HashMap<>(), true);
                    break;
                }
                default: {
                    StartLog.w(TAG, "cmdId " + cmdId + " not handled");
                    break;
                }
            }
            // Unknown cmd_ids, including 0, are logged but still return true.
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

    private static final String TAG = "X52Game";
}
