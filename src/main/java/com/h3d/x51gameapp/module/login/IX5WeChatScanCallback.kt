/*
 * Listener that receives the fetched QR code bitmap and the login-success notice from WeChat scan
 * login.
 */
package com.h3d.x51gameapp.module.login

import android.graphics.Bitmap

interface IX5WeChatScanCallback {

    /**
     * 获取二维码成功后回调
     */
    fun qrCodeGetSuccess(bmp: Bitmap)

    /**
     * 登录成功后回调
     */
    fun loginSuccess()
}
