package com.h3d.x51gameapp.module.common

import com.h3d.x51gameapp.presenter.common_webview.X5WebVIewRefreshCallback
import com.h3d.x51gameapp.utils.LogUtils

import kotlin.jvm.JvmStatic

/**
 * WebView 页面刷新管理类
 * 提供统一的 WebView 页面刷新通知和注册机制
 */
object X5WebRefreshManager {
    private const val TAG = "X5WebRefreshManager"

    /**
     * 存储刷新回调
     * 未注册时为 null
     */
    private var sRefreshCallback: X5WebVIewRefreshCallback? = null

    /**
     * 通知刷新页面
     * 执行存储的刷新回调，通知页面进行刷新
     * 如果回调为 null，则记录日志，不执行任何操作
     */
    fun notifyRefresh() {
        LogUtils.d(TAG, "====== notifyRefresh 通知刷新页面")

        // Only one callback is held, and it is invoked synchronously on the caller's thread.
        sRefreshCallback?.also { callback ->
            LogUtils.d(TAG, "====== notifyRefresh 执行刷新回调")
            callback.webViewRefresh()
        } ?: LogUtils.d(TAG, "====== notifyRefresh 没有注册回调，不执行刷新")
    }

    /**
     * 注册刷新回调
     * @param callback 刷新回调接口
     */
    fun registerRefreshCallback(callback: X5WebVIewRefreshCallback?) {
        LogUtils.d(TAG, "====== registerRefreshCallback 注册刷新回调 callback=$callback")
        // Registering replaces any earlier callback, and passing null has the same effect as
        // unregistering.
        sRefreshCallback = callback
    }

    /**
     * 注销刷新回调
     * 清理回调引用
     */
    fun unregisterRefreshCallback() {
        LogUtils.d(TAG, "====== unregisterRefreshCallback 注销刷新回调")
        // Clears whatever is registered, no matter which caller registered it.
        sRefreshCallback = null
    }

    /**
     * 检查当前是否已注册刷新回调
     * @return true: 已注册回调, false: 未注册回调
     */
    fun hasRefreshCallback(): Boolean {
        return sRefreshCallback != null
    }

    /**
     * 获取当前注册的刷新回调
     * @return 刷新回调接口，可能为 null
     */
    fun getRefreshCallback(): X5WebVIewRefreshCallback? {
        return sRefreshCallback
    }


    /**
     * 安全的刷新通知方式
     * 与 notifyRefresh 功能相同，但增加了返回值提示是否成功执行
     * @return true: 成功执行刷新回调, false: 回调为 null，未执行刷新
     */
    @JvmStatic
    fun notifyRefreshSafe(): Boolean {
        LogUtils.d(TAG, "====== notifyRefreshSafe 通知刷新页面")

        // Returns true once webViewRefresh returns. An exception thrown by the callback propagates
        // instead of producing false.
        return sRefreshCallback?.let { callback ->
            LogUtils.d(TAG, "====== notifyRefreshSafe 执行刷新回调")
            callback.webViewRefresh()
            true // 成功执行
        } ?: run {
            LogUtils.d(TAG, "====== notifyRefreshSafe 没有注册回调，不执行刷新")
            false // 回调为 null，未执行
        }
    }
}
