/*
 * Reads and writes typed values in one private preferences file, picking the SharedPreferences
 * getter or setter by the runtime type of the default or value. Both paths go through prefs, so
 * get returns a stored value only if its default has the type put saw; a stored String read with
 * an Integer default makes SharedPreferences throw ClassCastException.
 */
package com.tencent.start.sdk.game;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own values in SharedPreferences ("start_sdk"). get reads a value of the default's type
 * (Integer, Long, Boolean, Float or String); put stores a value by its type.
 */
public class PreferenceUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("start_sdk", Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // Only these four boxed types are matched, so a Double or Short default falls through to
        // the string branch.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // With a null default, an absent key reads as null.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its text, so a Double 2.5 becomes "2.5".
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but a get right after it already sees the new
        // value.
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }
}
