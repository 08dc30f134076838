/*
 * Callback contract for a remote-input WebSocket server, reporting connection errors, connects and
 * disconnects by user id, keyboard keys, mouse buttons, absolute and relative mouse moves with a
 * view size, full gamepad state, and the port once the server starts.
 */
package com.tencent.start.sdk.game;

public interface RemoteEventListener {
    void onError(org.java_websocket.WebSocket conn, Exception e);

    int onConnect(String clientInfo, String userId);

    int onDisconnect(String userId);

    void onHandleRemoteKeyboardKeyEvent(String userId, int keyCode, boolean isPress);
    void onHandleRemoteMouseKeyEvent(String userId, int mouseKey, int x, int y, boolean isDown);

    void onHandleRemoteMouseMoveEvent(String userId, int x, int y, int viewWidth, int viewHeight);

    void onHandleRemoteMouseMoveDeltaEvent(String userId, int deltaX, int deltaY, int viewWidth, int viewHeight);

    void onHandleRemoteGamepadEvent(String userId, boolean[] keyState, float LX, float LY, float RX, float RY, float left_trigger, float right_trigger);

    void onWSServerStart(int port);
}
