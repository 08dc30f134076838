/*
 * Stand-in for the hotfix SDK's install step event (com.tencent.rfix.lib.event.InstallEvent): the
 * result of installing one patch.
 */
package com.tencent.rfix.lib.event;

public class InstallEvent {
    public final PatchResult patchResult;

    public InstallEvent(PatchResult patchResult) {
        this.patchResult = patchResult;
    }

    public static class PatchResult {
        public int configId;
        public String patchType;
        public String patchVersion;
        /** 0 when installed, else the reason it was not. */
        public int result;
    }
}
