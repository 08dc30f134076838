// Stand-in for the sign-in SDK core (absent): a chat group.
package com.tencent.gcloud.msdk.api.group;

public class MSDKGroupInfo {
    public String groupID;
    public String groupName;

    @Override
    public String toString() {
        return "MSDKGroupInfo{" + "groupID=" + groupID + ", " + "groupName=" + groupName + "}";
    }
}
