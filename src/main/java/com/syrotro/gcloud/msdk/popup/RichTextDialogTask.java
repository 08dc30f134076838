/*
 * Runs on the UI thread to show decrypted rich-text content in the manager's shared rich-text
 * layout. It attaches a RichTextDialogCallback bound to this task, sets the content, and applies
 * the config's window type and native style. It then shows the layout in the dialog fragment. The
 * callback reads this task's package-private fields to report results and release the latch.
 */
package com.syrotro.gcloud.msdk.popup;

import android.app.Activity;

import com.syrotro.gcloud.msdk.popup.config.MSDKPopupConfig;

import java.util.concurrent.CountDownLatch;

public class RichTextDialogTask implements Runnable {
    final MSDKPopupManager2 manager;
    final MSDKPopupConfig config;
    final IMSDKPopupWindowCallback callback;
    final CountDownLatch latch;
    final String content;
    final Activity activity;

    public RichTextDialogTask(MSDKPopupManager2 manager, MSDKPopupConfig config, IMSDKPopupWindowCallback callback, CountDownLatch latch, String content, Activity activity) {
        this.manager = manager;
        this.config = config;
        this.callback = callback;
        this.latch = latch;
        this.content = content;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing when showAll built no rich-text layout for this batch.
        if (MSDKPopupManager2.getRichTextLayout(manager) != null) {
            MSDKPopupManager2.getRichTextLayout(manager).setListener(new RichTextDialogCallback(this));
            MSDKPopupManager2.getRichTextLayout(manager).setContent(content);
            MSDKPopupManager2.getRichTextLayout(manager).setStyle(config.windowType, config.nativeStyle);
            MSDKPopupManager2.invokeShowDialog(manager, activity, MSDKPopupManager2.getRichTextLayout(manager), config);
        }
    }
}
