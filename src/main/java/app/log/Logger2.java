/*
 * Static helpers that send messages at debug, info or error level to the logger from
 * AppServices.peekInstance().getLogger(). Each call first checks that the instance and its logger
 * are non-null, and drops the message silently if either is missing, so logging does no harm
 * before services exist. The short-named methods delegate to the longer ones.
 */
package app.log;

import android.util.Log;

import java.util.Iterator;
import java.util.List;

import app.contract.AppServices;

public class Logger2 {
    /**
     * String concatenation turns a null obj into the text null, and the tag is always System.out.
     */
    public static void logObject(Object obj) {
        String TAG="System.out";
        if (null != AppServices.peekInstance() && null != AppServices.peekInstance().getLogger()) {
            AppServices.peekInstance().getLogger().d(TAG, obj+"");
        }
    }

    public static void logDebug(String TAG, String obj) {
        if (null != AppServices.peekInstance() && null != AppServices.peekInstance().getLogger()) {
            AppServices.peekInstance().getLogger().d(TAG, obj);
        }
    }

    /**
     * Joins with bare commas and no spaces, so (tag, "a", "b") logs a,b. A null element shows up
     * as null, and a null or empty array logs nothing.
     */
    public static void logDebugJoined(String TAG,String... string) {

        if(string==null||string.length<=0){
            return;
        }
        String tempString=string[0];
        for(int index = 1 ; index<string.length;index++){
            tempString=tempString+",";
            tempString +=string[index];
        }
        logDebug(TAG, tempString);
    }

    public static void logError(String TAG, String string) {
        if (null != AppServices.peekInstance() && null != AppServices.peekInstance().getLogger()) {
            AppServices.peekInstance().getLogger().e(TAG, string);
        }
    }

    public static void logInfo(String TAG, String string) {
        if (null != AppServices.peekInstance() && null != AppServices.peekInstance().getLogger()) {
            AppServices.peekInstance().getLogger().i(TAG, string);
        }
    }

    public static void logStackTrace() {
        logStackTraceWithPrefix("");
    }

    public static void logStackTraceWithPrefix(String prefix) {
        // The exception only captures the current call stack; nothing is thrown, and the text goes
        // out under the System.out tag.
        Logger2.logObject(prefix + Log.getStackTraceString(new Exception()));
    }

    /**
     * Logs a prefix: header, then one line per element with the prefix glued straight onto the
     * element text. A null list adds a list was null line instead.
     */
    public static void logDebugList(String TAG, String prefix, List<?> list) {
        Logger2.logDebug(TAG, prefix+":");
        if (list == null) {
            Logger2.logDebug(TAG, prefix+": list was null");
        } else {
            Iterator<?> iterator = list.iterator();
            while (iterator.hasNext()) {
                logDebug(TAG, prefix + iterator.next());
            }
        }
    }

    /**
     * Here TAG becomes message text, and the line is logged under the System.out tag.
     */
    public static void logWithThread(String TAG) {
        Logger2.logObject(TAG + " thread:" + Thread.currentThread().getName());
    }

    /**
     * Same body as logInfo: it checks the instance and the logger, then logs at info level.
     */
    public static void logInfoSafe(String TAG, String string) {
        if (null != AppServices.peekInstance() && null != AppServices.peekInstance().getLogger()) {
            AppServices.peekInstance().getLogger().i(TAG, string);
        }
    }

    public static void d(String TAG, String obj) {
        logDebug(TAG, obj);
    }

    public static void debug(String TAG, String obj) {
        logDebug(TAG, obj);
    }

    public static void b(String TAG, String obj) {
        logDebug(TAG, obj);
    }

    public static void info(String TAG, String string) {
        logInfo(TAG, string);
    }

    public static void e(String TAG, String string) {
        logError(TAG, string);
    }

    public static void error(String TAG, String string) {
        logError(TAG, string);
    }

    public static void logUntagged(Object obj) {
        logObject(obj);
    }

    public static void logInfor(String TAG, String string) {
        logInfo(TAG, string);
    }
}
