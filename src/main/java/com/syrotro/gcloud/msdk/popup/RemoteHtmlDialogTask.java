/*
 * Runs on the UI thread to show a remote page in the manager's shared web layout. It applies the
 * config's window type and loads the already-built address with a RemoteHtmlDialogCallback bound
 * to this task, then shows the layout in the shared dialog fragment. The callback later reads this
 * task's fields to report and release the latch.
 */
package com.syrotro.gcloud.msdk.popup;

import android.app.Activity;

import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig;

import java.util.concurrent.CountDownLatch;

public class RemoteHtmlDialogTask implements Runnable {
    final MSDKPopupManager2 manager;
    final MSDKPopupConfig config;
    final String url;
    final IMSDKPopupWindowCallback callback;
    final CountDownLatch latch;
    final Activity activity;

    public RemoteHtmlDialogTask(MSDKPopupManager2 manager, MSDKPopupConfig config, String url, IMSDKPopupWindowCallback callback, CountDownLatch latch, Activity activity) {
        this.manager = manager;
        this.config = config;
        this.url = url;
        this.callback = callback;
        this.latch = latch;
        this.activity = activity;
    }

    @Override
    public void run() {
        MSDKPopupManager2.getWebLayout(manager).applyWindowType(config.windowType);
        MSDKPopupManager2.getWebLayout(manager).loadUrl(url, new RemoteHtmlDialogCallback(this));
        MSDKPopupManager2.invokeShowDialog(manager, activity, MSDKPopupManager2.getWebLayout(manager), config);
    }
}
