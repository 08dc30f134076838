/*
 * Holds the result of a can-bind query: the flags isRegister and canBind, on top of the result
 * fields inherited from MSDKRet. Each constructor only forwards its arguments to the MSDKRet
 * constructor with the same parameters. The @JsonProp annotations name the JSON keys that the two
 * flags map to.
 */
package com.tencent.gcloud.msdk.api.login;

import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.tools.json.JsonProp;

import org.json.JSONException;
import org.json.JSONObject;

public class MSDKCanBindRet extends MSDKRet{
    @JsonProp("isRegister")
    public boolean isRegister;
    @JsonProp("canBind")
    public boolean canBind;

    @Override
    public String toString() {
        // The text starts with "{, " because the first field already carries a leading comma.
        // thirdCode, thirdMsg and extraJson are left out.
        return "MSDKCanBindRet{" +
                ", isRegister='" + isRegister + '\'' +
                ", canBind='" + canBind + '\'' +
                ", retCode=" + retCode +
                "', retMsg='" + retMsg + '\'' +
                '}';
    }

    public MSDKCanBindRet() {
    }

    public MSDKCanBindRet(JSONObject jo) throws JSONException {
        super(jo);
    }

    public MSDKCanBindRet(String jjstring) throws JSONException {
        super(jjstring);
    }

    public MSDKCanBindRet(int methodNameId, int retCode) {
        super(methodNameId, retCode);
    }

    public MSDKCanBindRet(int methodNameId, int retCode, String retMsg, int thirdCode, String thirdMsg) {
        super(methodNameId, retCode, retMsg, thirdCode, thirdMsg);
    }

    public MSDKCanBindRet(int methodNameId, int retCode, int thirdCode) {
        super(methodNameId, retCode, thirdCode);
    }

    public MSDKCanBindRet(int methodNameId, int retCode, int thirdCode, String thirdMsg) {
        super(methodNameId, retCode, thirdCode, thirdMsg);
    }

}
