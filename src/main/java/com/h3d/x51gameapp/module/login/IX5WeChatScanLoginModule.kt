package com.h3d.x51gameapp.module.login

import com.h3d.x51app.framework.application.Module
import com.h3d.x51gameapp.module.login.logic.X5LoginAuthScene

/**
 * 描述：微信扫描登录模块
 */
interface IX5WeChatScanLoginModule : Module {


    /**
     * 开始获取二维码
     */
    fun getQRCode()


    /**
     * 微信登录成功
     */
    fun loginSuccess()


    /**
     * 设置微信登录的场景
     */
    fun setLoginScene(type: X5LoginAuthScene)


    /**
     * 刷新二维码UI图
     */
    fun updateQRCodeUI()


    /**
     * 添加回调监听
     */
    fun addCallbackListener(callback: IX5WeChatScanCallback)


    /**
     * 移除回调监听
     */
    fun removeCallbackListener()

}
