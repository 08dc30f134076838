/*
 * Runs QR-code WeChat login. getQRCode asks Flutter over a method channel for signed parameters,
 * and qrCodeSignResult passes them to X5WXLoginServiceUtils.wxScanAuth together with
 * oauthListener. The listener decodes the QR image, stores it and switches to
 * X5WeChatScanLoginFragment. When authorization finishes, it hands the code to
 * X5LoginFlutter.loginWithWeChat with the current scene code. Every failure goes through
 * showFailedUI, and removeCallbackListener resets the shared flag, bitmap and callback and stops
 * the scan session.
 */
package com.h3d.x51gameapp.module.login

import io.flutter.plugin.common.MethodChannel
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.h3d.x51app.framework.application.BaseModule
import com.h3d.x51app.framework.application.ModuleManager
import com.h3d.x51app.framework.ui.LockUiManager
import com.h3d.x51app.framework.ui.toast.X5ToastUtil
import com.h3d.x51app.framework.utils.NetworkUtils
import com.h3d.x51gameapp.module.login.logic.X5LoginAuthScene
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter
import com.h3d.x51gameapp.presenter.login.X5WeChatScanLoginFragment
import com.h3d.x51gameapp.utils.LogUtils
import com.tencent.mm.opensdk.diffdev.OAuthErrCode
import com.tencent.mm.opensdk.diffdev.OAuthListener
import app.backstack.SingletonUISwitcher
import app.flutter.FlutterChannelHandler
import java.util.HashMap

class X5WeChatScanLoginModule(mgr: ModuleManager, applicationContext: Context) : BaseModule(mgr),
    IX5WeChatScanLoginModule {

    /**
     * Scene whose code goes with the auth code; defaults to LOGIN and is changed by setLoginScene.
     */
    private var type = X5LoginAuthScene.LOGIN
    private var callback: IX5WeChatScanCallback? = null
    /**
     * Set once a QR callback arrives, even if decoding then fails; getQRCode uses it to decide
     * whether to stop the previous session before asking for a new one.
     */
    private var isLoadBmp: Boolean = false
    /**
     * Last decoded QR image; updateQRCodeUI delivers it and removeCallbackListener recycles it.
     */
    private var qrCodeBmp: Bitmap? = null
    private var mContext: Context = applicationContext

    val TAG = javaClass.simpleName

    override fun registerModuleMessages() {}
    override fun registerModuleMessageCallBacks() {}
    override fun initialize() {}
    override fun uninitialize() {}

    /**
     * The same instance is added in wxScanAuth and removed by diffDevOAuthRemoveListener, so it
     * must stay one object for the module's lifetime.
     */
    private val oauthListener = object : OAuthListener {
        //获取到二维码回调
        override fun onAuthGotQrcode(qrcodeImgPath: String?, imgBuf: ByteArray?) {
            LogUtils.debug(TAG, "获取到二维码，图片数据大小: ${imgBuf?.size ?: 0}")

            // 隐藏加载画面
            LockUiManager.getInstance().hideLoading()

            // Set before decoding, so an unusable image still makes the next getQRCode stop this
            // session first.
            isLoadBmp = true

            if (imgBuf != null && imgBuf.isNotEmpty()) {
                val bitmap = BitmapFactory.decodeByteArray(imgBuf, 0, imgBuf.size)
                if (bitmap != null) {
                    // 设置二维码图片
                    qrCodeBmp = bitmap
                    // The bitmap is stored before the switch, so any updateQRCodeUI call after it
                    // has an image to deliver.
                    val fragment = X5WeChatScanLoginFragment()
                    SingletonUISwitcher.getInstance().switchTo(fragment)
                } else {
                    LogUtils.debug(TAG, "二维码图片数据解析失败")
                    showFailedUI("获取二维码失败")
                }
            } else {
                showFailedUI("获取二维码失败")
            }
        }

        //微信登录回调
        override fun onAuthFinish(errCode: OAuthErrCode, authCode: String?) {
            LogUtils.debug(TAG, "授权完成，错误码: $errCode")

            when (errCode) {
                // An OK result with an empty code is still treated as a failure.
                OAuthErrCode.WechatAuth_Err_OK -> {
                    // 授权成功
                    if (TextUtils.isEmpty(authCode)) {
                        showFailedUI("授权失败")
                    } else {
                        //成功则设置登录中状态并发起登录
                        val module =
                            MsdkLoginCallback.getService(
                                IX5LoginModule::class.java
                            ) as IX5LoginModule
                        // Status moves to logging-in before the Flutter login call is made.
                        module.setLoginStatus(X5LoginStatusCode.login_status_loging)

                        // type.code carries whatever scene setLoginScene last stored.
                        X5LoginFlutter.requireInstance().loginWithWeChat(authCode, type.code, mContext)
                        // The callback is told right after the login call is made.
                        this@X5WeChatScanLoginModule.callback?.loginSuccess()
                    }
                }

                // Timeout, cancel and generic errors share one message.
                OAuthErrCode.WechatAuth_Err_Timeout, OAuthErrCode.WechatAuth_Err_Cancel, OAuthErrCode.WechatAuth_Err_NormalErr -> {
                    // 授权失败或取消或超时
                    showFailedUI("授权失败")
                }

                OAuthErrCode.WechatAuth_Err_NetworkErr -> {
                    // 网络错误
                    showFailedUI("网络请求失败，请检查您的网络设置")
                }

                OAuthErrCode.WechatAuth_Err_JsonDecodeErr -> {
                    // JSON解析错误
                    showFailedUI("获取二维码失败")
                }

                else -> {
                    // 其他错误
                    showFailedUI("登录失败，请重试")
                }
            }

        }

        //微信扫码回调
        override fun onQrcodeScanned() {
            // A scan is only logged; the UI does not change.
            LogUtils.debug(TAG, "用户已扫描二维码")

        }

    }

    /**
     * Shared failure exit: a null message skips the toast, but status, loading and screen are
     * still reset.
     */
    fun showFailedUI(msg: String?) {
        if (msg != null) {
            X5ToastUtil.showToast(mContext, msg)
        }
        val module =
            MsdkLoginCallback.getService(IX5LoginModule::class.java) as IX5LoginModule
        module.setLoginStatus(X5LoginStatusCode.login_status_other_error)

        //取消Loading,返回登录UI
        LockUiManager.getInstance().hideLoading()
        //扫码失败要返回登录
        if (SingletonUISwitcher.getInstance()
                .getCurrentFragment() is X5WeChatScanLoginFragment
        ) {
            // Backs out only when the scan fragment is showing, so a failure before the QR appears
            // does not pop an unrelated screen.
            SingletonUISwitcher.getInstance().switchBack()
        }
    }

    /**
     * Does nothing if no callback is registered.
     */
    override fun loginSuccess() {
        this.callback?.loginSuccess()
    }

    private val qrCodeSignResult: MethodChannel.Result =
        object : MethodChannel.Result {
            override fun success(result: Any?) {
                try {
                    // A non-map result throws here and ends in the catch below.
                    val res = result as HashMap<*, *>?
                    LogUtils.debug("weChatQRCodeSign=", "返回结果=res:$res")
                    // A missing code becomes "-1"; only the string "0" counts as success.
                    val resCode = res?.get("code")?.toString() ?: "-1" // 返回值resCode=0代表成功
                    if (!TextUtils.isEmpty(resCode) && resCode == "0") {
                        // A missing or non-map data entry throws and ends in the catch, showing
                        // the failure UI.
                        val data = res?.get("data") as HashMap<*, *>

                        // Missing keys become the text "null" through the string templates and are
                        // passed on unchanged.
                        val signature = "${data["signature"]}"
                        val appid = "${data["appid"]}"
                        val nonce_str = "${data["nonce_str"]}"
                        val timestamp = "${data["timestamp"]}"

                        // This callback only sees failures while the scan is starting; QR and
                        // authorization results come through oauthListener.
                        X5WXLoginServiceUtils.wxScanAuth(
                            appid,
                            nonce_str,
                            timestamp,
                            signature, oauthListener, object :
                                WeChatLoginCallback {
                                // Left empty because scan results arrive through oauthListener
                                // instead.
                                override fun onSuccess(authCode: String?) {}

                                override fun onFailure(errorCode: Int, errorMsg: String?) {
                                    LogUtils.debug(
                                        TAG,
                                        "返回结果=" + res?.get("resCode")
                                    )
                                    showFailedUI("登录失败,请重试")
                                }

                                // Cancel is only logged, with no UI reset.
                                override fun onCancel() {
                                    LogUtils.debug(TAG, "weChatLoginCallback onCancel")
                                }
                            })
                    } else {
                        LogUtils.debug(
                            TAG,
                            "返回结果=" + (res?.get("code") ?: "res.code == null")
                        )
                        showFailedUI("登录失败,请重试")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showFailedUI("登录失败,请重试")
                }
            }

            override fun error(
                errorCode: String,
                errorMessage: String?,
                errorDetails: Any?
            ) {
                // A Flutter-side error shows the failure UI before logging.
                showFailedUI("登录失败,请重试")
                LogUtils.error(TAG, "$errorCode - $errorMessage")
            }

            override fun notImplemented() {
                LogUtils.debug(TAG, "返回结果= notImplemented")
                showFailedUI("登录失败,请重试")
            }
        }

    /**
     * 微信扫码登录
     */
    override fun addCallbackListener(callback: IX5WeChatScanCallback) {
        // Only one callback is held; registering again replaces it.
        this.callback = callback
    }

    override fun getQRCode() {

        // When offline, nothing is requested and the loading state and flag stay as they were.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            X5ToastUtil.showToast(mContext, "网络请求失败，请检查您的网络设置")
            LogUtils.debug(TAG, "getQRCode 网络请求失败")
            return
        }

        if (!isLoadBmp) {
            // Loading is shown for 2000 ms while Flutter signs; oauthListener hides it once a QR
            // arrives.
            LockUiManager.getInstance().showLoadingFor(2000L)
            FlutterChannelHandler.getInstance()
                .callFlutter("x5_weixin_qrcode_sign", hashMapOf(), qrCodeSignResult)
        } else {
            // A QR is already showing: its session is stopped and the flag cleared, so the
            // recursive call takes the request branch once (or returns if the network dropped).
            X5WXLoginServiceUtils.diffDevOAuthRemoveListener(oauthListener)
            isLoadBmp = false
            getQRCode()
        }
    }

    override fun updateQRCodeUI() {
        // A local copy lets the null check hold; nothing is sent when no image is stored.
        val qrCodeBmp = this.qrCodeBmp
        if (qrCodeBmp != null) {
            this.callback?.qrCodeGetSuccess(qrCodeBmp)
        }
    }

    override fun removeCallbackListener() {
        isLoadBmp = false
        qrCodeBmp?.let {
            // Recycles only once; qrCodeBmp is then nulled, so updateQRCodeUI sends nothing until
            // a new QR arrives.
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        qrCodeBmp = null
        if (this.callback != null) {
            this.callback = null
        }

        // Stops the running scan session, so no further listener callbacks reach this module.
        X5WXLoginServiceUtils.diffDevOAuthRemoveListener(oauthListener)
    }


    override fun setLoginScene(type: X5LoginAuthScene) {
        // Only affects authorizations that finish after this call.
        this.type = type
    }


}
