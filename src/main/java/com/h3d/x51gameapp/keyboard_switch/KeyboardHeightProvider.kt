/*
 * Measures the soft keyboard with a zero-width, full-height popup whose window resizes when the
 * keyboard opens. On each global layout of the popup's view, it subtracts the visible frame's
 * bottom from the screen height and reports the gap to the observer. The popup is shown only after
 * a post to the decor view. close must be called to detach the listener and dismiss the popup.
 */
package com.h3d.x51gameapp.keyboard_switch

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * 键盘高度检测提供器
 */
class KeyboardHeightProvider(private val activity: Activity) : PopupWindow(),
    ViewTreeObserver.OnGlobalLayoutListener {
    private val rootView: View = View(activity)
    private var keyboardHeight: Int = 0
    private var observer: KeyboardHeightObserver? = null

    init {
        contentView = rootView
        // ADJUST_RESIZE with INPUT_METHOD_NEEDED lets the popup's window shrink above the
        // keyboard, and the frame measurement depends on that.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Shown once the activity's window is attached, so rootView lays out in a window of its own.
        activity.window.decorView.post { showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, 0, 0) }
    }

    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver) {
        this.observer = observer
    }

    fun close() {
        this.observer = null
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        dismiss()
    }

    override fun onGlobalLayout() {
        handleOnGlobalLayout()
    }

    private fun handleOnGlobalLayout() {
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)

        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)

        // For example, a screen height of 2340 and a visible bottom of 1560 give 780, which is
        // reported as showing. A gap of 80 is reported as 0 and hidden.
        val keyboardHeight = screenSize.y - rect.bottom

        if (keyboardHeight > 100) { // 键盘高度大于100才认为是键盘弹起
            // Last height above the threshold, kept across layouts.
            this.keyboardHeight = keyboardHeight
            observer?.onKeyboardHeightChanged(keyboardHeight, true)
        } else {
            // Any gap of 100 or less, including negative ones, is reported as a closed keyboard
            // with height 0.
            observer?.onKeyboardHeightChanged(0, false)
        }
    }

    interface KeyboardHeightObserver {
        fun onKeyboardHeightChanged(height: Int, isShowing: Boolean)
    }
}
