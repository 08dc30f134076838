/*
 * Shows the WeChat QR-code scan login screen as a fragment. init fetches the scan login module and
 * registers this view as its callback. The module then hands in the QR bitmap through
 * qrCodeGetSuccess and reports loginSuccess. On success, on a tap of the title, or on destroy, the
 * view asks the module to drop its callback; the first two also switch back to the previous
 * screen.
 */
package com.h3d.x51gameapp.ui.view.login

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.backstack.SingletonUISwitcher
import app.mvp.FragmentViewHost
import com.h3d.x51app.framework.application.ModuleManager
import com.h3d.x51app.framework.ui.DrawableUtils
import com.h3d.x51app.framework.ui.X5BaseFragment2
import com.h3d.x51app.framework.utils.DensityUtil
import com.h3d.x51app.framework.utils.StatusbarUtils
import com.h3d.x51gameapp.databinding.X5WechatScanLoginViewBinding
import com.h3d.x51gameapp.module.login.IX5WeChatScanCallback
import com.h3d.x51gameapp.module.login.IX5WeChatScanLoginModule
import com.tencent.qqxwandroid.R

/**
 * 微信扫码登录view
 */
class X5WeChatScanLoginView : X5BaseFragment2(), FragmentViewHost, IX5WeChatScanCallback {


    /**
     * Null until onCreateView inflates the layout, so every view access below uses safe calls and
     * does nothing before that.
     */
    private var binding: X5WechatScanLoginViewBinding? = null

    private var weiChatScanLoginModule: IX5WeChatScanLoginModule? = null

    override fun getNullView(): FragmentViewHost {
        return X5WeChatScanLoginView()
    }

    override fun init() {
        // Must run before initListener, or no callback is registered. If no module is found, every
        // later module call is skipped.
        weiChatScanLoginModule = ModuleManager.getInstance().getModule(IX5WeChatScanLoginModule::class.java)
        initBG()
        initBackBtn()
        initListener()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?): ViewGroup? {
        if (inflater != null) {
            binding = X5WechatScanLoginViewBinding.inflate(inflater)
            return binding?.root
        }
        return null
    }

    override fun updateTheme() {

    }

    override fun initViewDrawableValues() {

    }

    override fun onViewWillDestroy() {
        weiChatScanLoginModule?.removeCallbackListener()
    }

    private fun initBG() {
        val radio = DensityUtil.screenHeight.toFloat() / DensityUtil.screenWidth
        // A 2340x1080 screen gives about 2.17, so it gets the login background; 1920x1080 equals
        // 16/9 rather than exceeding it, so it gets the slogan background.
        if (radio > 16.0f / 9.0f) {
            binding?.weChatScanBg?.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_login_bg))
        } else {
            binding?.weChatScanBg?.setImageDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.x5_slogan_bg))
        }
        val stateHeight = StatusbarUtils.getCurrentInstance().statusBarHeight
        // Extend the status bar placeholder by the system status bar height once laid out
        binding?.weChatScanStatusBar?.let { statusBar ->
            statusBar.post {
                // Read inside post so the laid-out height is used; with a laid-out height of 0 and
                // a 24px status bar, the placeholder becomes 24px.
                val statusHeight = statusBar.height
                val params = statusBar.layoutParams as ConstraintLayout.LayoutParams
                params.height = statusHeight + stateHeight
                statusBar.layoutParams = params
            }
        }
    }

    private fun initBackBtn() {
        binding?.weChatScanTitle?.setOnClickListener {
            // Drops the callback before leaving so the module stops updating this view.
            weiChatScanLoginModule?.removeCallbackListener()
            SingletonUISwitcher.getInstance().switchBack()
        }
    }

    private fun initListener() {
        weiChatScanLoginModule?.addCallbackListener(this)
    }

    override fun qrCodeGetSuccess(bmp: Bitmap) {
        binding?.weChatScanQRCode?.setImageBitmap(bmp)
    }

    override fun loginSuccess() {
        // Same teardown as the back tap: drop the callback first, then return to the previous
        // screen.
        weiChatScanLoginModule?.removeCallbackListener()
        SingletonUISwitcher.getInstance().switchBack()
    }
}
