/*
 * Runs callbacks on the Android main thread and hands out one shared main-looper Handler.
 */
package com.tencent.start.uicomponent.connectivity

import android.os.Handler
import android.os.Looper

object MainThreadHelper {
    private var mainHandler: Handler? = null

    fun runOnMainThread(callbackFun: ()->Unit):Unit {
        // On the main thread the callback runs right away; otherwise it is queued through a new
        // main-looper Handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            callbackFun.invoke()
        } else {
            Handler(Looper.getMainLooper()).post {
                callbackFun.invoke()
            }
        }
    }

    fun getMainHandler():Handler {
        // Locks on the object so concurrent first calls create only one Handler.
        synchronized(MainThreadHelper) {
            if (mainHandler == null) {
                mainHandler = Handler(Looper.getMainLooper())
            }
            return mainHandler!!
        }
    }

}
