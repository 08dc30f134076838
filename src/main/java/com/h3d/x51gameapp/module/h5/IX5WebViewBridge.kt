package com.h3d.x51gameapp.module.h5

import android.app.Activity
import android.content.Context

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId

/**
 * 提供给外部调用的 WebView Bridge 接口
 *
 * 通过此接口可以：
 * 1. 获取参数缓存
 * 2. 获取上下文
 * 3. 显示分享对话框
 * 4. 更新 Cookie
 * 5. 设置控制变量
 */
interface IX5WebViewBridge {

    // ========== 属性 ==========

    /** 获取上下文 */
    fun getContextProxy(): Context

    /** 获取 WebView 加载的 URL */
    fun getUrl(): String

    /**
     * The game id is an Int here, while shareAndCapture receives it as a String.
     */
    fun getGameId(): Int

    /** 参数缓存 Map */
    fun getParamCache(): HashMap<String, Any?>

    /** 是否为账号注销 */
    fun getIsAccountCancellation(): Boolean

    /**
     * Writes the flag that getIsAccountCancellation returns.
     */
    fun setIsAccountCancellation(accountCancellation: Boolean)

    /** 获取 Activity 代理 */
    fun getActivityProxy(): Activity

    /** 设置账号选择回调 */
    fun setSelectAccountFromListCallback(selectAccountFromListCallback: String)

    /** 设置角色选择回调 */
    fun setSelectRoleFromListCallback(selectRoleFromListCallback: String)

    /** 获取是否需要登录角色 */
    fun isNeedLoginRoleProxy(): Boolean

    /**
     * Writes the flag that isNeedLoginRoleProxy returns.
     */
    fun setNeedLoginRoleProxy(needLoginRole: Boolean)

    /**
     * Returns a tag string. isHash selects which form the implementation returns.
     */
    fun getTag(isHash: Boolean): String

    /**
     * Reports whether the host may be finished now. The condition is up to the implementation.
     */
    fun canFinish(): Boolean

    // ========== 方法 ==========

    /** 加载 JavaScript */
    fun loadJavaScriptProxy(url: String)

    /** 上报 TA */
    fun reportTaProxy(playerID: GlobalPlayerId, nick: String)

    /** X5 应用内通用消息结果回调 */
    fun x5InAppCommonMsgResultProxy(action: Int, params: String, result: String)

    /** X5 应用内返回角色登录检查 */
    fun x5InAppReturnCheckRoleLoginProxy(isLogin: Boolean)

    /** X5 应用内返回绑定检查 */
    fun x5InAppReturnCheckBindRoleProxy(isBind: Boolean)

    /** X5 应用内返回 HTTP 请求头 */
    fun x5InAppReturnHttpRequestHeaderProxy(
        requestId: String,
        url: String,
        method: String,
        params: String,
        headerJson: HashMap<String, Any?>
    )

    /** 显示/隐藏加载动画 */
    fun loadingAnimStream(isloding: Boolean)

    /**
     * The share content arrives as an HTML string.
     */
    fun showShareDialog(html: String)

    /**
     * Cookie values are non-null but of any type, and they are paired with the game id they apply
     * to.
     */
    fun updateCookie(cookieMap: Map<String, Any>, gameID: Int)

    /**
     * Shows or hides the switch-account title for the given game id.
     */
    fun showSwitchAccountTitle(enable: Boolean, gameID: Int)

    /**
     * 分享并截图
     *
     * @param type 分享的媒体类型 见 X5ShareMediaType
     * @param shareType 分享模式
     * @param cutInsetValue 裁剪边距值
     *
     */
    fun shareAndCapture(
        type: Int,
        shareType: Int,
        height: Int,
        gameId: String,
        cid: String,
        target: String,
        cutInsetValue: String,
        imaUrl: String,
        logoUrl: String
    )


}
