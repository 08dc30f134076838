/*
 * Collects dialog text and click callbacks through chained setters, then turns them into a
 * CommonDialogHelper on build. Each setter returns the builder so calls can be chained, and the
 * resource-id overloads resolve strings through the activity immediately. Message and first text
 * must be set before build. Subtitle, second text and the callbacks are optional and stay null if
 * unset.
 */
package com.tencent.start.uicomponent.dialog2

import android.app.Activity
import android.text.Spanned
import com.tencent.start.uicomponent.dialog.DialogManager
import com.tencent.start.uicomponent.dialog.DialogPriority

/**
 * Layout values and the DialogManager are passed unchanged to CommonDialogHelper. Priority
 * defaults to DialogPriority.TWO when it is omitted.
 */
class StartDialogBuilder(
    val context: Activity,
    val width: Int,
    val height: Int,
    val gravity: Int,
    val margin: Int,
    val startDialogComponent: DialogManager,
    val dialogPriority: DialogPriority = DialogPriority.TWO
) {

    /**
     * Because this is lateinit, build throws UninitializedPropertyAccessException if no setMessage
     * overload ran first.
     */
    private lateinit var _message: CharSequence
    private var subtitle: CharSequence? = null
    /**
     * This is also required before build; set it through either setFirstText overload.
     */
    private lateinit var _first: String
    private var secondText: String? = null

    private var onPrimaryClick: (() -> Unit)? = null
    private var onSecondaryClick: (() -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null

    /**
     * The anonymous listener reads the builder's callback fields when an event fires, not when
     * build runs. A callback set after build is therefore still used, and an unset callback turns
     * the event into a no-op.
     */
    fun build() = CommonDialogHelper(context, width, height, gravity, margin, _message, subtitle, _first, secondText, startDialogComponent, dialogPriority, object : CommonDialogHelper.DialogListener {
        override fun onPrimaryClick() {
            this@StartDialogBuilder.onPrimaryClick?.invoke()
        }

        override fun onSecondaryClick() {
            this@StartDialogBuilder.onSecondaryClick?.invoke()
        }

        override fun onClose() {
            this@StartDialogBuilder.onCloseClick?.invoke()
        }
    }
    )

    fun setOnCloseClick(f: () -> Unit): StartDialogBuilder {
        this.onCloseClick = f
        return this
    }

    fun setOnPrimaryClick(f: () -> Unit): StartDialogBuilder {
        this.onPrimaryClick = f
        return this
    }

    fun setOnSecondaryClick(f: () -> Unit): StartDialogBuilder {
        this.onSecondaryClick = f
        return this
    }

    fun setMessage(message: Spanned): StartDialogBuilder {
        this._message = message
        return this
    }

    fun setMessage(message: String): StartDialogBuilder {
        this._message = message
        return this
    }

    /**
     * The string is resolved now through the activity's resources, so an unknown id throws here
     * rather than at build.
     */
    fun setMessage(resId: Int): StartDialogBuilder {
        this._message = context.getString(resId)
        return this
    }

    fun setFirstText(first: String): StartDialogBuilder {
        this._first = first
        return this
    }

    fun setFirstText(resId: Int): StartDialogBuilder {
        this._first = context.getString(resId)
        return this
    }

    /**
     * Accepts null, which clears any second text set earlier.
     */
    fun setSecondText(secondText: String?): StartDialogBuilder {
        this.secondText = secondText
        return this
    }

    fun setSecondText(resId: Int): StartDialogBuilder {
        this.secondText = context.getString(resId)
        return this
    }

    /**
     * Storing it as a CharSequence keeps its styling spans in the saved value.
     */
    fun setSubtitle(message: Spanned): StartDialogBuilder {
        this.subtitle = message
        return this
    }

    fun setSubtitle(message: String): StartDialogBuilder {
        this.subtitle = message
        return this
    }

    fun setSubtitle(resId: Int): StartDialogBuilder {
        this.subtitle = context.getString(resId)
        return this
    }
}
