/*
 * Keeps one WeChat API handle and a weak reference to the latest Activity. init builds and
 * registers the API once under double-checked locking, but replaces the Activity reference on
 * every call. getWxApi throws until init has set the handle.
 */
package com.h3d.x51gameapp.module.login

import android.app.Activity

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.lang.ref.WeakReference

/**
 * 描述：腾讯接口管理
 */


object X5TencentApiManager {
    @Volatile
    private var instance: X5TencentApiManager? = null

    // 微信的AppID
    private const val WX_APP_ID = "YOUR_WX_APP_ID"

    // 微信API实例
    private var wxApi: IWXAPI? = null

    // 持有Activity的弱引用
    private var contextRef: WeakReference<Activity>? = null

    // 标记是否已经初始化
    private var isInitialized = false

    /**
     * 获取微信API，如果未初始化则抛出异常
     */
    fun getWxApi(): IWXAPI {
        return wxApi ?: throw IllegalStateException("X5WXApiManager must be initialized before use")
    }

    /**
     * 获取Activity的弱引用
     */
    fun getContext(): Activity? {
        // Null if init never ran, clearContext was called, or the Activity has been
        // garbage-collected.
        return contextRef?.get()
    }

    /**
     * 初始化微信API和上下文
     */
    fun init(activity: Activity) {
        if (!isInitialized) {
            // The second check inside the lock stops two racing threads from both creating the
            // API.
            synchronized(this) {
                if (!isInitialized) {
                    // 使用applicationContext初始化微信API
                    wxApi =
                        WXAPIFactory.createWXAPI(activity.applicationContext, WX_APP_ID, false)?.apply {
                            // Skipped when createWXAPI returns null, which leaves wxApi null while
                            // isInitialized still becomes true.
                            registerApp(WX_APP_ID)
                        }

                    // Set last; later calls skip the API setup, but the Activity
                    // reference below is still replaced on every call.
                    isInitialized = true
                }
            }
        }
        // 将Activity实例保存为弱引用
        contextRef = WeakReference(activity)
    }

    /**
     * 清除Activity的弱引用
     */
    fun clearContext() {
        contextRef?.clear()
        contextRef = null
    }


    /**
     * 判断是否初始化
     */
    fun isInitialized(): Boolean {
        return isInitialized
    }


}
