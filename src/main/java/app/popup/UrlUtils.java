/*
 * String checks and query-string editing for URLs: matching a number against a comma-separated
 * list, classifying a URL by its scheme prefix, and merging parameters supplied as JSON into a
 * URL's query.
 */
package app.popup;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlUtils {
    /**
     * A blank or empty list matches every number. Otherwise each entry is trimmed and compared as
     * text, so "1, 2,3" matches 2 but not 4, and "02" does not match 2.
     */
    public static boolean matchesIntList(String paramStr, int number) {
        if (TextUtils.isEmpty(paramStr) || TextUtils.isEmpty(paramStr.trim())) return true;
        String value = String.valueOf(number);
        if (paramStr.contains(",")) {

            for (String entry : paramStr.split(",")) {
                if (TextUtils.equals(entry.trim(), value)) return true;
            }
            return false;
        }

        return TextUtils.equals(paramStr.trim(), value);
    }


    public static boolean isWebUrl(String urlParam) {

        for (String prefix : new String[]{"http:", "https:", "file:", "ftp"}) {
            if (urlParam.startsWith(prefix)) return true;
        }
        return false;
    }

    public static boolean isContactUrl(String urlParam) {

        for (String prefix : new String[]{"mailto:", "geo:", "tel:", "smsto:"}) {
            if (urlParam.startsWith(prefix)) return true;
        }
        return false;

    }

    /**
     * Existing query parameters are copied first, then same-named JSON keys overwrite them:
     * ?x=1&y=2 with {"y":"3","z":"4"} gives x=1, y=3, z=4. The parameters are re-added from a
     * HashMap, so their order is not kept, and a repeated query key keeps only its first value.
     * Invalid JSON or an empty object returns orgUrl unchanged.
     */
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
            HashMap<String, String> newParams = new HashMap<>();

            for (String key : urlParamNames) {
                String value = uri.getQueryParameter(key);
                newParams.put(key, value);
            }

            for (int i = 0; i < len; i++) {
                String key = keys.getString(i);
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
