/*
 * Result of a tools call: MSDKRet plus a link string, which the directory-permission flow fills
 * with the granted folder URI. The constructors mirror the base-class ones.
 */
package com.tencent.gcloud.msdk.api.tools;

import com.tencent.gcloud.msdk.api.MSDKRet;
import com.tencent.gcloud.msdk.tools.json.JsonProp;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class MSDKToolsRet extends MSDKRet {

    /**
     * Prints only link, not the inherited code or message fields.
     */
    @Override
    public String toString() {
        return "MSDKToolsRet{" +
                "link=" + link +
                "}";
    }

    public MSDKToolsRet() {
    }

    /**
     * Used for early failures, e.g. codes 11, 7, 17 and 3 in the directory-permission flow.
     */
    public MSDKToolsRet(int retCode) {
        super(retCode);
    }

    public MSDKToolsRet(String jsonStr) throws JSONException {
        super(jsonStr);
    }

    public MSDKToolsRet(JSONObject jsonObj) throws JSONException {
        super(jsonObj);
    }

    @JsonProp("link")
    public String link;
}
