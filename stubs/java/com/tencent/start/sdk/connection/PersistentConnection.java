// Stand-in for the cloud-game SDK's long-lived service connection
// (com.tencent.start.sdk.connection.PersistentConnection), missing from the tree: starts and stops
// the native service and hands what the native side reports (StartNativeManager
// .frameworkSendPersistentConnection*) to the app's listener.
package com.tencent.start.sdk.connection;

import com.tencent.start.sdk.jni.StartNativeManager;
import com.tencent.start.sdk.listener.CGStartPersistentConnectionServiceListener;

import java.nio.charset.StandardCharsets;

public class PersistentConnection {
    private static volatile PersistentConnection current;
    private CGStartPersistentConnectionServiceListener listener;

    public PersistentConnection(CGStartPersistentConnectionServiceListener listener) {
        this.listener = listener;
    }

    public boolean connect() {
        current = this;
        return StartNativeManager.nativeStartPersistentConnectionService();
    }

    public void disconnect() {
        if (current == this) {
            current = null;
            StartNativeManager.nativeStopPersistentConnectionService();
        }
    }

    public void release() {
        listener = null;
    }

    public void sendData(int channelId, byte[] data, int len) {
        StartNativeManager.nativeSendPersistentConnectionServiceData(channelId, data, len);
    }

    public void sendMessage(String msg) {
        byte[] data = msg.getBytes(StandardCharsets.UTF_8);
        sendData(0, data, data.length);
    }

    public static void sendCmdData(int seq, String key, String data) {
        PersistentConnection c = current;
        if (c != null && c.listener != null) {
            c.listener.onCommand(seq, key, data);
        }
    }

    public static void sendStatusData(int status, String data) {
        PersistentConnection c = current;
        if (c != null && c.listener != null) {
            c.listener.onStatus(status, data);
        }
    }
}
