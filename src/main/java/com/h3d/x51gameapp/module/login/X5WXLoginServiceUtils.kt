/*
 * Handles WeChat sign-in in two ways: an in-app SendAuth request whose reply comes back through
 * onResp, and QR-scan authorization through a diff-dev OAuth instance. Both paths store the
 * caller's callback in one shared slot, so a later login or scan replaces a pending one. Only the
 * SendAuth reply path reads the slot and then clears it. Scan results go to the OAuthListener the
 * caller passes in, and the scan callback only hears about failures while the scan is starting.
 */
package com.h3d.x51gameapp.module.login

import android.app.Activity
import com.h3d.x51gameapp.utils.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
import com.tencent.mm.opensdk.diffdev.OAuthListener
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

object X5WXLoginServiceUtils {

    /**
     * One pending callback shared by login and wxScanAuth; handleLoginResponse delivers at most
     * one result to it, then sets it to null.
     */
    private var wxLoginCallback: WeChatLoginCallback? = null
    /**
     * Kept from the last wxScanAuth so diffDevOAuthRemoveListener can stop that session; null
     * until a scan has started.
     */
    private var diffDevOAuth: IDiffDevOAuth? = null

    fun init(activity: Activity) {
        X5TencentApiManager.init(activity)
    }

    fun login(
        callback: WeChatLoginCallback
    ) {
        val wxApi = X5TencentApiManager.getWxApi()
        // Stored before sending so the reply arriving through onResp can find it; if sending
        // fails, the failure is reported but the callback stays stored.
        wxLoginCallback = callback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // A false return means the request was not handed to WeChat, reported as -1.
        if (!wxApi.sendReq(req)) {
            callback.onFailure(-1, "微信登录请求发送失败")
        }

    }

    fun onResp(resp: BaseResp) {
        handleResponse(resp)
    }


    /**
     * 扫码登录
     */
    fun wxScanAuth(
        appId: String,
        noncestr: String,
        timestamp: String,
        signature: String,
        authListener: OAuthListener,
        loginCallback: WeChatLoginCallback
    ) {
        wxLoginCallback = loginCallback
        try {
            // Replaces any earlier instance, so a later removal only reaches the newest session.
            diffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth()

            if (diffDevOAuth == null) {
                loginCallback.onFailure(-1, "获取微信授权实例失败")
                return
            }
            diffDevOAuth?.addListener(authListener)

            // The check against true treats both false and a null instance as failure (-2); the
            // same listener is both added and passed to auth.
            if (diffDevOAuth?.auth(
                    appId,
                    "snsapi_login",
                    noncestr,
                    timestamp,
                    signature,
                    authListener
                ) != true
            ) {
                loginCallback.onFailure(-2, "微信扫码授权请求发送失败")
            }
        } catch (e: Exception) {
            // Any exception while starting is reported as -3 with its message. Setup failures use
            // -1 for no instance and -2 for a refused auth call.
            loginCallback.onFailure(-3, "微信扫码授权异常: ${e.message}")
        }
    }

    fun diffDevOAuthRemoveListener(authListener: OAuthListener) {
        // Does nothing before the first scan; stopping runs before the listener is detached.
        diffDevOAuth?.let {
            it.stopAuth()
            it.removeListener(authListener)
        }

    }


    fun handleResponse(resp: BaseResp) {
        when (resp.type) {
            // Other response types are ignored and the stored callback is kept. The as? cast gives
            // null for a mismatched object, which handleLoginResponse logs and drops.
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // 处理授权登录响应
                handleLoginResponse(resp as? SendAuth.Resp)
            }
        }
    }


    private fun handleLoginResponse(resp: SendAuth.Resp?) {
        // With no pending callback the response is dropped, for example a reply arriving after the
        // slot was cleared.
        val callback = wxLoginCallback ?: return

        if (resp == null) {
            LogUtils.error("X5WXLoginService", "微信登录响应为空")
            // This early return leaves the callback stored for a later reply.
            return
        }

        LogUtils.info("X5WXLoginService", "处理微信登录响应, errCode: ${resp.errCode}")

        // Whichever branch runs, the slot is cleared afterwards, so each stored callback gets only
        // one result from this path.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // 登录成功
                val authCode = resp.code
                // ERR_OK alone is not success; an empty or null code is reported as failure -2.
                if (!authCode.isNullOrEmpty()) {
                    LogUtils.debug("X5WXLoginService", "微信登录成功")
                    callback.onSuccess(resp.code)
                } else {
                    LogUtils.debug("X5WXLoginService", "微信登录成功但authCode为空")
                    callback.onFailure(-2, "授权码获取失败")
                }
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // 用户取消
                LogUtils.debug("X5WXLoginService", "用户取消微信登录")
                callback.onCancel()
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                // 授权被拒绝
                LogUtils.debug("X5WXLoginService", "微信登录授权被拒绝")
                callback.onFailure(resp.errCode, "授权被拒绝: ${resp.errStr}")
            }

            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                // 不支持
                LogUtils.debug("X5WXLoginService", "微信登录不支持")
                callback.onFailure(resp.errCode, "微信版本不支持")
            }

            BaseResp.ErrCode.ERR_BAN -> {
                // 签名错误
                LogUtils.debug("X5WXLoginService", "微信登录签名错误")
                callback.onFailure(resp.errCode, "应用签名错误")
            }

            else -> {
                // 其他错误
                LogUtils.debug("X5WXLoginService", "微信登录失败, 错误码: ${resp.errCode}, 错误信息: ${resp.errStr}")
                // A null errStr falls back to a generic message.
                callback.onFailure(resp.errCode, resp.errStr ?: "微信登录失败")
            }
        }

        // 清除回调
        wxLoginCallback = null
    }
}
