// Stand-in for the sign-in SDK core (absent): the result of a share or friend call.
package com.tencent.gcloud.msdk.api.friend;

import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.tools.json.JsonProp;

import org.json.JSONException;
import org.json.JSONObject;

public class MSDKFriendRet extends MSDKRet {

    public MSDKFriendRet() {
    }

    public MSDKFriendRet(JSONObject jo) throws JSONException {
        super(jo);
    }

    public MSDKFriendRet(int methodNameID, int retCode) {
        super(methodNameID, retCode);
    }

    public MSDKFriendRet(int methodNameID, int retCode, int thirdCode, String thirdMsg) {
        super(methodNameID, retCode, thirdCode, thirdMsg);
    }

    public MSDKFriendRet(int methodNameID, int retCode, String retMsg, int thirdCode, String thirdMsg) {
        super(methodNameID, retCode, retMsg, thirdCode, thirdMsg);
    }
}
