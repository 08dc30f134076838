/*
 * Passes each web-layout event for a cached HTML popup to the manager's handleAction, then to the
 * caller's callback. Finally it releases the latch that showLocalHtmlDialog is blocked on, so the
 * next popup can proceed.
 */
package com.syrotro.gcloud.msdk.popup;

import com.syrotro.gcloud.msdk.popup.IMSDKPopupWindowCallback.Action;
import com.syrotro.gcloud.msdk.popup.webview.WebLayoutCallback;

public class LocalHtmlDialogCallback implements WebLayoutCallback {
    private final LocalHtmlDialogTask task;

    public LocalHtmlDialogCallback(LocalHtmlDialogTask task) {
        this.task = task;
    }

    @Override
    public void onAction(Action action, String message) {
        MSDKPopupManager2.invokeHandleAction(task.manager, task.config, action, message);
        if (task.callback != null) {
            task.callback.onResult(action, message);
        }
        task.latch.countDown();
    }
}
