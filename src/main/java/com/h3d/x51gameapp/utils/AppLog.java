package com.h3d.x51gameapp.utils;

import android.app.Application;

/**
 * The app's diagnostic log. X5GameApplication hands it the application at start, before the
 * diagnostics SDK (TDDiag) that collects the log is initialised; log writes one line through
 * LogUtils.
 */
public class AppLog {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void log(String tag, String msg) {
        LogUtils.d(tag, msg);
    }
}
