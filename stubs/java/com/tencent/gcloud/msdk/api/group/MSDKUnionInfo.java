// Stand-in for the sign-in SDK core (absent): the guild a group call is for.
package com.tencent.gcloud.msdk.api.group;

public class MSDKUnionInfo {
    public String unionID;
    public String unionName;
    public String zoneID;
    public String roleID;
    public String roleName;
    public String leaderID;
    public String leaderRoleID;
    public String nickName;
    public String extraJson;

    @Override
    public String toString() {
        return "MSDKUnionInfo{" + "unionID=" + unionID + ", " + "unionName=" + unionName + ", " + "zoneID=" + zoneID + ", " + "roleID=" + roleID + ", " + "roleName=" + roleName + ", " + "leaderID=" + leaderID + ", " + "leaderRoleID=" + leaderRoleID + ", " + "nickName=" + nickName + ", " + "extraJson=" + extraJson + "}";
    }
}
