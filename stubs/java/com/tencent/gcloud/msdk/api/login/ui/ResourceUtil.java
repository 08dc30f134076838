// Stand-in for the sign-in SDK (absent): reads a string of the bind screen in the language it shows.
package com.tencent.gcloud.msdk.api.login.ui;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class ResourceUtil {
    public static String getLocaleStringResource(Context context, Locale locale, int resId) {
        if (locale == null) return context.getString(resId);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config).getString(resId);
    }
}
