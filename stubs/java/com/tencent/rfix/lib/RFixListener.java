/*
 * Stand-in for the hotfix SDK's listener (com.tencent.rfix.lib.RFixListener): told of each
 * config, download and install step of a patch.
 */
package com.tencent.rfix.lib;

import com.tencent.rfix.lib.event.ConfigEvent;
import com.tencent.rfix.lib.event.DownloadEvent;
import com.tencent.rfix.lib.event.InstallEvent;

public interface RFixListener {
    void onConfig(boolean success, int from, ConfigEvent event);

    void onDownload(boolean success, int from, DownloadEvent event);

    void onInstall(boolean success, int from, InstallEvent event);
}
