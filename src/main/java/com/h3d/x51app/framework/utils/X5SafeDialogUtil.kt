/*
 * Guards Dialog use by checking that a dialog is showing and that its decor view still has a
 * window token. isDialogValid only answers that question, while safeDismiss runs the same check
 * and then dismisses. safeDismiss returns true only when dismiss was actually called.
 */
package com.h3d.x51app.framework.utils

import android.app.Dialog

/**
 * 安全Dialog工具类
 */
object X5SafeDialogUtil {
    /**
     * 判断Dialog是否可安全操作（显示中且Window有效）
     */
    fun isDialogValid(dialog: Dialog?): Boolean {
        if (dialog == null) return false
        if (!dialog.isShowing) return false
        return try {
            // A null token at any step of this chain means the dialog has no live window, so it
            // counts as not usable.
            dialog.window?.decorView?.windowToken != null
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 安全关闭Dialog，捕获IllegalArgumentException
     */
    fun safeDismiss(dialog: Dialog?): Boolean {
        if (dialog == null) return false
        try {
            if (dialog.isShowing) {
                val decorView = dialog.window?.decorView
                if (decorView != null && decorView.windowToken != null) {
                    dialog.dismiss()
                    return true
                } else {
                    println("Dialog的Window已无效，跳过dismiss")
                }
            }
        } catch (e: IllegalArgumentException) {
            println("安全dismiss捕获异常: ${e.message}")
        } catch (e: Exception) {
            println("dismiss时发生其他异常: ${e.message}")
        }
        return false
    }
}
