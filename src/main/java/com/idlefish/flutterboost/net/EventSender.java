/*
 * Takes a numbered command with a byte payload and a Flutter MethodChannel result callback.
 */
package com.idlefish.flutterboost.net;

import io.flutter.plugin.common.MethodChannel;


public interface EventSender {
    void sendEvent(int sendId, int cmd, byte[] request, MethodChannel.Result callback);
}
