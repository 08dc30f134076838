/*
 * Stand-in for the hotfix SDK's load result (com.tencent.rfix.loader.entity.RFixLoadResult): the
 * stand-in SDK loads no patch, so there is no patch info and loading never succeeded.
 */
package com.tencent.rfix.loader.entity;

public class RFixLoadResult {
    public PatchInfo patchInfo;

    public boolean isLoaderSuccess() {
        return patchInfo != null;
    }

    public static class PatchInfo {
        public int configId;
    }
}
