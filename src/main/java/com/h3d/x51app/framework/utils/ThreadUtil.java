/*
 * Tells whether the caller runs on the main thread by comparing its Looper with the main one.
 */
package com.h3d.x51app.framework.utils;

import android.os.Looper;

public class ThreadUtil {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
