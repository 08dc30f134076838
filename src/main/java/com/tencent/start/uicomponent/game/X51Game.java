/*
 * Links this game's channel messages to StartGameChannelCallback, and also sends a message back on
 * channel 2 when the game exits. Incoming text is unwrapped from the outer "data" string, then
 * cmd_id selects a scene switch, an input request or an exit reason that is ignored. onGameExit
 * builds a JSON object with cmd_id "1" and the exit code as a string, then sends its UTF-8 bytes
 * through StartSdkProxy.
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

public class X51Game implements StartGameInstance {

    /**
     * Channel used only for the outgoing exit notice.
     */
    private final int CHANNEL_ID = 2;
    private final int CMD_ID_SWITCH_SCENE = 0;
    private final int CMD_ID_REQUEST_INPUT = 1;
    private final int CMD_ID_NOTIFY_EXIT_REASON = 2;
    /**
     * This id is a string because it is written into outgoing JSON, while the int ids are compared
     * with incoming cmd_id.
     */
    private final String CMD_ID_NOTIFY_GAME_EXIT = "1";

    @NonNull private final StartGameChannelCallback channelCallback;

    public X51Game(@NonNull StartGameChannelCallback channelCallback) {
        this.channelCallback = channelCallback;
    }

    @Override
    public void onStartWebView(@NonNull String url, @NonNull HashMap<String, String> headers) {
        // Always passes true, whatever the headers hold.
        channelCallback.onGameRequestVisitWebsite(url, headers, true);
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
            JSONObject dataJson = new JSONObject(source.getString("data"));
            int cmdId = dataJson.getInt("cmd_id");
            switch (cmdId) {
                case CMD_ID_SWITCH_SCENE: {
                    // cmd_param carries the scene number as text. A non-numeric value makes
                    // parseInt throw, and the message returns false.
                    String scene = dataJson.getString("cmd_param");
                    channelCallback.onGameRequestChangeScene(Integer.parseInt(scene), 0, "");
                    break;
                }
                case CMD_ID_REQUEST_INPUT: {
                    JSONObject cmdParam = dataJson.getJSONObject("cmd_param");
                    int open = cmdParam.getInt("open"); // 0:关闭; 1:开启
                    // A missing xpos or ypos becomes 0 instead of failing the message.
                    float xPos = (float)cmdParam.optDouble("xpos", 0);
                    float yPos = (float)cmdParam.optDouble("ypos", 0);
                    channelCallback.onGameRequestInput(open == 1, xPos, yPos, false, "");
                    break;
                }
                case CMD_ID_NOTIFY_EXIT_REASON: {
                    // 退出原因不处理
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
        try {
            JSONObject data = new JSONObject();
            // Example: exit code 3 sends {"cmd_id":"1","cmd_param":"3"}.
            data.put("cmd_id", CMD_ID_NOTIFY_GAME_EXIT);
            data.put("cmd_param", String.valueOf(code));
            byte[] bytes = data.toString().getBytes(StandardCharsets.UTF_8);
            // The length passed is the byte count of the UTF-8 encoded JSON.
            StartSdkProxy.sendStartChannelData(CHANNEL_ID, bytes, bytes.length);
        } catch (Exception e) {
            // A failure is only logged; the exit call itself does not throw.
            StartLog.e(TAG, "Error onGameExit: " + e.getMessage(), e);
        }
    }

    private static final String TAG = "X51Game";
}
