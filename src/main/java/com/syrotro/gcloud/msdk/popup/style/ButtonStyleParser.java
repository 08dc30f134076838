/*
 * Turns a JSON body into the popup's button list by reading a positive and a negative label. A
 * button is added only for a non-empty label, positive first, so the list holds zero, one or two
 * entries, and only type and text differ from the ButtonStyle defaults.
 */
package com.syrotro.gcloud.msdk.popup.style;

import android.text.TextUtils;

import java.util.ArrayList;

import app.popup.JsonUtils;
import app.popup.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonStyleParser {
    public static final String POSITIVE_BUTTON_KEY = "positive_button_name";
    public static final String NEGATIVE_BUTTON_KEY = "negative_button_name";

    public static ArrayList<ButtonStyle> parseButtons(String body) {
        ArrayList<ButtonStyle> buttons = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(body);
            String content = JsonUtils.optString(json, POSITIVE_BUTTON_KEY, "");
            if (!TextUtils.isEmpty(content)) {
                ButtonStyle buttonStyle = new ButtonStyle();
                buttonStyle.type = ButtonStyle.ButtonType.POSITIVE;
                buttonStyle.text = content;
                buttons.add(buttonStyle);
            }

            content = JsonUtils.optString(json, NEGATIVE_BUTTON_KEY, "");
            if (!TextUtils.isEmpty(content)) {
                ButtonStyle buttonStyle = new ButtonStyle();
                buttonStyle.type = ButtonStyle.ButtonType.NEGATIVE;
                buttonStyle.text = content;
                buttons.add(buttonStyle);
            }
        } catch (JSONException e) {
            // A body that is not valid JSON fails in the JSONObject constructor before any button
            // is added, so it is logged and yields an empty list rather than an exception.
            Logger2.error(String.format("getButtons fail: %s", e.toString()));
        }
        return buttons;
    }
}
