/*
 * Stand-in for the hotfix SDK's entry (com.tencent.rfix.lib.RFix). Nothing here initialises the
 * SDK and no patch is installed: a received patch is reported to the listeners as not installed
 * (result RESULT_UNSUPPORTED).
 */
package com.tencent.rfix.lib;

import com.tencent.rfix.lib.event.InstallEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RFix {
    public static final int RESULT_UNSUPPORTED = -1;
    /** The patch source given to listeners for a locally received patch. */
    public static final int FROM_LOCAL = 0;

    private static final RFix INSTANCE = new RFix();
    private final List<RFixListener> listeners = new CopyOnWriteArrayList<>();

    public static boolean isInitialized() {
        return false;
    }

    public static RFix getInstance() {
        return INSTANCE;
    }

    /** What was loaded at start: nothing, as no patch is installed. */
    public com.tencent.rfix.loader.entity.RFixLoadResult getLoadResult() {
        return new com.tencent.rfix.loader.entity.RFixLoadResult();
    }

    public void addListener(RFixListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RFixListener listener) {
        listeners.remove(listener);
    }

    public void onPatchReceived(String patchPath) {
        InstallEvent.PatchResult result = new InstallEvent.PatchResult();
        result.result = RESULT_UNSUPPORTED;
        for (RFixListener listener : listeners) {
            listener.onInstall(false, FROM_LOCAL, new InstallEvent(result));
        }
    }
}
