/*
 * Static wrappers that read and write key-value preferences through SPSafeCommitUtil instances
 * chosen by file name: the default file, the Flutter file, or one the caller names. Reads pass a
 * default of false for booleans, the empty string for strings, and the caller's value for longs.
 * Objects are stored as Java-serialized bytes encoded as Base64 text, so getObject can read only
 * what putObject wrote.
 */
package com.h3d.x51app.framework.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SpUtils {

    public static final String TAG = "X5SharedPreferencesBaseUtils";
    /**
     * File used by each method that takes no file name, except the two Flutter methods.
     */
    public static final String DEFAULT_SP_NAME = "x5_app_sp";
    /**
     * Separate file, read and written only by getFlutterString and putFlutterString.
     */
    public static final String FLUTTER_SP_NAME = "FlutterSharedPreferences";

    public static boolean getBoolean2(Context context, final String key) {
        return SPSafeCommitUtil.Companion.getInstance(context, DEFAULT_SP_NAME ).getBoolean(key, false);
    }

    /**
     * Same lookup as getBoolean2: the default file, with false as the fallback.
     */
    public static boolean getBoolean(Context context, final String key) {
        return getBoolean2(context, key);
    }

    public static String getString(Context context, final String key) {
        return getString2(context, key);
    }

    public static long getLong(Context context, final String key, long defaultValue) {
        return SPSafeCommitUtil.Companion.getInstance(context, DEFAULT_SP_NAME).getLong(key, defaultValue);
    }

    public static boolean getBooleanOrDefault(Context context, final String key, boolean defaultValue) {
        return SPSafeCommitUtil.Companion.getInstance(context, DEFAULT_SP_NAME ).getBoolean(key, defaultValue);
    }

    public static boolean getBooleanFrom(Context context, String fileName, final String key) {
        return SPSafeCommitUtil. Companion.getInstance(context, fileName).getBoolean(key, false);
    }
    public static String getFlutterString(Context context, final String key) {
        return SPSafeCommitUtil.Companion.getInstance(context, FLUTTER_SP_NAME).getString(key, "");
    }

    /**
     * The int default is widened to long before the lookup, so a default beyond the int range can
     * only be given through getLong.
     */
    public static long getLongOrDefault(Context context, final String key, int defaultValue) {
        return SPSafeCommitUtil.Companion.getInstance(context, DEFAULT_SP_NAME ).getLong(key, defaultValue);
    }

    public static long getLongFrom(Context context, String fileName, final String key, int defaultValue) {
        return SPSafeCommitUtil.Companion.getInstance(context, fileName).getLong(key, defaultValue);
    }

    public static String getString2(Context context, final String key) {
        return SPSafeCommitUtil. Companion.getInstance(context, DEFAULT_SP_NAME ).getString(key, "");
    }

    public static String getStringFrom(Context context, String fileName, final String key) {
        return SPSafeCommitUtil.Companion.getInstance(context, fileName).getString(key, "");
    }

    public static Object getObject(Context context, final String key) {
        try {
            String productBase64 = SPSafeCommitUtil.Companion.getInstance(context, DEFAULT_SP_NAME).getString(key, "");
            // An absent or empty entry maps to null without reaching the decoder.
            if (TextUtils.isEmpty(productBase64)) {
                return null;
            }
            // Reverses putObject: Base64 text back to bytes, then Java deserialization, so the
            // stored class must still be loadable and compatible.
            byte[] base64Bytes = Base64.decode(productBase64, Base64.DEFAULT);
            ByteArrayInputStream bis = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bis);
            return ois.readObject();
        } catch (Exception e) {
            Logger2.logError(TAG, "readObject error");
            return null;
        }
    }

    public static void remove(Context context, final String key) {
        SPSafeCommitUtil.Companion.getInstance(context, DEFAULT_SP_NAME ).safeRemove(key);
    }



    public static void putBooleanTo(Context context, String fileName, final String key, boolean value) {
        SPSafeCommitUtil.Companion.getInstance(context, fileName).safePut(key, value);
    }

    public static void putBoolean(Context context, final String key, boolean value) {
        SPSafeCommitUtil.Companion.getInstance(context, DEFAULT_SP_NAME ).safePut(key, value);
    }

    public static void putFlutterString(Context context, final String key, String value) {
        SPSafeCommitUtil.Companion.getInstance(context, FLUTTER_SP_NAME).safePut(key, value);
    }

    public static void putLong(Context context, final String key, long value) {
        // Only this write skips a null context; the others pass it straight to getInstance.
        if (context != null) {
            SPSafeCommitUtil.Companion.getInstance(context, DEFAULT_SP_NAME ).safePut(key, value);
        }
    }

    public static void putLongTo(Context context, String fileName, final String key, long value) {
        SPSafeCommitUtil.Companion.getInstance(context, fileName).safePut(key, value);
    }

    public static void putString(Context context, final String key, String value) {
        SPSafeCommitUtil.Companion.getInstance(context, DEFAULT_SP_NAME ).safePut(key, value);
    }

    public static void putStringTo(Context context, String fileName, final String key, String value) {
        SPSafeCommitUtil.Companion.getInstance(context, fileName).safePut(key, value);
    }
    /**
     * Same write as putString.
     */
    public static void putStringValue(Context context, String key, String value){
        SPSafeCommitUtil.Companion.getInstance(context,DEFAULT_SP_NAME).safePut(key, value);
    }

    public static void putObject(Context context, final String key, Object obj) {
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            final ObjectOutputStream objectOutputStream = new ObjectOutputStream(os);
            // writeObject throws when obj, or anything it references, is not Serializable; the
            // catch then logs, nothing is written, and any earlier value stays under key.
            objectOutputStream.writeObject(obj);
            // Base64 turns the binary stream into text so it fits a string preference; DEFAULT
            // adds line breaks, which the DEFAULT decode in getObject accepts.
            final String productBase64 = new String(Base64.encode(os.toByteArray(), Base64.DEFAULT));
            SPSafeCommitUtil.Companion.getInstance(context, DEFAULT_SP_NAME ).safePut(key, productBase64);
        } catch (Exception e) {
            Logger2.logError(TAG, "saveObject error");
        }
    }
}
