// Stand-in for the sign-in SDK core (absent): the result of a group call.
package com.tencent.gcloud.msdk.api.group;

import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.tools.json.JsonProp;

import org.json.JSONException;
import org.json.JSONObject;

public class MSDKGroupRet extends MSDKRet {
    @JsonProp("groupInfoJson")
    public String groupInfoJson;

    public MSDKGroupRet() {
    }

    public MSDKGroupRet(JSONObject jo) throws JSONException {
        super(jo);
    }

    public MSDKGroupRet(int methodNameID, int retCode) {
        super(methodNameID, retCode);
    }

    public MSDKGroupRet(int methodNameID, int retCode, int thirdCode, String thirdMsg) {
        super(methodNameID, retCode, thirdCode, thirdMsg);
    }

    public MSDKGroupRet(int methodNameID, int retCode, String retMsg, int thirdCode, String thirdMsg) {
        super(methodNameID, retCode, retMsg, thirdCode, thirdMsg);
    }
}
