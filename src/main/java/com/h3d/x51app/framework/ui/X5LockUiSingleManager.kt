/*
 * Shows and hides one full-screen loading dialog for one activity; the dialog is built once when
 * the manager is created. showView stamps the show time and displays the dialog only while the
 * activity is alive and not finishing. hideView keeps the dialog up for at least MIN_SHOW_TIME by
 * reposting itself on the shared HandlerUtil, and showViewAutoHide schedules that same runnable.
 * Both showView and showViewAutoHide first cancel the pending runnable, so a new show cancels any
 * hide still waiting from an earlier one.
 */
package com.h3d.x51app.framework.ui

import android.app.Activity
import android.content.DialogInterface
import android.util.Log
import app.log.Logger2
import com.h3d.x51app.framework.ui.dialog.X5LoadingDialog
import com.h3d.x51app.framework.utils.AppUtils
import com.h3d.x51app.framework.utils.HandlerUtil
import com.h3d.x51app.framework.utils.StatusbarUtils
import java.lang.ref.WeakReference

class X5LockUiSingleManager(private val mContext: Activity) {
    private val TAG = "X5LockUiManager"
    /**
     * Extra delay added to the caller's duration in showViewAutoHide, so a duration of 1000 ms
     * becomes a hide posted after 1200 ms.
     */
    private val SHOW_DELAY_TIME = 200
    /**
     * Minimum time, in milliseconds, that the dialog stays visible after showView has stamped
     * mShowTime.
     */
    private val MIN_SHOW_TIME = 500

    /**
     * hideView and showView read the activity through this reference. showView leaves the dialog
     * alone when the activity is gone or finishing; hideView only when it is gone.
     */
    private var mWeakReference: WeakReference<Activity>? = WeakReference(mContext)

    /**
     * Created once from the activity; every show and hide reuses this single dialog instance.
     */
    private val mLoading: X5LoadingDialog? = mWeakReference?.get()?.let { X5LoadingDialog(it) }

    /**
     * Wall-clock time of the last showView call; it stays zero until the first call, which makes
     * hideView skip the minimum-time check.
     */
    private var mShowTime: Long = 0

    private var mOnShowListener : DialogInterface.OnShowListener? = null

    private var mType = false

    private var preDialogIsFullScreen:Boolean = false;

    init {
        setIAnimationViewType(false)
        init()
    }

    private fun init() {
        Logger2.logDebug(TAG, "(init) ")
        initView()
    }

    /**
     * 初始化View
     */
    private fun initView() {

    }

    /**
     * A single runnable instance, so removeTask can find and cancel the exact task that was posted
     * earlier.
     */
    private val mAutoHideRunnable = Runnable { hideView() }

    fun clearLockUi() {

    }

    fun hideView() {
        //隐藏lodading
        Log.i(TAG, "loading隐藏 by flutter")
        val elapsed = System.currentTimeMillis() - mShowTime
        // Example: a hide 120 ms after showView gives elapsed 120, so the runnable is reposted for
        // 380 ms and the dialog is dismissed at the 500 ms mark.
        if (elapsed < MIN_SHOW_TIME && mShowTime > 0) {
            HandlerUtil.getInstance().removeTask(mAutoHideRunnable)
            HandlerUtil.getInstance().postDelayed(MIN_SHOW_TIME - elapsed, mAutoHideRunnable)
        } else {
            val activity = mWeakReference?.get()
            if (activity != null) {
                // After the activity is destroyed its leaked windows are already removed, and
                // dismiss then throws while still marking the dialog as not showing.
                if (mLoading != null && mLoading.isShowing) {
                    try {
                        mLoading.dismiss()
                    } catch (e: IllegalArgumentException) {
                        Logger2.logDebug(TAG, "(hideView) dialog window already removed")
                    }
                }
            }


            mType = false
            setIAnimationViewType(false)
        }
    }

    /**
     * True only while the dialog exists and reports itself as showing.
     */
    val isShowing: Boolean
        get() = mLoading != null && mLoading.isShowing

    fun setIAnimationViewType(type: Boolean) {
        mType = false
        mLoading?.setIAnimationViewType(false)
    }

    fun setShowListener( onShowListener: DialogInterface.OnShowListener?){
        mOnShowListener = onShowListener;
    }

    /**
     * 初始化在非显示状态，显示透明层
     */
    fun showTransView() {
        Log.i(TAG, "loading显示2 by flutter")
        preDialogIsFullScreen = StatusbarUtils.getCurrentInstance().isFullScreen(AppUtils.getCurrentActivity())
        mLoading?.run {
            mLoading.updateWindow()
            if (preDialogIsFullScreen) {
                // The stored listener is attached only on the full-screen path, so it must be set
                // through setShowListener before this call to take effect.
                mLoading.setOnShowListener { mOnShowListener?.onShow(it)  }
                mLoading.showTransView()
            } else {
                mLoading.showTransView()
            }
        }
    }


    /**
     * 显示加载动画
     */
    fun showView() {
        Log.i(TAG, "loading显示 by flutter")
        HandlerUtil.getInstance().removeTask(mAutoHideRunnable)
        preDialogIsFullScreen = StatusbarUtils.getCurrentInstance().isFullScreen(AppUtils.getCurrentActivity())
        mShowTime = System.currentTimeMillis()
        val activity = mWeakReference?.get()
        // Showing a dialog on a finishing or gone activity can fail, so the show is skipped here;
        // mShowTime has still been stamped above.
        if (activity != null && !activity.isFinishing) {
            // An already-visible dialog is left as is, so repeated showView calls do not show it
            // again.
            if (mLoading != null && !mLoading.isShowing) {
                mLoading.updateWindow()
                if (preDialogIsFullScreen) {
                    mLoading.setOnShowListener { mOnShowListener?.onShow(it) }
                    mLoading.show()
                } else {
                    mLoading?.show()
                }
            }

        }
    }

    /**
     * 显示加载动画
     * @param duration 显示后自动Dismiss掉的时间
     */
    fun showViewAutoHide(duration: Long) {
        showView()
        // Replaces any hide queued by an earlier call, so only this duration applies.
        HandlerUtil.getInstance().removeTask(mAutoHideRunnable)
        HandlerUtil.getInstance().postDelayed(duration + SHOW_DELAY_TIME, mAutoHideRunnable)
    }

}
