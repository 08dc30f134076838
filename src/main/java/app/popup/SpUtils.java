/*
 * Wraps SharedPreferences access for named private preference files, such as the two store names
 * declared here. Each method checks its context, file name and key first, logging and returning a
 * neutral value on bad input, then opens the file with MODE_PRIVATE. Writes use commit(), so they
 * are synchronous and report whether the data reached storage.
 */
package app.popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public class SpUtils {

  /** 弹窗公共SP存储 */
  public static final String SP_COMMON = "MSDKPopupCommon";

  /** 弹窗按次频控SP存储 */
  public static final String SP_FREQUENCY_ONCE = "MSDKPopupFrequencyOnce";


  public static boolean putString(Context context, String spModuleName, String key, String value) {
    if (context == null) {
      Logger2.error("MSDKPopupSpUtils::putString, context is null");
      return false;
    }

    if (TextUtils.isEmpty(spModuleName)) {
      Logger2.error("MSDKPopupSpUtils::putString, spModuleName is empty");
      return false;
    }

    if (TextUtils.isEmpty(key)) {
      Logger2.error("MSDKPopupSpUtils::putString, key is empty");
      return false;
    }
    SharedPreferences sp = context.getSharedPreferences(spModuleName, Context.MODE_PRIVATE);
    // commit() blocks until the write finishes, and its success flag is passed back to the caller.
    return sp.edit().putString(key, value).commit();
  }

  public static String getString(Context context, String spModuleName, String key, String defValue) {
    if (context == null) {
      Logger2.error("MSDKPopupSpUtils::getString, context is null");
      // Invalid arguments return null rather than defValue, so callers must handle null even when
      // they pass a non-null default.
      return null;
    }

    if (TextUtils.isEmpty(spModuleName)) {
      Logger2.error("MSDKPopupSpUtils::getString, spModuleName is empty");
      return null;
    }

    if (TextUtils.isEmpty(key)) {
      Logger2.error("MSDKPopupSpUtils::getString, key is empty");
      return null;
    }

    SharedPreferences sp = context.getSharedPreferences(spModuleName, Context.MODE_PRIVATE);
    return sp.getString(key, defValue);
  }

  public static boolean contains(Context context, String spModuleName, String key) {
    if (context == null) {
      Logger2.error("MSDKPopupSpUtils::contains, context is null");
      return false;
    }

    if (TextUtils.isEmpty(spModuleName)) {
      Logger2.error("MSDKPopupSpUtils::contains, spModuleName is empty");
      return false;
    }

    if (TextUtils.isEmpty(key)) {
      Logger2.error("MSDKPopupSpUtils::contains, key is empty");
      return false;
    }

    SharedPreferences sp = context.getSharedPreferences(spModuleName, Context.MODE_PRIVATE);
    return sp.contains(key);
  }


  /**
   * Removes every entry whose key is not in keys; an empty set clears the whole file, and names in
   * keys that are not stored have no effect.
   */
  public static boolean deleteWithout(Context context, String spModuleName, HashSet<String> keys) {
    if (context == null) {
      Logger2.error("MSDKPopupSpUtils::deleteWithout, context is null");
      return false;
    }

    if (TextUtils.isEmpty(spModuleName)) {
      Logger2.error("MSDKPopupSpUtils::deleteWithout, spModuleName is empty");
      return false;
    }

    if (keys == null) {
      Logger2.error("MSDKPopupSpUtils::deleteWithout, keys is null");
      return false;
    }

    SharedPreferences sp = context.getSharedPreferences(spModuleName, Context.MODE_PRIVATE);

    Map<String, ?> map = sp.getAll();

    // Keys are collected first so all removals go through one editor and one commit. Example:
    // stored a, b and c with keys {b} removes a and c together.
    ArrayList<String> arrKey = new ArrayList<String>();
    for (Map.Entry<String, ?> entry : map.entrySet()) {
      String key = entry.getKey();
      if (!keys.contains(key)) {
        arrKey.add(key);
      }
    }

    if (arrKey.size() > 0) {
      SharedPreferences.Editor editor = sp.edit();
      for (String key : arrKey) {
        editor.remove(key);
      }
      return editor.commit();
    }

    // Nothing to remove counts as success, without writing to storage.
    return true;
  }


}
