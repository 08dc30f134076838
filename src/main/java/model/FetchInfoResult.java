package model;

import org.json.JSONObject;

import app.popup.Logger2;

/**
 * The answer to /popup/get_info: ret 0 on success, data the popup configs (a JSON array, as text
 * or inline) and server_time in seconds, which TimeUtils syncs to.
 */
public class FetchInfoResult implements Parsable {
    public int ret = -1;
    public String msg = "";
    public String data = "";
    public long serverTime;

    @Override
    public void parse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            ret = json.optInt("ret", -1);
            msg = json.optString("msg", "");
            Object value = json.opt("data");
            data = value == null || value == JSONObject.NULL ? "" : value.toString();
            serverTime = json.optLong("server_time", 0L);
        } catch (Exception e) {
            Logger2.error("FetchInfoResult.parse err: " + e);
        }
    }
}
