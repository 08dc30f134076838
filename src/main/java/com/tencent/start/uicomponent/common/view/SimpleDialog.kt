/*
 * Dialog that inflates one layout, shows it, and passes each key event to every OnKeyListener
 * registered with it; errors thrown by dismiss are logged instead of propagated.
 */
package com.tencent.start.uicomponent.common.view

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.common.dialog.StartDialog
import com.tencent.start.uicomponent.dialog.DialogManager
import com.tencent.start.uicomponent.dialog.DialogPriority
import org.jetbrains.anko.attempt

internal open class SimpleDialog(
    override val activity: Activity,
    themeResId: Int,
    val layoutId: Int,
    override val startDialogComponent: DialogManager,
    override val dialogPriority: DialogPriority = DialogPriority.TWO
) : StartDialog(activity, themeResId, startDialogComponent, dialogPriority) {

    val listeners = mutableListOf<DialogInterface.OnKeyListener>()
    override fun dismiss() = attempt { super.dismiss() }.error?.let {
        StartLog.e("SimpleDialog", "Error SimpleDialog dismiss  $it", it)
    } ?: Unit


    /**
     * Collects listeners instead of replacing one; null and already added listeners are skipped,
     * and none takes effect until showDialog installs the combined listener.
     */
    override fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?) {
        if (onKeyListener != null && !listeners.contains(onKeyListener)) {
            listeners.add(onKeyListener)
        }
    }

    fun showDialog(): View {
        StartLog.i("SimpleDialog", "showDialog: $activity")
        val view = LayoutInflater.from(activity).inflate(layoutId, null, false)
        setContentView(view)
        show()
        // The lambda reads listeners at event time, so listeners added after showDialog still run.
        // Calling showDialog again inflates a new view and installs a fresh combined listener.
        super.setOnKeyListener { dialog, keyCode, event ->
            // Every listener is called; return true if any of them handled the event.
            var handled = false
            listeners.forEach {
                if (it.onKey(dialog, keyCode, event)) {
                    handled = true
                }
            }
            handled
        }
        return view
    }
}
