/*
 * Declares what a base activity offers the framework: hosting a fragment and a root container
 * view, routing back presses, hiding the soft keyboard, exiting, and registering listeners for
 * root size changes, soft keyboard state and user-leave hints. It also re-exposes the activity's
 * context, window manager and window, so callers can reach them through this interface alone.
 */
package com.h3d.x51app.framework.ui

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager

interface IX5BaseActivity {
    fun isSeldaLor(): Boolean
    fun getFragment(): X5Fragment?
    var backTagName: String
    fun onBackPressToLastFlag()
    val rootContainerView: View
    fun setRootContainerView(view: View)
    fun onCreated()
    fun onBackPressed()
    fun isDestroyed(): Boolean
    /**
     * The back-press register and remove calls return a nullable X5BaseActivity, while
     * registUserLeaveHintListener returns a non-null one.
     */
    fun removeBackPressListener(): X5BaseActivity?
    fun registBackPressListener(vb_callBack: X5MsgTransmit.DefaultOptions?): X5BaseActivity?
    fun onCreateFragment(): X5Fragment?
    fun initAll()

    /**
     * 隐藏软键盘
     */
    fun hideSoftInput()
    fun exit(isLoginFragment: Boolean)

    /**
     * 退出应用
     */
    fun exitApp()

    /**
     * 注册系统变化之后的监听
     *
     * @param listener
     */
    fun registerRootSizeChangedListener(listener: RootSizeListener)


    /**
     * 注册软键盘状态监听事件
     *
     * @param sc
     */
    fun registSoftKeyBoardCallBack(sc: X5MsgTransmit.ValueChangeListener)

    /**
     * 注销软键盘状态监听事件
     *
     * @param sc
     */
    fun unregistSoftKeyBoardCallBack(sc: X5MsgTransmit.ValueChangeListener)

    val applicationContext: Context
    val windowManager: WindowManager
    val window: Window

    /**
     * 注册监听用户Leave Hint事件监听
     *
     * @param onUserLeaveHintListener
     */
    fun registUserLeaveHintListener(onUserLeaveHintListener: X5MsgTransmit.UserLeaveHintListener): X5BaseActivity

    /**
     * 注销用户Leave Hint事件监听
     */
    fun unRegistUserLeaveHintListener()
}
