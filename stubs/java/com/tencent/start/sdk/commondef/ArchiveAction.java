// Stand-in for the cloud-game SDK's archive actions (com.tencent.start.sdk.commondef.ArchiveAction),
// missing from the tree: the codes sent with StartSDK.sendArchiveSkipAction.
package com.tencent.start.sdk.commondef;

public class ArchiveAction {
    public static final int SkipArchiveIfUploadingActionExit = 0;
    public static final int SkipArchiveIfUploadingActionSkip = 1;
}
