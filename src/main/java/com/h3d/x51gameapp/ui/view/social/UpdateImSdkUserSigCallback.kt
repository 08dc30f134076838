/*
 * Receives IM credentials from Flutter and either logs in again or starts the Tencent IM SDK.
 * success copies sdk_app_id, tim_user_id and tim_user_sig into ImUtils. Then it logs in at once
 * when only the signature changes or the SDK is already connected. Otherwise it registers a
 * connection listener and calls initSDK, and the login then runs from onConnectSuccess. The
 * listener is kept in a companion object shared by every instance, so each new init replaces the
 * one before. notImplemented and error do nothing.
 */
package com.h3d.x51gameapp.ui.view.social

import io.flutter.plugin.common.MethodChannel
import com.h3d.x51gameapp.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo

class UpdateImSdkUserSigCallback(
        private val isOnlyUpdateUserSig: Boolean,
        private val imgMsgSign: String?,
        private val isResendPictureMsg: Boolean?
) :
        MethodChannel.Result {
    /**
     * Shared across instances so that a later init can remove the earlier listener; without this
     * each call would add one more listener and log in again on every connect.
     */
    private companion object {
        private var currentSdkListener: V2TIMSDKListener? = null
    }

    override fun notImplemented() {

    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {

    }

    override fun success(result: Any?) {
        // A non-map result throws here. A null result sets all three values to null: with
        // isOnlyUpdateUserSig false and no connection yet, the null sdkAppId below skips init.
        result as HashMap<*, *>?
        ImUtils.sdkAppId = result?.get("sdk_app_id") as Int?
        ImUtils.timUserId = result?.get("tim_user_id") as String?
        ImUtils.timeUserSig = result?.get("tim_user_sig") as String?
        LogUtils.d(
            "ImUtils",
            "updateImSdkUserSig中通道获取成功sdkAppId==" + ImUtils.sdkAppId.toString()
                    + "==tim_user_id=" + ImUtils.timUserId
        )

        // An sdkAppId of -1 stops here without login or init.
        if (ImUtils.sdkAppId == -1) {
            return
        }
        // A connected SDK needs only a fresh login, so init runs only before the first successful
        // connection.
        if (isOnlyUpdateUserSig || ImUtils.haveInitSuccess) {
            ImUtils.imSdkLogin(
                false,
                "",
                "",
                "",
                true,
                imgMsgSign,
                isResendPictureMsg
            )
        } else {
            // 初始化IM sdk
            if (ImUtils.sdkAppId != null) {
                /**
                 * IMSDK 能力的监听接口
                 */
                val sdkListener: V2TIMSDKListener = object : V2TIMSDKListener() {
                    override fun onConnectFailed(code: Int, error: String?) {
                        super.onConnectFailed(code, error)
                        // haveInitSuccess follows the connection state, so a later call while
                        // connecting or disconnected runs init again.
                        ImUtils.haveInitSuccess = false
                        LogUtils.d("ImUtils", "====连接失败")
                    }

                    override fun onConnectSuccess() {
                        super.onConnectSuccess()
                        ImUtils.haveInitSuccess = true
                        LogUtils.d("ImUtils", "====连接成功")
                        // A successful connection resets the login retry counter before logging in
                        // with the values this callback was created with.
                        ImUtils.imLoginRetryCount = 0
                        ImUtils.imSdkLogin(
                            false,
                            "",
                            "",
                            "",
                            true,
                            imgMsgSign,
                            isResendPictureMsg
                        )
                    }

                    override fun onConnecting() {
                        super.onConnecting()
                        ImUtils.haveInitSuccess = false
                        LogUtils.d("ImUtils", "====连接中")
                    }

                    override fun onKickedOffline() {
                        super.onKickedOffline()
                        LogUtils.d("ImUtils", "====用户被踢下线")
                    }

                    override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
                        super.onSelfInfoUpdated(info)
                        LogUtils.d("ImUtils", "====用户的资料发生了更新")
                    }

                    override fun onUserSigExpired() {
                        super.onUserSigExpired()
                        LogUtils.d("ImUtils", "====登录票据已经过期")
                    }
                }
                val config = V2TIMSDKConfig()
                config.logLevel = 4
                // Removing the previous listener before adding this one leaves at most one of
                // these listeners on the SDK at a time.
                currentSdkListener?.let { V2TIMManager.getInstance().removeIMSDKListener(it) }
                currentSdkListener = sdkListener
                V2TIMManager.getInstance().addIMSDKListener(sdkListener)
                ImUtils.sdkAppId?.let {
                    V2TIMManager.getInstance()
                        .initSDK(ImUtils.mApplication, it, config)
                }
            }
        }
    }
}
