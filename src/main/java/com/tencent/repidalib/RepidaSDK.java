package com.tencent.repidalib;

import android.content.Context;

/**
 * Entry of the network acceleration library: keeps the application context that the library's
 * classes read through getAppContext().
 */
public class RepidaSDK {
    private static Context appContext;

    public static void initSDKBaseInfo(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
