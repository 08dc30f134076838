/*
 * Parses JSON messages from the game channel and turns them into calls on the
 * StartGameChannelCallback given to the constructor, which is the only state the class keeps. Each
 * message wraps its command in a "data" field that holds a JSON string, so the text is parsed
 * twice before cmd_id picks a branch. Web view requests are passed straight on, while web view
 * results and game exit are ignored.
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

public class BNSGame implements StartGameInstance {

    /**
     * Ids compared with the cmd_id of the inner data object.
     */
    private final int CMD_ID_SWITCH_SCENE = 0;
    private final int CMD_ID_REQUEST_INPUT = 1;

    @NonNull private final StartGameChannelCallback channelCallback;

    public BNSGame(@NonNull StartGameChannelCallback channelCallback) {
        this.channelCallback = channelCallback;
    }

    @Override
    public void onStartWebView(@NonNull String url, @NonNull HashMap<String, String> headers) {
        // The third argument is true only when at least one header was supplied, so an empty map
        // passes false.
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
            // "data" is read as text and parsed a second time, because it holds a JSON string
            // rather than a nested object.
            String data = source.getString("data");
            JSONObject dataJson = new JSONObject(data);
            int cmdId = dataJson.getInt("cmd_id");
            switch (cmdId) {
                case CMD_ID_SWITCH_SCENE: {
                    JSONObject content = dataJson.getJSONObject("cmd_param");
                    int scene = content.getInt("scene");
                    // map the game's scene to the client scene code
                    int sceneCode;
                    // Example: scene 1 gives -1, scene 5 gives 1, and scene 0, 9 or a negative
                    // value falls to default and gives 2.
                    switch (scene) {
                        case 1:
                            sceneCode = -1;
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            sceneCode = 1;
                            break;
                        default:
                            sceneCode = 2;
                            break;
                    }
                    // Layout is always 0 and extra is always empty for this game.
                    channelCallback.onGameRequestChangeScene(sceneCode, 0, "");
                    break;
                }
                case CMD_ID_REQUEST_INPUT: {
                    JSONObject content = dataJson.getJSONObject("cmd_param");
                    int show = content.getInt("show");
                    float xPos = (float) content.getDouble("xpos");
                    float yPos = (float) content.getDouble("ypos");
                    // Only show equal to 1 asks for input to be shown; 0, 2 or any other value
                    // passes false.
                    channelCallback.onGameRequestInput(show == 1, xPos, yPos, false, "");
                    break;
                }
                default: {
                    StartLog.w(TAG, "cmdId " + cmdId + " not handled");
                    break;
                }
            }
            // Unknown cmd_ids are only logged, so they also return true; false comes only from a
            // parse or read failure.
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

    private static final String TAG = "BNSGame";
}
