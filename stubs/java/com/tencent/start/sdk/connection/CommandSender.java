// Stand-in for the cloud-game SDK's local command channel
// (com.tencent.start.sdk.connection.CommandSender), missing from the tree: the native side hands
// game events to it (StartNativeManager.frameworkSendCmdData, JSON {"id": n, "data": "..."}) and it
// passes each one to the registered game managers.
package com.tencent.start.sdk.connection;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommandSender {
    public interface GameEventListener {
        void onGameEvent(int id, String data);
    }

    private static final List<GameEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean connected;

    public boolean init() {
        connected = true;
        return true;
    }

    public void addGameManager(GameEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGameManager(GameEventListener listener) {
        listeners.remove(listener);
    }

    public void disconnect() {
        connected = false;
    }

    public void release() {
        listeners.clear();
    }

    public boolean isConnected() {
        return connected;
    }

    /** One event from the native side; a malformed one is dropped. */
    public static void sendCmdData(String cmdData) {
        try {
            JSONObject json = new JSONObject(cmdData);
            int id = json.getInt("id");
            String data = json.optString("data", "");
            for (GameEventListener l : listeners) {
                l.onGameEvent(id, data);
            }
        } catch (JSONException ignored) {
        }
    }
}
