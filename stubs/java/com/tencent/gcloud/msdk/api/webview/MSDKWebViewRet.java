// Stand-in for the sign-in SDK core (absent): what the web view reports.
package com.tencent.gcloud.msdk.api.webview;

import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.tools.json.JsonProp;

import org.json.JSONException;
import org.json.JSONObject;

public class MSDKWebViewRet extends MSDKRet {
    @JsonProp("msgType")
    public int msgType;
    @JsonProp("msgJsonData")
    public String msgJsonData;
    @JsonProp("embedProgress")
    public int embedProgress;
    @JsonProp("embedUrl")
    public String embedUrl;

    public MSDKWebViewRet() {
    }

    public MSDKWebViewRet(JSONObject jo) throws JSONException {
        super(jo);
    }

    public MSDKWebViewRet(int methodNameID, int retCode) {
        super(methodNameID, retCode);
    }

    public MSDKWebViewRet(int methodNameID, int retCode, int thirdCode, String thirdMsg) {
        super(methodNameID, retCode, thirdCode, thirdMsg);
    }

    public MSDKWebViewRet(int methodNameID, int retCode, String retMsg, int thirdCode, String thirdMsg) {
        super(methodNameID, retCode, retMsg, thirdCode, thirdMsg);
    }
}
