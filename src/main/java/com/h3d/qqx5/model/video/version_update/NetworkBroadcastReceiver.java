/*
 * On each broadcast it checks network availability. When no network is found, it cancels the
 * tracked DownloadManager download and makes DownloadTaskManager stop and then resume all its
 * tasks. The id comes from setDownloadId; while it stays 0, losing the network changes nothing.
 */
package com.h3d.qqx5.model.video.version_update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.qqx5.utils.NetworkUtil;

public class NetworkBroadcastReceiver extends BroadcastReceiver {
    private long downloadId;
    private DownloadManager downloadManager;

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public NetworkBroadcastReceiver(DownloadManager downloadManager){
        this.downloadManager = downloadManager;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean hasNetwork = NetworkUtil.isNetworkAvailable(context);
        LogUtils.log("NetworkBroadcastReceiver", "onReceive :" + hasNetwork);
        if (!hasNetwork) {
            if (downloadId != 0){
                if (downloadManager != null) {
                    // remove() cancels the download and deletes any partly downloaded file.
                    downloadManager.remove(downloadId);
                }
                DownloadTaskManager.getInstance().stopAll();
                DownloadTaskManager.getInstance().resumeAll();
            }

        }
    }
}
