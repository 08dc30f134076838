// Stand-in for the sign-in SDK core (absent): the base result every sign-in call reports.
package com.tencent.gcloud.msdk.api;

import com.tencent.gcloud.msdk.tools.json.JsonProp;
import com.tencent.gcloud.msdk.tools.json.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MSDKRet extends JsonSerializable {
    @JsonProp("methodNameID")
    public int methodNameID;
    @JsonProp("retCode")
    public int retCode;
    @JsonProp("retMsg")
    public String retMsg;
    @JsonProp("thirdCode")
    public int thirdCode;
    @JsonProp("thirdMsg")
    public String thirdMsg;
    @JsonProp("extraJson")
    public String extraJson;

    public MSDKRet() {
    }

    public MSDKRet(int retCode) {
        this.retCode = retCode;
    }

    public MSDKRet(JSONObject jo) throws JSONException {
        super(jo);
    }

    public MSDKRet(String json) throws JSONException {
        super(json);
    }

    public MSDKRet(int methodNameID, int retCode) {
        this.methodNameID = methodNameID;
        this.retCode = retCode;
    }

    public MSDKRet(int methodNameID, int retCode, String retMsg) {
        this(methodNameID, retCode);
        this.retMsg = retMsg;
    }

    public MSDKRet(int methodNameID, int retCode, int thirdCode) {
        this(methodNameID, retCode);
        this.thirdCode = thirdCode;
    }

    public MSDKRet(int methodNameID, int retCode, int thirdCode, String thirdMsg) {
        this(methodNameID, retCode, thirdCode);
        this.thirdMsg = thirdMsg;
    }

    public MSDKRet(int methodNameID, int retCode, String retMsg, int thirdCode, String thirdMsg) {
        this(methodNameID, retCode, thirdCode, thirdMsg);
        this.retMsg = retMsg;
    }
}
