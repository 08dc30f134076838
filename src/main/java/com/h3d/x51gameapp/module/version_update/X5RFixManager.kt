/*
 * Decides, on each return to the foreground, whether to ask the user to restart the app after a
 * hot fix has been flagged. needShowRFixFirstSucTip() sets a flag, onAppBackground() records the
 * monotonic elapsed time, and onAppForeground() compares the time away with a three-minute limit.
 * restartApp() shows its dialog only when the flag is set, a background time exists and the gap
 * exceeds the limit. OK in that dialog relaunches the launcher activity and exits the process.
 * State lives in one lazily created shared instance, so a background call must come before the
 * foreground call.
 */
package com.h3d.x51gameapp.module.version_update

import android.content.Intent
import android.os.SystemClock
import com.h3d.x51app.framework.application.X5ActivityManager
import com.h3d.x51app.framework.ui.X5MsgTransmit
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager
import com.h3d.x51gameapp.utils.LogUtils

/**
 * RFix 热修复管理
 */
class X5RFixManager {
    private var needShowRFixFirstSucTip = false
    private var lastBackgroundTime: Long = 0
    private var mTag = "X5RFixManager"
    /**
     * The limit is 180,000 ms: a background stamp of 1,000,000 and a foreground time of 1,200,000
     * give a gap of 200,000, which exceeds it.
     */
    private var mMaxTime = 3 * 60 * 1000.toLong()

    /**
     * 重启app
     */
    private fun restartApp() {
        LogUtils.d(mTag, "show restartApp tip")
        X5AlertDialogManager.getInstance().createDialogView(object : X5MsgTransmit.AlertMessage("新版本已经准备好，即将重启") {
            override fun okName() = "确定"

            override fun cancelName(): String? {
                return null
            }

            override fun clickOKButton() {
                try {
                    val activity = X5ActivityManager.INSTANCE.globalActivity
                    if (activity != null) {
                        LogUtils.d(mTag, "restartApp")
                        val packageManager = activity.packageManager
                        // A null launch intent throws here, and the catch below only logs it.
                        val intent = packageManager.getLaunchIntentForPackage(activity.packageName)!!
                        val restartIntent = Intent.makeRestartActivityTask(intent.component)
                        activity.startActivity(restartIntent)
                        // The restart task is started before the process exits, so the relaunched
                        // activity begins in a fresh process.
                        Runtime.getRuntime().exit(0)
                    }
                } catch (e: Exception) {
                    LogUtils.d(mTag, "restartApp=失败 $e")
                }

            }

            override fun getTitle()="有新版本"
        })
    }

    /**
     * 标记需要在回到前台时提示热修复
     */
    fun needShowRFixFirstSucTip() {
        this.needShowRFixFirstSucTip = true
        LogUtils.d(mTag, "needShowRFixFirstSucTip")
    }

    /**
     * 程序切换到后台时
     */
    fun onAppBackground() {
        LogUtils.d(mTag, "Rfix检测切到后台，记录时间节点")
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // gap measured later stays valid.
        lastBackgroundTime = SystemClock.elapsedRealtime()
    }

    /**
     * 程序切换到前台时
     */
    fun onAppForeground() {
        if (!needShowRFixFirstSucTip) {
            LogUtils.d(mTag, "Rfix检测回到前台，不需要热修复")
            return
        }
        // Zero means onAppBackground() has never run, so no gap can be measured.
        if (lastBackgroundTime <= 0) {
            LogUtils.d(mTag, "Rfix检测回到前台，不符合弹框条件lastBackgroundTime <= 0")
            return
        }

        if (SystemClock.elapsedRealtime() - lastBackgroundTime > mMaxTime) {
            restartApp()//直接重启app
        } else {
            LogUtils.d(mTag, "Rfix检测回到前台 保底不处理")
        }

    }

    companion object {
        val instance: X5RFixManager by lazy { X5RFixManager() }
    }
}
