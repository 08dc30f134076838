/*
 * Builds a non-cancelable dialog from a layout whose views are found by tag: a message, an
 * optional sub-message, one or two buttons, an optional close button and an optional blurred
 * background. The finished dialog goes to the caller's DialogManager through enqueueDialog, with
 * the given priority, and is not shown directly. Each button dismisses the dialog and then reports
 * to DialogListener, one callback per button. Width and height are given in dp, with zero or less
 * meaning full screen.
 */
package com.tencent.start.uicomponent.dialog2

import android.app.Activity
import android.app.AlertDialog
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tencent.start.uicomponent.alert.BlurUtils
import com.tencent.start.uicomponent.common.view.SimpleDialog
import com.tencent.start.uicomponent.dialog.DialogManager
import com.tencent.start.uicomponent.dialog.DialogPriority
import org.jetbrains.anko.attempt
import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick

class CommonDialogHelper(
    val context: Activity,
    val layoutId: Int,
    val theme: Int,
    val width: Int,
    val height: Int,
    val textMessage: CharSequence,
    val subMessage: CharSequence?,
    val textFirst: String,
    val secondButtonText: String?,
    val startDialogComponent: DialogManager,
    val dialogPriority: DialogPriority = DialogPriority.TWO,
    val listener: DialogListener?
) {
    /**
     * Callbacks fire after dismissal; with a null listener, clicks only dismiss.
     */
    interface DialogListener {

        fun onPrimaryClick()

        fun onSecondaryClick()

        fun onClose()
    }

    fun show() {
        val builder = AlertDialog.Builder(context, theme)
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(layoutId, null)
        val bgIv = layout.findViewWithTag<ImageView>("background_image")

        // When the layout has a background_image view, the activity's whole window is captured at
        // screen size and blurred with radius 10 and scale 10 to sit behind the content.
        if (context is Activity && bgIv != null) {
            val config = BlurUtils.BlurConfig()
            config.width = context.resources.displayMetrics.widthPixels
            config.height = context.resources.displayMetrics.heightPixels
            config.radius = 10
            config.scale = 10
            val bgImg = BlurUtils.blur(context.window.decorView, config, context.resources.displayMetrics.densityDpi)
            bgIv.setImageBitmap(bgImg)
        }

        // The message and first_button views must exist, since they are used without a null check;
        // LinkMovementMethod makes links in a spanned message clickable.
        val text = layout.findViewWithTag<TextView>("message")
        text.text = textMessage
        text.movementMethod = LinkMovementMethod.getInstance()

        val subMessageTextView = layout.findViewWithTag<TextView>("sub_message")
        if (subMessageTextView != null) {
            if (null != subMessage) {
                subMessageTextView.text = subMessage
            } else {
                subMessageTextView.visibility = View.GONE
            }
        }

        val firstButton = layout.findViewWithTag<Button>("first_button")
        firstButton.text = textFirst

        val secondButton = layout.findViewWithTag<Button>("second_button")
        // With no second button text, the second button and its divider are hidden so only the
        // primary action remains.
        secondButtonText?.run {
            secondButton?.text = secondButtonText
        } ?: run {
            secondButton?.visibility = View.GONE
            val divider = layout.findViewWithTag<View>("divider")
            divider?.visibility = View.GONE
        }

        val closeBtn = layout.findViewWithTag<Button>("close_button")

        val dialog = SimpleDialog(context, theme, layoutId, startDialogComponent, dialogPriority)
        // Not cancelable, so the back key and outside touches do not close it; only the buttons
        // do.
        dialog.setCancelable(false)
        dialog.setContentView(layout)
        firstButton.onClick {
            // attempt swallows any exception from dismiss, so the listener is still called.
            attempt { dialog.dismiss() }
            listener?.onPrimaryClick()
        }

        secondButton?.run {
            onClick {
                attempt { dialog.dismiss() }
                listener?.onSecondaryClick()
            }
        }

        closeBtn?.onClick {
            attempt { dialog.dismiss() }
            listener?.onClose()
        }

        // Set and then clear FLAG_NOT_FOCUSABLE on the dialog window
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        val attributeParams = dialog.window?.attributes
        attributeParams?.apply {
            // Positive sizes are dp converted to pixels, e.g. width 300 becomes 600 px at density
            // 2.0; zero or below means MATCH_PARENT.
            this.width =
                if (this@CommonDialogHelper.width > 0) {
                    context.dip(this@CommonDialogHelper.width)
                } else ViewGroup.LayoutParams.MATCH_PARENT

            this.height =
                if (this@CommonDialogHelper.height > 0) {
                    context.dip(this@CommonDialogHelper.height)
                } else ViewGroup.LayoutParams.MATCH_PARENT

            dialog.window?.attributes = attributeParams
        }

        // Immersive sticky full-screen flags keep the status and navigation bars hidden while the
        // dialog is up.
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN

        startDialogComponent.enqueueDialog(dialog)
    }
}
