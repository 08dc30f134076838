package com.h3d.x51gameapp.module.login

/**
 * 微信授权登录回调接口
 */
interface WeChatLoginCallback {
    /**
     * 微信授权成功
     * @param authCode 微信返回的授权码
     */
    fun onSuccess(authCode: String?)

    /**
     * 微信授权失败
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    fun onFailure(errorCode: Int, errorMsg: String?)

    /**
     * 用户取消了授权操作
     */
    fun onCancel()
}
