package com.h3d.x51gameapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.h3d.x51app.framework.utils.SpUtils;

import java.util.List;

/**
 * The home page's saved state: the user's own list of commonly used entries (kept per game by
 * X5SharedPreferencesUtils as "&"-separated ids) and plain flags.
 */
public class HomeCacheUtil {

    public static boolean hasCustomEntries(Context context) {
        return !TextUtils.isEmpty(X5SharedPreferencesUtils.getSavedUserScopedEntry(context));
    }

    public static List<Integer> getCustomEntryIds(Context context) {
        return X5SharedPreferencesUtils.getUserIdList(context);
    }

    public static void saveEntryIds(Context context, String ids) {
        X5SharedPreferencesUtils.saveUserScopedEntry(context, ids);
    }

    public static void setFlag(Context context, String key, boolean value) {
        SpUtils.putBoolean(context, key, value);
    }
}
