/*
 * Writes log lines under the MSDKPopup tag: errors are always logged, while debug lines appear
 * only after setDebug(true) sets the shared static flag.
 */
package app.popup;

import android.util.Log;

public class Logger2 {

  public static final String TAG = "MSDKPopup";

  public static boolean debug = false;

  public static void setDebug(boolean debug) {
    Logger2.debug = debug;
  }

  public static void debug(String msg) {
    debugLog(TAG, msg);
  }


  public static void debugLog(String tag, String msg) {
    if (debug) {
      Log.d(tag, msg);
    }
  }


  public static void error(String msg) {
    errorLog(TAG, msg);
  }


  public static void errorLog(String tag, String msg) {
    Log.e(tag, msg);
  }

}
