// Stand-in for the sign-in SDK core (absent): the result of an account call.
package com.tencent.gcloud.msdk.api.account;

import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.tools.json.JsonProp;

import org.json.JSONException;
import org.json.JSONObject;

public class MSDKAccountRet extends MSDKRet {
    @JsonProp("isReceiveEmail")
    public int isReceiveEmail;
    @JsonProp("isRegister")
    public int isRegister;

    public MSDKAccountRet() {
    }

    public MSDKAccountRet(JSONObject jo) throws JSONException {
        super(jo);
    }

    public MSDKAccountRet(int methodNameID, int retCode) {
        super(methodNameID, retCode);
    }

    public MSDKAccountRet(int methodNameID, int retCode, int thirdCode, String thirdMsg) {
        super(methodNameID, retCode, thirdCode, thirdMsg);
    }

    public MSDKAccountRet(int methodNameID, int retCode, String retMsg, int thirdCode, String thirdMsg) {
        super(methodNameID, retCode, retMsg, thirdCode, thirdMsg);
    }
}
