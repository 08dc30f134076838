/*
 * Validates arguments for the QQ group operations and keeps the QQ SDK's permission state in step
 * with the app's sensitive-info settings. Each group operation logs its arguments and checks the
 * fields it requires. On a missing field it sends an error result through IT.onPluginRetCallback
 * under event 301 and returns 0. Otherwise it returns 1 and does no further work here; the logs
 * mark the request as handled in server. The constructor pushes the current sensitive settings
 * into the Tencent SDK, then registers this object as an observer so that later changes reach
 * setCouldCollectSensitiveInfo and setSensitiveInfo.
 */
package com.tencent.gcloud.msdk.group;

import com.tencent.gcloud.msdk.QQAgent;
import com.tencent.gcloud.msdk.api.group.MSDKGroupInfo;
import com.tencent.gcloud.msdk.api.group.MSDKGroupMessage;
import com.tencent.gcloud.msdk.api.group.MSDKGroupRet;
import com.tencent.gcloud.msdk.api.group.MSDKUnionInfo;
import com.tencent.gcloud.msdk.api.sensitive.MSDKSensitive;
import com.tencent.gcloud.msdk.api.sensitive.MSDKSensitiveInterface;
import com.tencent.gcloud.msdk.core.group.IGroup;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

public class QQGroup implements IGroup, MSDKSensitiveInterface{
    /**
     * Applies the current collect flag and sensitive info before registering as an observer, so
     * the QQ SDK has a permission state even if no change is ever broadcast.
     */
    public  QQGroup(){
        MSDKLog.d("QQGroup init start");
        QQAgent.setQQSdkLog();
        setCouldCollectSensitiveInfo(MSDKSensitive.getCouldCollectSensitiveInfo());
        setSensitiveInfo(MSDKSensitive.getSensitiveInfo());
        MSDKSensitive.RegistSensitiveObserver(this);
    }

    @Override
    public int bindGroup(MSDKUnionInfo unionInfo, MSDKGroupInfo groupInfo, String seqID, String extra) {

        MSDKLog.d("[ " + seqID + " ] bindGroup, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", groupInfo : " + ((groupInfo != null) ? groupInfo.toString() : "null") +
                ", extra : " + extra);

        // Requires unionID, zoneID and roleID on the union and groupID and groupName on the group;
        // a null unionInfo or groupInfo fails the same way as an empty field.
        if (unionInfo == null || IT.isEmpty(unionInfo.unionID) || IT.isEmpty(unionInfo.zoneID)
                || IT.isEmpty(unionInfo.roleID) || groupInfo == null
                || IT.isEmpty(groupInfo.groupID) || IT.isEmpty(groupInfo.groupName)) {
            // The first argument, 312, is the same code WeChatGroup.bindGroup reports, so results
            // for one operation carry one code on both channels.
            IT.onPluginRetCallback(301, new MSDKGroupRet(312, 11), seqID);
            MSDKLog.e("[ " + seqID + " ] bindGroup, unionID, zoneID, roleID, groupID, groupName can not be empty");
            return 0;
        }

        MSDKLog.d("[ " + seqID + " ] bindGroup, handle in server");

        return 1;
    }

    @Override
    public int createGroup(MSDKUnionInfo unionInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] createGroup, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", extra : " + extra);
        // Requires unionName as well as the IDs, unlike bindGroup; the check and the code 311
        // match unbindGroup's field list apart from the code.
        if (unionInfo == null || IT.isEmpty(unionInfo.unionID) || IT.isEmpty(unionInfo.unionName) ||
        IT.isEmpty(unionInfo.zoneID) || IT.isEmpty(unionInfo.roleID)) {
            IT.onPluginRetCallback(301, new MSDKGroupRet(311, 11), seqID);
            MSDKLog.e("[ " + seqID + " ] createGroup, unionID, unionName, zoneID, roleID can not be empty");
            return 0;
        }
        MSDKLog.d("[ " + seqID + " ] createGroup, handle in server");
        return 1;
    }

    @Override
    public int getGroupList( String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] getGroupList, with args extra : " + extra);
        return 1;
    }

    @Override
    public int getGroupRelation(MSDKUnionInfo unionInfo, MSDKGroupInfo groupInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] getGroupRelation, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", groupInfo : " + ((groupInfo != null) ? groupInfo.toString() : "null") +
                ", extra : " + extra);

        // Only groupID is checked; unionInfo just has to be non-null, and none of its fields are
        // inspected.
        if (unionInfo == null || groupInfo == null || IT.isEmpty(groupInfo.groupID)) {
            IT.onPluginRetCallback(301, new MSDKGroupRet(319, 11), seqID);
            MSDKLog.e("[ " + seqID + " ] getGroupRelation, groupID can not be empty");
            return 0;
        }

        return 1;
    }

    @Override
    public int getGroupState(MSDKUnionInfo unionInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] getGroupState, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", extra : " + extra);
        // Only unionID and zoneID are required here; roleID may be empty.
        if (unionInfo == null || IT.isEmpty(unionInfo.unionID) || IT.isEmpty(unionInfo.zoneID)) {
            MSDKLog.e("[ " + seqID + " ] getGroupState, unionID, zoneID can not be empty");
            IT.onPluginRetCallback(301, new MSDKGroupRet(314, 11), seqID);
            return 0;
        }

        MSDKLog.d("[ " + seqID + " ] getGroupState, handle in server");
        return 1;
    }

    @Override
    public int joinGroup(MSDKUnionInfo unionInfo, MSDKGroupInfo groupInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] joinGroup, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", groupInfo : " + ((groupInfo != null) ? groupInfo.toString() : "null") +
                ", extra : " + extra);

        if (unionInfo == null || IT.isEmpty(unionInfo.unionID) || IT.isEmpty(unionInfo.zoneID)
                || IT.isEmpty(unionInfo.roleID) || groupInfo == null || IT.isEmpty(groupInfo.groupID)) {
            MSDKLog.e("[ " + seqID + " ] joinGroup, unionID, zoneID, roleID, groupID can not be empty");
            IT.onPluginRetCallback(301, new MSDKGroupRet(315, 11), seqID);
            return 0;
        }

        MSDKLog.d("[ " + seqID + " ] joinGroup, handle in server");
        return 1;
    }

    @Override
    public int remindToBindGroup(MSDKUnionInfo unionInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] remindToBindGroup, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", extra : " + extra);

        // The only operation that also needs leaderID and leaderRoleID.
        if (unionInfo == null || IT.isEmpty(unionInfo.unionID) || IT.isEmpty(unionInfo.zoneID)
                || IT.isEmpty(unionInfo.roleID) || IT.isEmpty(unionInfo.leaderID)
                || IT.isEmpty(unionInfo.leaderRoleID)) {
            MSDKLog.e("[ " + seqID + " ] remindToBindGroup, unionID, zoneID, roleID, leaderID, leaderRoleID can not be empty");
            IT.onPluginRetCallback(301, new MSDKGroupRet(317, 11), seqID);
            return 0;
        }

        MSDKLog.d("[ " + seqID + " ] remindToBindGroup, handle in server");
        return 1;
    }

    @Override
    public int sendGroupMessage(MSDKUnionInfo unionInfo, MSDKGroupMessage message, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] sendGroupMessage, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                "groupMessageInfo : " + ((message != null) ? message.toString() : "null") +
                ", extra : " + extra);

        // Only unionInfo.unionID is checked; a null message still passes and returns 1.
        if (unionInfo == null || IT.isEmpty(unionInfo.unionID)) {
            MSDKLog.e("[ " + seqID + " ] unionInfo is null or unionInfo.unionID is empty");
            // Uses the four-argument result form so the failure also carries a readable message
            // string.
            IT.onPluginRetCallback(301, new MSDKGroupRet(318, 11, 11, "unionInfo is null or unionInfo.unionID is empty"), seqID);
            return 0;
        }

        return 1;
    }

    @Override
    public int unbindGroup(MSDKUnionInfo unionInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] unbindGroup, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                 ", extra : " + extra);

        if (unionInfo == null || IT.isEmpty(unionInfo.unionID) || IT.isEmpty(unionInfo.unionName) ||
                IT.isEmpty(unionInfo.zoneID) || IT.isEmpty(unionInfo.roleID)) {
            MSDKLog.e("[ " + seqID + " ] unbindGroup, unionID, unionName, zoneID, roleID can not be empty");
            IT.onPluginRetCallback(301, new MSDKGroupRet(316, 11), seqID);
            return 0;
        }

        MSDKLog.d("[ " + seqID + " ] unbindGroup, handle in server");
        return 1;
    }

    @Override
    public void setCouldCollectSensitiveInfo(boolean couldCollectSensitiveInfo){
        MSDKLog.d("QQGroup setCouldCollectSensitiveInfo:" + couldCollectSensitiveInfo);
        Tencent.setIsPermissionGranted(couldCollectSensitiveInfo, couldCollectSensitiveInfo ? IT.getModel() : "disable");
    }

    @Override
    public void setSensitiveInfo(String sensitiveInfo){
        MSDKLog.d("QQGroup setSensitiveInfo: " + sensitiveInfo);
        if(!IT.isNonEmpty(sensitiveInfo)){
            MSDKLog.d("SensitiveInfo is empty!");
            return;
        }
        try {
            JSONObject sensitiveInfoJson = new JSONObject(sensitiveInfo);
            if(sensitiveInfoJson.has("Model")){
                String mModel = sensitiveInfoJson.getString("Model");
                boolean couldCollectSensitiveInfo = MSDKSensitive.getCouldCollectSensitiveInfo();
                MSDKLog.d("couldCollect: " + couldCollectSensitiveInfo + ", Set Model to QQ: " + mModel);
                Tencent.setIsPermissionGranted(couldCollectSensitiveInfo, ((couldCollectSensitiveInfo)? mModel:"disable"));
            }
        } catch (JSONException e) {
            MSDKLog.e("QQGroup setSensitiveInfo error: " + e.getMessage());
        }
    }
}
