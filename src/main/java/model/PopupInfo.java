/*
 * Parses a conditional popup's check into ret, msg, a show flag and page params, with a default
 * for each missing field. If the body is not JSON, the JSONObject constructor throws before any
 * assignment, so the fields keep their earlier values.
 */
package model;

import org.json.JSONObject;

import app.popup.Logger2;

/** The answer to a conditional popup's check: show_flag 1 shows it, params go to its page. */
public class PopupInfo implements Parsable {
    public int ret = -1;
    public String msg = "";
    public int showFlag;
    public String params = "";

    @Override
    public void parse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            ret = json.optInt("ret", -1);
            msg = json.optString("msg", "");
            // Defaults to 0 when the field is absent, so a missing flag never counts as 1.
            showFlag = json.optInt("show_flag", 0);
            params = json.optString("params", "");
        } catch (Exception e) {
            Logger2.error("PopupInfo.parse err: " + e);
        }
    }

    @Override
    public String toString() {
        return "PopupInfo{ret=" + ret + ", msg=" + msg + ", showFlag=" + showFlag + ", params=" + params + "}";
    }
}
