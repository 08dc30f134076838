// Stand-in for the cloud-game SDK's reply status (com.tencent.start.sdk.jni.ResponseStatus), missing
// from the tree: reads the error fields of a native reply ({"module","errorCode","subCode","extra"}
// beside the data). A reply that is not JSON counts as error 50000 of module 6.
package com.tencent.start.sdk.jni;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseStatus {
    private int module;
    private int errorCode;
    private int subCode;
    private String extra = "";

    public ResponseStatus(String response) {
        try {
            JSONObject json = new JSONObject(response);
            module = json.optInt("module", 0);
            errorCode = json.optInt("errorCode", 0);
            subCode = json.optInt("subCode", 0);
            extra = json.optString("extra", "");
        } catch (JSONException | NullPointerException e) {
            module = 6;
            errorCode = 50000;
            subCode = 0;
        }
    }

    public int getModule() { return module; }

    public int getErrorCode() { return errorCode; }

    public int getSubCode() { return subCode; }

    public String getExtra() { return extra; }
}
