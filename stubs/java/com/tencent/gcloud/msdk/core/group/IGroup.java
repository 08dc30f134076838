// Stand-in for the sign-in SDK core (absent): what a channel's group plugin does.
package com.tencent.gcloud.msdk.core.group;

import com.tencent.gcloud.msdk.api.group.MSDKGroupInfo;
import com.tencent.gcloud.msdk.api.group.MSDKGroupMessage;
import com.tencent.gcloud.msdk.api.group.MSDKUnionInfo;

public interface IGroup {
    int createGroup(MSDKUnionInfo unionInfo, String seqID, String extra);

    int bindGroup(MSDKUnionInfo unionInfo, MSDKGroupInfo groupInfo, String seqID, String extra);

    int joinGroup(MSDKUnionInfo unionInfo, MSDKGroupInfo groupInfo, String seqID, String extra);

    int unbindGroup(MSDKUnionInfo unionInfo, String seqID, String extra);

    int getGroupList(String seqID, String extra);

    int getGroupState(MSDKUnionInfo unionInfo, String seqID, String extra);

    int getGroupRelation(MSDKUnionInfo unionInfo, MSDKGroupInfo groupInfo, String seqID, String extra);

    int remindToBindGroup(MSDKUnionInfo unionInfo, String seqID, String extra);

    int sendGroupMessage(MSDKUnionInfo unionInfo, MSDKGroupMessage message, String seqID, String extra);
}
