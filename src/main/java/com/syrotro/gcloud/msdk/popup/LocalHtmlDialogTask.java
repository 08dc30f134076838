/*
 * Runs on the UI thread to show a decrypted, cached HTML popup in the manager's shared web layout,
 * which showAll built earlier. It applies the config's window type and loads the content with a
 * LocalHtmlDialogCallback bound to this task. It then shows the layout in the shared dialog
 * fragment. The callback later reads this task's package-private fields to reach the manager,
 * config, caller callback and latch.
 */
package com.syrotro.gcloud.msdk.popup;

import android.app.Activity;

import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig;

import java.util.concurrent.CountDownLatch;

public class LocalHtmlDialogTask implements Runnable {
    final MSDKPopupManager2 manager;
    final MSDKPopupConfig config;
    final String content;
    final IMSDKPopupWindowCallback callback;
    final CountDownLatch latch;
    final Activity activity;

    public LocalHtmlDialogTask(MSDKPopupManager2 manager, MSDKPopupConfig config, String content, IMSDKPopupWindowCallback callback, CountDownLatch latch, Activity activity) {
        this.manager = manager;
        this.config = config;
        this.content = content;
        this.callback = callback;
        this.latch = latch;
        this.activity = activity;
    }

    @Override
    public void run() {
        MSDKPopupManager2.getWebLayout(manager).applyWindowType(config.windowType);
        MSDKPopupManager2.getWebLayout(manager).loadHtml(content, new LocalHtmlDialogCallback(this));
        MSDKPopupManager2.invokeShowDialog(manager, activity, MSDKPopupManager2.getWebLayout(manager), config);
    }
}
