/*
 * Base dialog that keeps a DialogManager queue moving: when it is dismissed, showNextDialog is
 * called with its dialogPriority, whether or not a caller set its own dismiss listener. Key and
 * generic motion events the dialog does not consume are passed on to the owning activity.
 */
package com.tencent.start.uicomponent.common.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.dialog.DialogManager
import com.tencent.start.uicomponent.dialog.DialogPriority
import org.koin.core.KoinComponent

internal open class StartDialog(
    open val activity: Activity,
    themeResId: Int,
    open val startDialogComponent: DialogManager,
    open val dialogPriority: DialogPriority
) : Dialog(activity, themeResId), KoinComponent {
    init {
        // The lambda reads startDialogComponent only at dismiss time, by which point a subclass
        // that overrides the open property has set its own field.
        super.setOnDismissListener {
            StartLog.i("StartDialogComponent", "default dismiss listener")
            startDialogComponent.showNextDialog(dialogPriority)
        }
    }

    var sequenceId: Int = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event) || activity.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyUp(keyCode, event) || activity.onKeyUp(keyCode, event)
    }

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        return super.onGenericMotionEvent(event) || activity.onGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Mark the view root's attach info as having window focus before dispatching the key event
        if (Build.VERSION.SDK_INT == 28) { // Android P
            try {
                // On API 28 the view root's attach info is reached by reflection; a null window or
                // a missing field throws and is ignored, and the event is dispatched either way.
                val mDecorViewViewRootImplClass = window!!.decorView.parent
                val mAttachInfoField = mDecorViewViewRootImplClass.javaClass
                    .getDeclaredField("mAttachInfo").apply {
                        isAccessible = true
                    }
                val mDecorViewAttachInfo = mAttachInfoField[mDecorViewViewRootImplClass]
                val mHasWindowFocusField =
                    mDecorViewAttachInfo.javaClass.getDeclaredField("mHasWindowFocus")
                        .apply { isAccessible = true }
                mHasWindowFocusField[mDecorViewAttachInfo] = true
            } catch (ignored: Exception) {
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Follows the declaration order of DialogPriority, so reordering the enum changes these
     * numbers.
     */
    val priority: Int
        get() = dialogPriority.ordinal

    /**
     * Replaces the default listener with one that runs the caller's listener first and then
     * showNextDialog; passing null keeps only the showNextDialog call.
     */
    override fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener {
            StartLog.i("StartDialogComponent", "custom dismiss listener")
            onDismissListener?.onDismiss(this@StartDialog)
            startDialogComponent.showNextDialog(dialogPriority)
        }
    }
}
