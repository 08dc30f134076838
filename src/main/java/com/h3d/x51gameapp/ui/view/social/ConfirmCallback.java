package com.h3d.x51gameapp.ui.view.social;

import io.flutter.plugin.common.MethodChannel;

/**
 * Receives the result of a confirm or cancel choice. call gets a send or query result: an Integer
 * is an error code and counts as cancel, anything else as confirm. As a Flutter call's result it
 * hands on the reply, or null when Flutter answers with an error or not at all.
 */
public interface ConfirmCallback extends MethodChannel.Result {
    @Override
    public default void success(Object result) {
        call(result);
    }

    @Override
    public default void error(String errorCode, String errorMessage, Object errorDetails) {
        call(null);
    }

    @Override
    public default void notImplemented() {
        call(null);
    }

    public default void onCancel() {
    }

    public default void onConfirm() {
    }

    public default void call(Object result) {
        if (result instanceof Integer) {
            onCancel();
        } else {
            onConfirm();
        }
    }
}
