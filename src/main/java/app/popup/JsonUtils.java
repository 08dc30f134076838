/*
 * Wraps the org.json opt getters so a null JSONObject returns the given fallback instead of
 * throwing; a missing key also yields the fallback through org.json itself.
 */
package app.popup;

import org.json.JSONObject;

public class JsonUtils {

  public static String optString(JSONObject jsonObject, String key, String opt) {
    if (jsonObject == null) {
      return opt;
    }

    return jsonObject.optString(key, opt);
  }

  public static int optInt(JSONObject jsonObject, String key, int opt) {
    if (jsonObject == null) {
      return opt;
    }

    return jsonObject.optInt(key, opt);
  }

  public static long optLong(JSONObject jsonObject, String key, long opt) {
    if (jsonObject == null) {
      return opt;
    }

    return jsonObject.optLong(key, opt);
  }

}
