/*
 * Extension functions on StartBaseActivity that create, configure and show alert dialogs, each
 * returning its CommonDialogHelper. Every function passes a StartDialogBuilder a layout, the same
 * alert style, two -1 values, the activity's startDialogComponent and a priority that defaults to
 * DialogPriority.TWO. The text setters fill in the message and button texts first. The optional
 * caller block then runs on the same builder, so anything it sets replaces those defaults. build()
 * and show() both run before the return, so callers get a dialog that is already on screen and
 * should not show it again.
 */
package com.tencent.start.uicomponent.alert

import android.text.Spanned
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.activity.StartBaseActivity
import com.tencent.start.uicomponent.dialog2.CommonDialogHelper
import com.tencent.start.uicomponent.dialog2.StartDialogBuilder
import com.tencent.start.uicomponent.dialog.DialogPriority

/**
 * Takes the message from a string resource and fixes the first text to the OK string. A caller who
 * wants another label can call setFirstText inside function, because the block runs after the
 * default is set.
 */
fun StartBaseActivity.startAlert(
    messageRes: Int,
    dialogPriority: DialogPriority = DialogPriority.TWO,
    function: ((StartDialogBuilder.() -> Unit))? = null
): CommonDialogHelper {
    return StartDialogBuilder(
        this,
        R.layout.layout_custom_alert,
        R.style.Start_ZennoRio_AlertDialog,
        -1,
        -1,
        startDialogComponent,
        dialogPriority
    ).apply {
        setMessage(messageRes)
        setFirstText(R.string.start_cloud_game_ok)
        // The block runs last so its settings win over the defaults above. A null block leaves the
        // dialog with only the defaults.
        function?.invoke(this)
    }.build().apply { show() }
}

/**
 * Uses the dedicated time-run-out layout with caller-chosen first and second texts. The setter
 * calls match startAlertWithThreeTexts, which differs only in using the generic layout.
 */
fun StartBaseActivity.startTimeRunOutAlert(
    messageRes: Int,
    firstRes: Int,
    secondRes: Int,
    dialogPriority: DialogPriority = DialogPriority.TWO,
    function: ((StartDialogBuilder.() -> Unit))? = null
): CommonDialogHelper {
    return StartDialogBuilder(
        this,
        R.layout.layout_custom_alert_time_run_out,
        R.style.Start_ZennoRio_AlertDialog,
        -1,
        -1,
        startDialogComponent,
        dialogPriority
    ).apply {
        setMessage(messageRes)
        setFirstText(firstRes)
        setSecondText(secondRes)
        function?.invoke(this)
    }.build().apply { show() }
}

/**
 * Same as startAlert, but the message is a plain String, for text built at runtime rather than
 * taken from a resource.
 */
fun StartBaseActivity.startMessageAlert(
    message: String,
    dialogPriority: DialogPriority = DialogPriority.TWO,
    function: ((StartDialogBuilder.() -> Unit))? = null
): CommonDialogHelper {
    return StartDialogBuilder(
        this,
        R.layout.layout_custom_alert,
        R.style.Start_ZennoRio_AlertDialog,
        -1,
        -1,
        startDialogComponent,
        dialogPriority
    ).apply {
        setMessage(message)
        setFirstText(R.string.start_cloud_game_ok)
        function?.invoke(this)
    }.build().apply { show() }
}

/**
 * Uses the dedicated not-support-area layout with a resource message and a single caller-chosen
 * first text. No second text is set.
 */
fun StartBaseActivity.startNotSupportAreaAlert(
    messageRes: Int,
    firstRes: Int,
    dialogPriority: DialogPriority = DialogPriority.TWO,
    function: ((StartDialogBuilder.() -> Unit))? = null
): CommonDialogHelper {
    return StartDialogBuilder(
        this,
        R.layout.layout_custom_alert_not_support_area,
        R.style.Start_ZennoRio_AlertDialog,
        -1,
        -1,
        startDialogComponent,
        dialogPriority
    ).apply {
        setMessage(messageRes)
        setFirstText(firstRes)
        function?.invoke(this)
    }.build().apply { show() }
}

/**
 * Despite the name, only the message and the first text are set. For example,
 * startAlertWithTwoTexts(R.string.a, R.string.b) gives message a and first text b, with no second
 * text.
 */
fun StartBaseActivity.startAlertWithTwoTexts(
    messageRes: Int,
    firstRes: Int,
    dialogPriority: DialogPriority = DialogPriority.TWO,
    function: ((StartDialogBuilder.() -> Unit))? = null
): CommonDialogHelper {
    return StartDialogBuilder(
        this,
        R.layout.layout_custom_alert,
        R.style.Start_ZennoRio_AlertDialog,
        -1,
        -1,
        startDialogComponent,
        dialogPriority
    ).apply {
        setMessage(messageRes)
        setFirstText(firstRes)
        function?.invoke(this)
    }.build().apply { show() }
}

/**
 * String message with a first text taken from a resource.
 */
fun StartBaseActivity.startMessageWithTextAlert(
    message: String,
    firstRes: Int,
    dialogPriority: DialogPriority = DialogPriority.TWO,
    function: ((StartDialogBuilder.() -> Unit))? = null
): CommonDialogHelper {
    return StartDialogBuilder(
        this,
        R.layout.layout_custom_alert,
        R.style.Start_ZennoRio_AlertDialog,
        -1,
        -1,
        startDialogComponent,
        dialogPriority
    ).apply {
        setMessage(message)
        setFirstText(firstRes)
        function?.invoke(this)
    }.build().apply { show() }
}

/**
 * Both the message and the first text are Strings, so neither goes through a resource id.
 */
fun StartBaseActivity.startMessageAndFirstAlert(
    message: String,
    first: String,
    dialogPriority: DialogPriority = DialogPriority.TWO,
    function: ((StartDialogBuilder.() -> Unit))? = null
): CommonDialogHelper {
    return StartDialogBuilder(
        this,
        R.layout.layout_custom_alert,
        R.style.Start_ZennoRio_AlertDialog,
        -1,
        -1,
        startDialogComponent,
        dialogPriority
    ).apply {
        setMessage(message)
        setFirstText(first)
        function?.invoke(this)
    }.build().apply { show() }
}

/**
 * Resource message plus first and second texts, all on the generic alert layout.
 */
fun StartBaseActivity.startAlertWithThreeTexts(
    messageRes: Int,
    firstRes: Int,
    secondRes: Int,
    dialogPriority: DialogPriority = DialogPriority.TWO,
    function: ((StartDialogBuilder.() -> Unit))? = null
): CommonDialogHelper {
    return StartDialogBuilder(
        this,
        R.layout.layout_custom_alert,
        R.style.Start_ZennoRio_AlertDialog,
        -1,
        -1,
        startDialogComponent,
        dialogPriority
    ).apply {
        setMessage(messageRes)
        setFirstText(firstRes)
        setSecondText(secondRes)
        function?.invoke(this)
    }.build().apply { show() }
}

/**
 * String message with first and second texts taken from resources.
 */
fun StartBaseActivity.startMessageWithTwoTextsAlert(
    message: String,
    firstRes: Int,
    secondRes: Int,
    dialogPriority: DialogPriority = DialogPriority.TWO,
    function: ((StartDialogBuilder.() -> Unit))? = null
): CommonDialogHelper {
    return StartDialogBuilder(
        this,
        R.layout.layout_custom_alert,
        R.style.Start_ZennoRio_AlertDialog,
        -1,
        -1,
        startDialogComponent,
        dialogPriority
    ).apply {
        setMessage(message)
        setFirstText(firstRes)
        setSecondText(secondRes)
        function?.invoke(this)
    }.build().apply { show() }
}

/**
 * Message, first and second texts are all Strings, passed straight to the matching setters.
 */
fun StartBaseActivity.startThreeStringAlert(
    message: String,
    first: String,
    second: String,
    dialogPriority: DialogPriority = DialogPriority.TWO,
    function: ((StartDialogBuilder.() -> Unit))? = null
): CommonDialogHelper {
    return StartDialogBuilder(
        this,
        R.layout.layout_custom_alert,
        R.style.Start_ZennoRio_AlertDialog,
        -1,
        -1,
        startDialogComponent,
        dialogPriority
    ).apply {
        setMessage(message)
        setFirstText(first)
        setSecondText(second)
        function?.invoke(this)
    }.build().apply { show() }
}

/**
 * Uses the archive-skip layout. The message and subMessage are Spanned, so their styled spans
 * reach the builder. It is the only function here that calls setSubtitle, so only this layout
 * receives a subtitle.
 */
fun StartBaseActivity.startArchiveAlert(
    message: Spanned,
    subMessage: Spanned,
    firstRes: Int,
    secondRes: Int,
    dialogPriority: DialogPriority = DialogPriority.TWO,
    function: ((StartDialogBuilder.() -> Unit))? = null
): CommonDialogHelper {
    return StartDialogBuilder(
        this,
        R.layout.layout_custom_alert_archive_skip,
        R.style.Start_ZennoRio_AlertDialog,
        -1,
        -1,
        startDialogComponent,
        dialogPriority
    ).apply {
        setMessage(message)
        setSubtitle(subMessage)
        setFirstText(firstRes)
        setSecondText(secondRes)
        function?.invoke(this)
    }.build().apply { show() }
}
