/*
 * Decodes this game's channel messages into StartGameChannelCallback calls. cmd_id picks one of
 * four commands. A scene switch looks up its scene and layout pair in a table to get the code it
 * sends on. An input request is forwarded, an exit reason is ignored, and a browser request builds
 * its own header map. Web view requests from the caller are forwarded with a flag set when headers
 * exist, while web view results and exit do nothing.
 */
package com.tencent.start.uicomponent.game;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.start.baselayout.common.StartGameChannelCallback;
import com.tencent.start.baselayout.common.StartGameInstance;
import com.tencent.start.common.utils.StartLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NZGame implements StartGameInstance {

    private final int CMD_ID_SWITCH_SCENE = 0;
    private final int CMD_ID_REQUEST_INPUT = 1;
    private final int CMD_ID_NOTIFY_EXIT_REASON = 2;
    private final int CMD_ID_OPEN_BROWSER = 3;

    @NonNull private final StartGameChannelCallback channelCallback;

    public NZGame(@NonNull StartGameChannelCallback channelCallback) {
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
                    JSONObject cmdParam = dataJson.getJSONObject("cmd_param");
                    int scene = cmdParam.getInt("scene");
                    int layout = cmdParam.getInt("layout");
                    // "scene,layout" -> client scene code
                    Map<String, Integer> map = new HashMap<>();
                    // The table is rebuilt on every scene message. Several pairs share a code: the
                    // four pairs with layout 2 all map to 4, and 2,3, 4,3 and 4,5 map to 6.
                    map.put("1,0", 1);
                    map.put("2,0", 2);
                    map.put("3,0", 3);
                    map.put("1,2", 4);
                    map.put("2,2", 4);
                    map.put("3,2", 4);
                    map.put("4,2", 4);
                    map.put("1,1", 5);
                    map.put("2,3", 6);
                    map.put("4,3", 6);
                    map.put("4,5", 6);
                    map.put("4,0", 7);
                    map.put("5,0", 8);
                    map.put("6,0", 9);

                    // 默认情况
                    Integer ret = map.get(scene + "," + layout);
                    // An unlisted pair such as 7,0 or 1,3 sends 0.
                    if (ret == null) ret = 0;
                    // Only the table code goes on; layout and extra are sent as 0 and empty.
                    channelCallback.onGameRequestChangeScene(ret, 0, "");
                    break;
                }
                case CMD_ID_REQUEST_INPUT: {
                    JSONObject cmdParam = dataJson.getJSONObject("cmd_param");
                    int show = cmdParam.getInt("show");
                    float xPos = (float) cmdParam.getDouble("xpos");
                    float yPos = (float) cmdParam.getDouble("ypos");
                    channelCallback.onGameRequestInput(show == 1, xPos, yPos, false, "");
                    break;
                }
                case CMD_ID_NOTIFY_EXIT_REASON: {
                    // No action, but the message still counts as handled.
                    break;
                }
                case CMD_ID_OPEN_BROWSER: {
                    JSONObject cmdParam = dataJson.getJSONObject("cmd_param");
                    String url = cmdParam.getString("url");
                    // h5 is optional and defaults to 0 when absent.
                    int h5 = cmdParam.optInt("h5", 0);
                    HashMap<String, String> headers = new HashMap<>();

                    boolean isInnerH5 = false;
                    // Example: h5 1 sends headers {innerH5=1} with true, while h5 0, a negative
                    // value or no key sends an empty map with false.
                    if (h5 > 0) {
                        headers.put("innerH5", "1");
                        isInnerH5 = true;
                    }
                    channelCallback.onGameRequestVisitWebsite(url, headers, isInnerH5);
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

    private static final String TAG = "NZGame";
}
