/*
 * Describes a login plugin's channel details (channelID, channel, pluginData, channelOpenID,
 * seqID) as an MSDKRet, so they travel together with the shared result code and message. The
 * @JsonProp keys link each field to its JSON name.
 */
package com.tencent.gcloud.msdk.api.login;

import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.tools.json.JsonProp;

import org.json.JSONException;
import org.json.JSONObject;

public class MSDKLoginPluginInfo extends MSDKRet {

    @JsonProp("channelID")
    public int channelID;
    @JsonProp("channel")
    public String channel;
    @JsonProp("pluginData")
    public String pluginData;
    @JsonProp("channelOpenID")
    public String channelOpenID;
    @JsonProp("seqID")
    public String seqID;


    public MSDKLoginPluginInfo() {
    }

    /**
     * Sets only methodNameID. channelID stays 0, every String field stays null, and the inherited
     * result fields keep their defaults.
     */
    public MSDKLoginPluginInfo(int methodNameID){
        this.methodNameID = methodNameID;
    }

    public MSDKLoginPluginInfo(JSONObject jo) throws JSONException {
        super(jo);
    }

    public MSDKLoginPluginInfo(String jsonString) throws JSONException {
        super(jsonString);
    }

    @Override
    public String toString() {
        // seqID is not printed, although it is a mapped field.
        return "MSDKLoginPluginInfo{" +
                "channelID=" + channelID +
                ", channel='" + channel + '\'' +
                ", pluginData='" + pluginData + '\'' +
                ", channelOpenID='" + channelOpenID + '\'' +
                ", methodNameID=" + methodNameID +
                ", retCode=" + retCode +
                ", retMsg='" + retMsg + '\'' +
                ", thirdCode=" + thirdCode +
                ", thirdMsg='" + thirdMsg + '\'' +
                ", extraJson='" + extraJson + '\'' +
                '}';
    }
}
