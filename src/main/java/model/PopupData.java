/*
 * Parses the answer to a popup's report into ret and msg. A missing field keeps its default of -1
 * or an empty message, and a body that is not JSON is logged. describe joins both into one line of
 * text.
 */
package model;

import org.json.JSONObject;

import app.popup.Logger2;

/** The answer to a popup's report of what the user did. */
public class PopupData implements Parsable {
    public int ret = -1;
    public String msg = "";

    @Override
    public void parse(String body) {
        try {
            JSONObject json = new JSONObject(body);
            ret = json.optInt("ret", -1);
            msg = json.optString("msg", "");
        } catch (Exception e) {
            Logger2.error("PopupData.parse err: " + e);
        }
    }

    public String describe() {
        return "PopupData{ret=" + ret + ", msg=" + msg + "}";
    }
}
