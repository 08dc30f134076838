package com.idlefish.flutterboost.net;

import channel.FlutterMethodChannel;

/**
 * Sends one request. The reply arrives through callback rather than being returned.
 */
public interface EventSender {
    void sendEvent(int sendId, int cmd, byte[] request, FlutterMethodChannel.MethodResultCallback callback);
}
