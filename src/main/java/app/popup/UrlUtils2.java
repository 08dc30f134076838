package app.popup;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlUtils2 {

  public static String appendParams(String orgUrl, String params) {
    if (TextUtils.isEmpty(orgUrl) || TextUtils.isEmpty(params)) {
      return orgUrl;
    }

    try {
      JSONObject jsonParams = new JSONObject(params);
      JSONArray keys = jsonParams.names();

      if (keys == null) {
        return orgUrl;
      }

      int len = keys.length();

      Uri uri = Uri.parse(orgUrl);
      Set<String> urlParamNames = uri.getQueryParameterNames();
      // Repeated query names collapse to their first value. JSON keys then override URL keys with
      // the same name. The HashMap does not keep parameter order.
      HashMap<String, String> newParams = new HashMap<>();

      for (String key : urlParamNames) {
        String value = uri.getQueryParameter(key);
        newParams.put(key, value);
      }

      for (int i = 0; i < len; i++) {
        String key = keys.getString(i);
        // getString turns non-string JSON values into text. Invalid JSON returns orgUrl unchanged.
        String value = jsonParams.getString(key);
        newParams.put(key, value);
      }

      Uri.Builder uriBuilder = uri.buildUpon();
      uriBuilder.clearQuery();

      for (Map.Entry<String, String> entry : newParams.entrySet()) {
        uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
      }

      return uriBuilder.build().toString();
    } catch (JSONException e) {
      Logger2.error(e.toString());
    }

    return orgUrl;
  }

}
