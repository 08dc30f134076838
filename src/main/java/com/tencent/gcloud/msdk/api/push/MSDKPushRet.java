/*
 * Result of a push call: MSDKRet plus a push type and a notification string. toString prints these
 * alongside the inherited retCode, retMsg, thirdCode, thirdMsg and extraJson.
 */
package com.tencent.gcloud.msdk.api.push;

import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.tools.json.JsonProp;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class MSDKPushRet extends MSDKRet {

    @Override
    public String toString() {
        return "MSDKPushRet{" +
                "type=" + type +
                ", retCode=" + retCode +
                ", notification='" + notification + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", thirdCode=" + thirdCode +
                ", thirdMsg='" + thirdMsg + '\'' +
                ", extraJson='" + extraJson + '\'' +
                '}';
    }

    public MSDKPushRet() {}

    public MSDKPushRet(int retCode) {
        super(retCode);
    }

    /**
     * Runs the no-arg MSDKRet constructor and then assigns both codes directly, so unlike the
     * one-argument form it does not go through super(retCode).
     */
    public MSDKPushRet(int retCode, int thirdRet) {
        this.retCode = retCode;
        this.thirdCode = thirdRet;
    }

    public MSDKPushRet(String jsonStr) throws JSONException {
        super(jsonStr);
    }

    public MSDKPushRet(JSONObject jsonObj) throws JSONException {
        super(jsonObj);
    }

    @JsonProp("type")
    public int type;

    /**
     * Carried as a raw string rather than a parsed MSDKLocalNotification.
     */
    @JsonProp("notification")
    public String notification;
}
