package com.h3d.x51gameapp.module.version_update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.h3d.x51app.framework.utils.NetworkUtils;

/**
 * Watches the network for the update download: losing it pauses the download, getting it back
 * resumes it.
 */
public class X5NetworkBroadcastReceiver extends BroadcastReceiver {
    private boolean paused;

    /** A download started afresh is not paused. */
    public void clearPaused() {
        paused = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = NetworkUtils.isNetworkConnected(context);
        if (!connected && !paused) {
            paused = true;
            VersionUpdateManager.getInstance().onDownloadPaused(0L);
        } else if (connected && paused) {
            paused = false;
            VersionUpdateManager.getInstance().onDownloadResumed();
        }
    }
}
