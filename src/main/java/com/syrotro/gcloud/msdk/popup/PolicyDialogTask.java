/*
 * Runs on the UI thread to fill the shared policy layout with the decrypted content and the
 * config's native style. It attaches a PolicyDialogCallback bound to this task and shows the
 * layout in the dialog fragment. The callback reads this task's package-private fields to reach
 * the manager, caller callback, latch, activity and config.
 */
package com.syrotro.gcloud.msdk.popup;

import android.app.Activity;

import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig;

import java.util.concurrent.CountDownLatch;

public class PolicyDialogTask implements Runnable {
    final MSDKPopupManager2 manager;
    final IMSDKPopupWindowCallback callback;
    final CountDownLatch latch;
    final Activity activity;
    final MSDKPopupConfig config;
    final String content;

    public PolicyDialogTask(MSDKPopupManager2 manager, IMSDKPopupWindowCallback callback, CountDownLatch latch, Activity activity, MSDKPopupConfig config, String content) {
        this.manager = manager;
        this.callback = callback;
        this.latch = latch;
        this.activity = activity;
        this.config = config;
        this.content = content;
    }

    @Override
    public void run() {
        // Does nothing when showAll built no policy layout.
        if (MSDKPopupManager2.getPolicyLayout(manager) != null) {
            MSDKPopupManager2.getPolicyLayout(manager).setListener(new PolicyDialogCallback(this));
            MSDKPopupManager2.getPolicyLayout(manager).setContent(content);
            MSDKPopupManager2.getPolicyLayout(manager).setNativeStyle(config.nativeStyle);

            MSDKPopupManager2.invokeShowDialog(manager, activity, MSDKPopupManager2.getPolicyLayout(manager), config);
        }
    }
}
