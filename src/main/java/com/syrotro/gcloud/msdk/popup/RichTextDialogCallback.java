/*
 * Maps the rich-text layout's three listener events to popup results. Each event reports one
 * action and message to handleAction and to the caller's callback, then releases the latch that
 * showRichTextDialog waits on.
 */
package com.syrotro.gcloud.msdk.popup;

import com.syrotro.gcloud.msdk.popup.IMSDKPopupWindowCallback.Action;

import app.html.DialogListener;

public class RichTextDialogCallback implements DialogListener {
    private final RichTextDialogTask task;

    public RichTextDialogCallback(RichTextDialogTask task) {
        this.task = task;
    }

    @Override
    public void onShow() {
        // onShow reports COMMIT with the message cancel, and onHide reports COMMIT with confirm.
        // When the config has a reportUrl, handleAction sends that message to the server.
        MSDKPopupManager2.invokeHandleAction(task.manager, task.config, Action.COMMIT, "cancel");
        if (task.callback != null) {
            task.callback.onResult(Action.COMMIT, "cancel");
        }
        task.latch.countDown();
    }

    @Override
    public void onHide() {
        MSDKPopupManager2.invokeHandleAction(task.manager, task.config, Action.COMMIT, "confirm");
        if (task.callback != null) {
            task.callback.onResult(Action.COMMIT, "confirm");
        }
        task.latch.countDown();
    }

    @Override
    public void onClose() {
        // SKIP makes handleAction do nothing, so only the caller sees it.
        MSDKPopupManager2.invokeHandleAction(task.manager, task.config, Action.SKIP, "");
        if (task.callback != null) {
            task.callback.onResult(Action.SKIP, "");
        }
        task.latch.countDown();
    }
}
