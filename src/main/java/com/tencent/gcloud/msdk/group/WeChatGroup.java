/*
 * Carries out the group operations that the WeChat channel supports by sending requests to the
 * WeChat app, and rejects the rest. The constructor sets up the WeChat environment and caches its
 * IWXAPI handle. Only createGroup and joinGroup talk to WeChat. Each first validates input, checks
 * that the handle exists and that WeChat is installed, and registers a one-shot handler before
 * calling sendReq. That handler turns WeChat's response into an event-301 result. bindGroup,
 * getGroupList and remindToBindGroup always report code 7 and return 0, while the other operations
 * only check unionID and return 1.
 */
package com.tencent.gcloud.msdk.group;

import com.tencent.gcloud.msdk.WeChatAgentActivity;
import com.tencent.gcloud.msdk.api.MSDKPlatform;
import com.tencent.gcloud.msdk.api.group.MSDKGroupInfo;
import com.tencent.gcloud.msdk.api.group.MSDKGroupMessage;
import com.tencent.gcloud.msdk.api.group.MSDKGroupRet;
import com.tencent.gcloud.msdk.api.group.MSDKUnionInfo;
import com.tencent.gcloud.msdk.api.tools.MSDKTools;
import com.tencent.gcloud.msdk.core.group.IGroup;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.CreateChatroom;
import com.tencent.mm.opensdk.modelbiz.JoinChatroom;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatGroup implements IGroup {
    /**
     * Copied once from WeChatAgentActivity.mWXApi at construction; it stays null if that static
     * was not set, which createGroup and joinGroup report as a configuration error.
     */
    private IWXAPI mIWXApi;

    public WeChatGroup(){
        MSDKLog.d("WeChat Group initialize start");
        WeChatAgentActivity.initialWXEnv(MSDKPlatform.getActivity());
        mIWXApi = WeChatAgentActivity.mWXApi;
    }

    /**
     * Registers, under key 1 of WeChatAgentActivity.mWeChatMessagesQueue, the handler that will
     * deliver the WeChat result for this seqID. methodID becomes the first field of every result
     * it sends, for example 311 for createGroup and 315 for joinGroup. Both operations use the
     * same key 1.
     */
    private void setWXClientCallback(final String seqID, final int methodID){
        MSDKLog.d("[ " + seqID + "] setWXClientCallback");

        WeChatAgentActivity.mWeChatMessagesQueue.put(1, new IWXAPIEventHandler(){
            @Override
            public void onReq(BaseReq req)
            {
                MSDKLog.d("[ " + seqID + "] IWXAPIEventHandler onReq");
                // The handler deletes its own entry on the first request or response it sees, so
                // it acts at most once per registration.
                WeChatAgentActivity.mWeChatMessagesQueue.delete(1);
            }

            @Override
            public void onResp(BaseResp resp)
            {
                MSDKLog.d("[ " + seqID + "] IWXAPIEventHandler onResp : " + resp.errCode);
                WeChatAgentActivity.mWeChatMessagesQueue.delete(1);
                // Maps the WeChat OpenSDK codes: 0 is success, -2 is user cancel and reports code
                // 2, -4 is auth denied and reports 26 with 9999. Any other code reports 9999 and
                // passes resp.errCode through as the third field.
                switch (resp.errCode)
                {
                    default:
                        MSDKLog.d("[ " + seqID + " ] WeChat groupd errorcode=" + resp.errCode);
                        IT.onPluginRetCallback(301, new MSDKGroupRet(methodID, 9999, resp.errCode, "WeChat response error : " + resp.errStr), seqID);
                        break;
                    case -2:
                        MSDKLog.d("[ " + seqID + " ] WeChat groupd methodid : " + methodID + " cancel!");
                        IT.onPluginRetCallback(301, new MSDKGroupRet(methodID, 2), seqID);
                        break;
                    case -4:
                        MSDKLog.d("[ " + seqID + " ] WeChat groupd methodid : " + methodID + " denied!");
                        IT.onPluginRetCallback(301, new MSDKGroupRet(methodID, 26, 9999, "wechat response error : " + resp.errStr), seqID);
                        break;
                    case 0:
                        MSDKLog.d("[ " + seqID + " ] WeChat groupd methodid : " + methodID + " success!");
                        IT.onPluginRetCallback(301, new MSDKGroupRet(methodID, 0), seqID);
                        break;
                }

            }
        });
    }

    @Override
    public int bindGroup(MSDKUnionInfo unionInfo, MSDKGroupInfo groupInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] bindGroup, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", groupInfo : " + ((groupInfo != null) ? groupInfo.toString() : "null") +
                ", extra : " + extra);
        // Binding is not offered on this channel, so code 7 is reported without validating any
        // argument.
        IT.onPluginRetCallback(301, new MSDKGroupRet(312, 7), seqID);
        return 0;
    }

    @Override
    public int createGroup(MSDKUnionInfo unionInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] createGroup, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", extra : " + extra);

        // Needs roleName because it becomes the creator's nickname in the chat room; zoneID and
        // roleID are not required here, unlike the QQ side.
        if (unionInfo == null || IT.isEmpty(unionInfo.unionID) || IT.isEmpty(unionInfo.unionName) ||
        IT.isEmpty(unionInfo.roleName)) {
            IT.onPluginRetCallback(301, new MSDKGroupRet(311, 11), seqID);
            return 0;
        }

        if (mIWXApi == null) {
            String msg = "make sure WECHAT_APP_ID have included in 'assets/MSDKConfig.ini'";
            MSDKLog.e(msg);
            IT.onPluginRetCallback(301, new MSDKGroupRet(311, 17, 13, msg), seqID);
            return 0;
        }

        // Checked before any handler is registered, so a missing WeChat app leaves no handler
        // waiting in the queue.
        if (!mIWXApi.isWXAppInstalled())
        {
            MSDKLog.e("[ " + seqID + " ] need to install wechat app");
            IT.onPluginRetCallback(301, new MSDKGroupRet(311, 15), seqID);
            return 0;
        }

        CreateChatroom.Req createRequest = new CreateChatroom.Req();
        createRequest.transaction = "create_room";
        createRequest.groupId = unionInfo.unionID;
        createRequest.chatroomName = unionInfo.unionName;
        createRequest.chatroomNickName = unionInfo.roleName;
        // The open ID comes from the WeChat login channel, so the request reflects whichever
        // WeChat account is logged in.
        createRequest.openId = MSDKTools.getLoginChannelOpenID("WeChat");

        // Registered before sendReq so the handler is already in the queue when WeChat's response
        // is dispatched.
        setWXClientCallback(seqID, 311);

        if(mIWXApi != null){
            mIWXApi.sendReq(createRequest);

            // Builds a small report such as {"method":"sendReq","methodID":311}; if building it
            // throws, reportLog still runs with a null payload.
            JSONObject reportObj = new JSONObject();
            String reportJson = null;
            try {
                reportObj.put("method", "sendReq");
                reportObj.put("methodID", 311);
                reportJson = reportObj.toString();
            } catch (JSONException e) {
                MSDKLog.e("json parse exception, message : " + e.getMessage());
            }   // end try
            IT.reportLog("WeChatGroup", seqID, reportJson);
        }else{
            MSDKLog.e("[ " + seqID + " ] mIWXApi is null, please init");
        }

        return 0;
    }

    @Override
    public int getGroupList(String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] getGroupList, with args extra : " + extra);
        IT.onPluginRetCallback(301, new MSDKGroupRet(313, 7), seqID);
        return 0;
    }

    @Override
    public int getGroupRelation(MSDKUnionInfo unionInfo, MSDKGroupInfo groupInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] getGroupRelation, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", groupInfo : " + ((groupInfo != null) ? groupInfo.toString() : "null")  +
                ", extra : " + extra);

        // Only checks unionID and returns 1; no WeChat request is made for this operation.
        if (unionInfo == null || IT.isEmpty(unionInfo.unionID)) {
            MSDKLog.e("[ " + seqID + " ] unionInfo is null or unionInfo.unionID is empty");
            IT.onPluginRetCallback(301, new MSDKGroupRet(319, 11, 11, "unionInfo is null or unionInfo.unionID is empty"), seqID);
            return 0;
        }
        return 1;
    }

    @Override
    public int getGroupState(MSDKUnionInfo unionInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] getGroupState, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", extra : " + extra);

        if (unionInfo == null || IT.isEmpty(unionInfo.unionID)) {
            MSDKLog.e("[ " + seqID + " ] unionInfo is null or unionInfo.unionID is empty");
            IT.onPluginRetCallback(301, new MSDKGroupRet(314, 11, 11, "unionInfo is null or unionInfo.unionID is empty"), seqID);
            return 0;
        }

        return 1;
    }

    @Override
    public int joinGroup(MSDKUnionInfo unionInfo, MSDKGroupInfo groupInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] joinGroup, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", groupInfo : " + ((groupInfo != null) ? groupInfo.toString() : "null")  +
                ", extra : " + extra);

        if (unionInfo == null || IT.isEmpty(unionInfo.unionID)) {
            MSDKLog.e("[ " + seqID + " ] unionInfo is null or unionInfo.unionID is empty");
            IT.onPluginRetCallback(301, new MSDKGroupRet(315, 11, 11, "unionInfo is null or unionInfo.unionID is empty"), seqID);
            return 0;
        }

        if (mIWXApi == null) {
            String msg = "make sure WECHAT_APP_ID have included in 'assets/MSDKConfig.ini'";
            MSDKLog.e(msg);
            IT.onPluginRetCallback(301, new MSDKGroupRet(315, 17, 13, msg), seqID);
            return 0;
        }

        if (!mIWXApi.isWXAppInstalled())
        {
            MSDKLog.e("[ " + seqID + " ] need to install wechat app");
            IT.onPluginRetCallback(301, new MSDKGroupRet(315, 15), seqID);
            return 0;
        }

        JoinChatroom.Req joinRequest = new JoinChatroom.Req();
        joinRequest.transaction = "join_room";
        joinRequest.groupId = unionInfo.unionID;
         // The nickname comes from unionInfo.nickName when it is non-empty. Otherwise it comes
         // from a "nickName" key in unionInfo.extraJson. If neither supplies one, or the JSON
         // cannot be parsed, chatroomNickName is left unset and the request is still sent.
         if(unionInfo.nickName != null && unionInfo.nickName.length() > 0){
            joinRequest.chatroomNickName = unionInfo.nickName;
        }else{
            try {
                JSONObject extraJsonObj = new JSONObject(unionInfo.extraJson);
                if(extraJsonObj.has("nickName")){
                    joinRequest.chatroomNickName = extraJsonObj.getString("nickName");
                }
            } catch (JSONException e) {
                MSDKLog.e("[ " + seqID + " ] get nickName for json exception, message : " + e.getMessage());
            }   // end try
        }
        joinRequest.openId = MSDKTools.getLoginChannelOpenID("WeChat");

        setWXClientCallback(seqID, 315);

        if(mIWXApi != null){
            mIWXApi.sendReq(joinRequest);

            JSONObject reportObj = new JSONObject();
            String reportJson = null;
            try {
                reportObj.put("method", "sendReq");
                reportObj.put("methodID", 315);
                reportJson = reportObj.toString();
            } catch (JSONException e) {
                MSDKLog.e("json parse exception, message : " + e.getMessage());
            }   // end try
            IT.reportLog("WeChatGroup", seqID, reportJson);
        }else{
            MSDKLog.e("[ " + seqID + " ] mIWXApi is null, please init");
        }
        return 0;
    }

    @Override
    public int remindToBindGroup(MSDKUnionInfo unionInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] remindToBindGroup, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", extra : " + extra);
        // Reminders are not offered on this channel, so code 7 is reported without looking at the
        // arguments.
        IT.onPluginRetCallback(301, new MSDKGroupRet(317, 7), seqID);
        return 0;
    }

    @Override
    public int sendGroupMessage(MSDKUnionInfo unionInfo, MSDKGroupMessage message, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] sendGroupMessage, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                "groupMessageInfo : " + ((message != null) ? message.toString() : "null")  +
                ", extra : " + extra);

        // Only unionID is validated and no message is sent to WeChat; the message argument is
        // logged and nothing more.
        if (unionInfo == null || IT.isEmpty(unionInfo.unionID)) {
            MSDKLog.e("[ " + seqID + " ] unionInfo is null or unionInfo.unionID is empty");
            IT.onPluginRetCallback(301, new MSDKGroupRet(318, 11, 11, "unionInfo is null or unionInfo.unionID is empty"), seqID);
            return 0;
        }

        return 1;
    }

    @Override
    public int unbindGroup(MSDKUnionInfo unionInfo, String seqID, String extra) {
        MSDKLog.d("[ " + seqID + " ] unbindGroup, with args unionInfo : " + ((unionInfo != null) ? unionInfo.toString() : "null") +
                ", extra : " + extra);

        if (unionInfo == null || IT.isEmpty(unionInfo.unionID)) {
            MSDKLog.e("[ " + seqID + " ] unionInfo is null or unionInfo.unionID is empty");
            IT.onPluginRetCallback(301, new MSDKGroupRet(316, 11, 11, "unionInfo is null or unionInfo.unionID is empty"), seqID);
            return 0;
        }

        return 1;
    }
}
