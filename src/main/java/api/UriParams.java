package api;

import org.json.JSONObject;

/** The parts of a popup server request that MSDKPopupUriUtils signs into its url. */
public class UriParams {
    /** The os value of Android in popup requests and in a config's valid platforms. */
    public static final int OS_ANDROID = 1;

    public String url = "";
    public String path = "";
    public String gameId = "";
    public String openId = "";
    public String installId = "";
    public int os = OS_ANDROID;
    public String version = "";
    public JSONObject body = new JSONObject();
}
