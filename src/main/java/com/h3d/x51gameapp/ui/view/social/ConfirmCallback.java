package com.h3d.x51gameapp.ui.view.social;

/**
 * Receives the result of a confirm or cancel choice. call gets a send or query result: an Integer
 * is an error code and counts as cancel, anything else as confirm.
 */
public interface ConfirmCallback {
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
