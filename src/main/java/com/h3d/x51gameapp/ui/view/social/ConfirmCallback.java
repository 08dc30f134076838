package com.h3d.x51gameapp.ui.view.social;

/**
 * Receives the result of a confirm or cancel choice.
 */
public interface ConfirmCallback {
    public void onCancel();
    public void onConfirm();
}
