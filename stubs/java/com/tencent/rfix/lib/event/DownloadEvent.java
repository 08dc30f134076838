/* Stand-in for the hotfix SDK's download step event (com.tencent.rfix.lib.event.DownloadEvent). */
package com.tencent.rfix.lib.event;

public class DownloadEvent {
}
