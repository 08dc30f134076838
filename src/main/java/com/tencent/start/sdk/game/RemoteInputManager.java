/*
 * Runs a WebSocket server that takes JSON commands, keyed by "cmd_id", from remote input clients.
 * A client must first send CMD_CONNECT with a token. If the listener accepts it, the connection's
 * toString() id joins boundConnections, and the reply carries the listener's index and the current
 * scene. Input and relay commands are then handled only for bound ids. Input goes to the listener
 * unless interception is on, and some of it also goes to native code when remote input is
 * accepted. setScene pushes scene changes to all open connections.
 */
package com.tencent.start.sdk.game;

import com.tencent.start.sdk.jni.StartNativeManager;
import com.tencent.start.sdk.report.CGLogger;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteInputManager extends WebSocketServer {
    /**
     * Values 1–3 and 10–14 arrive from clients. 101, 103 and 104 are sent back by this class.
     */
    public static final int CMD_CONNECT = 1;
    public static final int CMD_RELAY = 2;
    public static final int CMD_CONTROL = 3;

    public static final int CMD_GAMEPAD = 10;
    public static final int CMD_MOUSE_MOVE = 11;
    public static final int CMD_MOUSE_DELTA = 12;
    public static final int CMD_KEYBOARD = 13;
    public static final int CMD_MOUSE_KEY = 14;

    public static final int CMD_CONNECT_RESULT = 101;
    public static final int CMD_RESERVED = 102;
    public static final int CMD_SCENE = 103;
    public static final int CMD_RELAY_DATA = 104;

    public final RemoteEventListener listener;
    /**
     * Holds connection ids (WebSocket.toString()), the same form used for every lookup in
     * onMessage and onClose.
     */
    public final Set<String> boundConnections = new HashSet<>();
    /**
     * Interception only suppresses listener callbacks. It does not stop the native forwarding
     * controlled by acceptRemoteInput; the two flags act independently.
     */
    public boolean interceptRemoteInput = false;
    public boolean acceptRemoteInput = false;
    /**
     * Included in every CMD_CONNECT reply and broadcast by setScene.
     */
    public String scene = "";

    public RemoteInputManager(int port, RemoteEventListener listener) {
        super(new InetSocketAddress(port));
        setTcpNoDelay(true);
        // java_websocket takes this timeout in seconds, so silent peers are dropped after about 4
        // seconds.
        setConnectionLostTimeout(4);
        this.listener = listener;
    }

    /**
     * The listener is told about every bound id and its return value is ignored. The set is then
     * emptied, unlike onClose, which can keep an id.
     */
    public void releaseConnections() {
        CGLogger.cglogi("[RemoteInputManager]releaseConns.size=" + boundConnections.size());
        Iterator it = boundConnections.iterator();
        while (it.hasNext()) {
            String connId = (String) it.next();
            if (listener != null) {
                listener.onDisconnect(connId);
            }
        }
        boundConnections.clear();
    }

    public void setInterceptRemoteInput(boolean isIntercept) {
        CGLogger.cglogi("[RemoteInputManager] setInterceptRemoteInput =" + isIntercept);
        interceptRemoteInput = isIntercept;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String id = conn.toString();
        CGLogger.cglogi("[RemoteInputManager] onClose conn=" + conn.toString() + " code=" + code + " reason=" + reason + " remote" + remote);
        if (listener == null) {
            return;
        }

        // The id is unbound only if the listener does not return -1. With a null listener, a
        // closed connection's id stays in the set.
        if (listener.onDisconnect(id) != -1) {
            boundConnections.remove(id);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        CGLogger.cglogi("[RemoteInputManager] onError");
        if (listener != null) {
            listener.onError(conn, e);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // A malformed message or a missing field throws JSONException, which is only printed, so
        // no reply is sent. Unknown cmd_id values are ignored.
        try {
            JSONObject object = new JSONObject(message);
            String id = conn.toString();
            switch (object.getInt("cmd_id")) {
                case CMD_GAMEPAD: {
                    if (boundConnections.contains(id)) {
                        JSONObject data = object.getJSONObject("data");
                        JSONArray bs = data.getJSONArray("bs");
                        // Entries beyond 16 are dropped and missing ones stay false. For example,
                        // bs [1,0,2] gives true,false,true and 13 false slots.
                        boolean[] keyState = new boolean[16];
                        int index = 0;
                        while (index < bs.length() && index < keyState.length) {
                            keyState[index] = bs.getInt(index) != 0;
                            index++;
                        }

                        if (!interceptRemoteInput && listener != null) {
                            listener.onHandleRemoteGamepadEvent(id, keyState, (float) data.getDouble("lt"),
                                    (float) data.getDouble("rt"), (float) data.getDouble("lx"), (float) data.getDouble("ly"),
                                    (float) data.getDouble("rx"), (float) data.getDouble("ry"));
                        }

                        // This runs after the listener call, so the listener sees only the raw bs
                        // flags. The comparison is exact: lx 0.99 sets nothing, and lx 1.0 sets
                        // slot 13.
                        if (acceptRemoteInput) {
                            // Full left-stick deflection also sets the matching button flags
                            if (Double.compare(data.getDouble("lx"), 1.0) == 0)
                                keyState[13] = true;
                            else if (Double.compare(data.getDouble("lx"), -1.0) == 0)
                                keyState[12] = true;

                            if (Double.compare(data.getDouble("ly"), 1.0) == 0)
                                keyState[10] = true;
                            else if (Double.compare(data.getDouble("ly"), -1.0) == 0)
                                keyState[11] = true;

                            StartNativeManager.frameworkOnRemoteInputEvent(keyState);
                        }
                        return;
                    }
                    return;
                }
                case CMD_MOUSE_MOVE: {
                    if (boundConnections.contains(id)) {
                        JSONObject data = object.getJSONObject("data");
                        if (!interceptRemoteInput && listener != null) {
                            listener.onHandleRemoteMouseMoveEvent(id, data.getInt("x"), data.getInt("y"), data.getInt("w"), data.getInt("h"));
                        }
                        return;
                    }
                    return;
                }
                case CMD_MOUSE_DELTA: {
                    if (boundConnections.contains(id)) {
                        JSONObject data = object.getJSONObject("data");
                        if (!interceptRemoteInput && listener != null) {
                            listener.onHandleRemoteMouseMoveDeltaEvent(id, data.getInt("deltaX"), data.getInt("deltaY"), data.getInt("w"), data.getInt("h"));
                        }
                        return;
                    }
                    return;
                }
                case CMD_KEYBOARD: {
                    if (boundConnections.contains(id)) {
                        JSONObject data = object.getJSONObject("data");
                        if (!interceptRemoteInput && listener != null) {
                            listener.onHandleRemoteKeyboardKeyEvent(id, data.getInt("keyCode"), data.getInt("isPress") == 0 ? false : true);
                        }
                        return;
                    }
                    return;
                }
                case CMD_MOUSE_KEY: {
                    if (boundConnections.contains(id)) {
                        JSONObject data = object.getJSONObject("data");
                        if (!interceptRemoteInput && listener != null) {
                            listener.onHandleRemoteMouseKeyEvent(id, data.getInt("keyCode"), data.getInt("x"), data.getInt("y"), data.getInt("isPress") == 0 ? false : true);
                        }

                        // keyCode is read whether or not interception is on. Only keyCode 1 is
                        // passed to native code.
                        int keyCode = data.getInt("keyCode");
                        if (acceptRemoteInput && keyCode == 1) {
                            StartNativeManager.frameworkOnRemoteInputMouseEvent(keyCode);
                        }
                        return;
                    }
                    return;
                }
                case CMD_CONNECT: {
                    // The token is read before the bound check, so a connect without string data
                    // throws and gets no reply.
                    String objToken = object.getString("data");
                    // The reply has result false and index -1 when the id is already bound, the
                    // listener is null, or the listener rejects the token. A repeated connect
                    // therefore reports false while the binding remains.
                    int connectRet = -1;
                    if (boundConnections.contains(id)) {
                        CGLogger.cglogi("[RemoteInputManager]id=" + id + ", already bind.");
                    } else {
                        CGLogger.cglogi("[RemoteInputManager]mWSServerListener=" + listener);
                        if (listener != null) {
                            connectRet = listener.onConnect(id, objToken);
                            if (connectRet != -1) {
                                boundConnections.add(conn.toString());
                            }
                        }
                    }

                    JSONObject resultObj = new JSONObject();
                    resultObj.put("result", connectRet != -1);
                    resultObj.put("index", connectRet);
                    resultObj.put("scene", scene);

                    JSONObject sendObj = new JSONObject();
                    sendObj.put("cmd_id", CMD_CONNECT_RESULT);
                    // The result object is embedded as a JSON string rather than a nested object,
                    // so clients must parse "data" a second time.
                    sendObj.put("data", resultObj.toString());
                    CGLogger.cglogi("[RemoteInputManager] data=" + sendObj.toString());
                    conn.send(sendObj.toString());
                    return;
                }
                case CMD_RELAY: {
                    // The relay echoes the payload only back to the sender, wrapped as
                    // CMD_RELAY_DATA.
                    if (boundConnections.contains(id)) {
                        JSONObject sendObj = new JSONObject();
                        sendObj.put("cmd_id", CMD_RELAY_DATA);
                        sendObj.put("data", object.getString("data"));
                        conn.send(sendObj.toString());
                        return;
                    }
                    return;
                }
                case CMD_CONTROL: {
                    if (boundConnections.contains(id)) {
                        // The control payload string goes to native code unparsed.
                        StartNativeManager.frameworkOnRemoteControlEvent(object.getString("data"));
                        return;
                    }
                    return;
                }
                default:
                    return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        CGLogger.cglogi("[RemoteInputManager] onOpen");
    }

    @Override
    public void onStart() {
        CGLogger.cglogi("[RemoteInputManager] onStart");
        if (listener != null) {
            // getPort() reports the bound port to the listener once the server has started.
            listener.onWSServerStart(getPort());
        }
    }

    public void setAcceptRemoteInput(boolean accept) {
        CGLogger.cglogi("[RemoteInputManager] setAcceptRemoteInput =" + accept);
        acceptRemoteInput = accept;
    }

    /**
     * The scene is stored for later connect replies and broadcast to every open connection,
     * whether bound or not.
     */
    public void setScene(String scene) {
        this.scene = scene;
        try {
            JSONObject sendObj = new JSONObject();
            sendObj.put("cmd_id", CMD_SCENE);
            sendObj.put("data", this.scene);
            broadcast(sendObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
