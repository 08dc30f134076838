/*
 * Shows promotional pop-ups on a StartBaseActivity and keeps at most one of them in the shared
 * top-level currentDialog. showOperatingDialog chooses a builder from the item's type. Each
 * builder closes the activity's previous dialog, creates a non-cancelable SimpleDialog from its
 * own layout, stores and shows it, then fills its views and wires its buttons. Every button closes
 * the dialog and then reports to the listener: first button onPause, second onStop, close onStart,
 * image tap onResume. The free-time builders parse the JSON params inside attempt, so a bad
 * payload is only logged and the layout's default text stays.
 */
package com.tencent.start.uicomponent.alert

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.activity.StartBaseActivity
import com.tencent.start.uicomponent.common.view.SimpleDialog
import com.tencent.start.uicomponent.popup.PopupWindowButton
import com.tencent.start.uicomponent.popup.PopupWindowItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.jetbrains.anko.attempt
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Log tag shared by every builder's parse-error log and by the skip warning in
 * showOperatingDialog.
 */
const val TAG = "OperatingDialogs"

/**
 * 当前对话框
 */
@SuppressLint("StaticFieldLeak")
internal var currentDialog: SimpleDialog? = null

/**
 * 弹出文本弹框
 * @receiver 当前Activity
 * @param title 标题
 * @param content 文案
 * @param showCloseButton 是否显示关闭按钮
 * @param firstButton 第一个按钮
 * @param secondButton 第二个按钮
 * @param listener 按钮点击监听器
 */
fun StartBaseActivity.showCommonTextDialog(title: String, content: String, showCloseButton: Boolean = false, firstButton: PopupWindowButton? = null, secondButton: PopupWindowButton? = null, listener: LifecycleListener? = null) {
    // Dismisses a dialog this activity still shows before currentDialog is overwritten below, so
    // the activity never leaves its own dialog open and untracked.
    closeOperatingDialog()
    val dialog =
        SimpleDialog(
            activity = this,
            themeResId = R.style.Start_ZennoRio_Background60PercentDialogTheme,
            layoutId = R.layout.tips_start_txt_ads,
            startDialogComponent = startDialogComponent
        )

    currentDialog = dialog
    dialog.setCancelable(false)
    dialog.showDialog()
    // The close button is hidden unless requested, but its click handler is still attached further
    // down.
    dialog.findViewById<View>(R.id.btn_close).visibility = if (showCloseButton) View.VISIBLE else View.GONE

    dialog.findViewById<TextView>(R.id.tv_title).apply {
        // An empty title hides the title view instead of leaving a blank line above the content.
        if (title.isNotEmpty()) {
            this.text = title
        } else {
            visibility = View.GONE
        }
    }
    dialog.findViewById<TextView>(R.id.tv_content).apply {
        // Content is parsed as HTML, so tags in the configured text are rendered as formatting
        // rather than shown literally.
        this.text = Html.fromHtml(content)
    }
    dialog.findViewById<Button>(R.id.btn_first).apply {
        // With no first-button config the button stays visible with the layout's own text and
        // color, and it still closes the dialog and calls onPause.
        if (firstButton != null) {
            applyButtonStyle(firstButton)
        }
        onClick {
            closeOperatingDialog()
            listener?.onPause()
        }
    }
    dialog.findViewById<Button>(R.id.btn_second).apply {
        // Without a second button, both it and the vertical divider are hidden, so the first
        // button stands alone.
        if (secondButton != null) {
            applyButtonStyle(secondButton)
            onClick {
                closeOperatingDialog()
                listener?.onStop()
            }
        } else {
            visibility = View.GONE
            dialog.findViewById<View>(R.id.view_divider_vertical).visibility = View.GONE
        }
    }
    dialog.findViewById<View>(R.id.btn_close).onClick {
        closeOperatingDialog()
        listener?.onStart()
    }
}

/**
 * 弹出图片弹框
 * @receiver 当前Activity
 * @param url 图片URL
 * @param listener 按钮点击监听器
 */
fun StartBaseActivity.showCommonImageDialog(url: String, listener: LifecycleListener? = null) {
    closeOperatingDialog()
    val dialog =
        SimpleDialog(
            activity = this,
            themeResId = R.style.Start_ZennoRio_Background60PercentDialogTheme,
            layoutId = R.layout.tips_start_image_ads,
            startDialogComponent = startDialogComponent
        )

    currentDialog = dialog
    dialog.setCancelable(false)
    dialog.showDialog()
    dialog.findViewById<ImageView>(R.id.btn_content).apply {
        // Glide is bound to the activity, so the image load follows that activity's lifecycle; the
        // tap handler is attached whether or not the load succeeds.
        Glide.with(this@showCommonImageDialog).load(url).into(this)
        onClick {
            closeOperatingDialog()
            listener?.onResume()
        }
    }
    dialog.findViewById<View>(R.id.btn_close).onClick {
        closeOperatingDialog()
        listener?.onStart()
    }
}

/**
 * 弹出老用户免费畅玩弹框
 * @receiver 当前Activity
 * @param params 参数
 * @param btnFirstData 第一个按钮
 */
fun StartBaseActivity.showOldUserFreeTimeDialog(params: String, btnFirstData: PopupWindowButton, listener: LifecycleListener? = null) {
    closeOperatingDialog()
    val dialog =
        SimpleDialog(
            activity = this,
            themeResId = R.style.Start_ZennoRio_Background60PercentDialogTheme,
            layoutId = R.layout.tips_start_old_user_free_time,
            startDialogComponent = startDialogComponent
        )

    currentDialog = dialog
    dialog.setCancelable(false)
    dialog.showDialog()
    // attempt catches any throwable into its result, so a missing key (the !! fails), a
    // non-integer value or malformed JSON all end in the log call below instead of a crash, and
    // the dialog still shows with default texts.
    attempt {
        with(Json.parseToJsonElement(params).jsonObject["time_card_info"]!!) {
            // Integer division truncates: total_minute 150 gives 2, and 59 gives 0.
            val minute = this.jsonObject["total_minute"]!!.jsonPrimitive.int / 60
            val expiresDays = this.jsonObject["expires_day"]!!.jsonPrimitive.int
            
            dialog.findViewById<TextView>(R.id.tv_free_time).text = "$minute"
            // expires_day is passed as the argument of the day-format string resource; the value
            // is not range-checked.
            dialog.findViewById<TextView>(R.id.tv_expire_date).text = this@showOldUserFreeTimeDialog.getString(
                R.string.start_sdk_tips_expire_date_day_format,
                expiresDays
            )
        }
    }.error?.let {
        StartLog.e(TAG, "showOldUserFreeTimeDialog error when parse time_card_info")
    }

    // btnFirstData is non-null here because showOperatingDialog skips these types when the first
    // button is missing.
    dialog.findViewById<Button>(R.id.btn_first).apply {
        applyButtonStyle(btnFirstData)
        onClick {
            closeOperatingDialog()
            listener?.onPause()
        }
    }
}

/**
 * 弹出新用户免费畅玩弹框
 * @receiver 当前Activity
 * @param params 参数
 * @param btnFirstData 第一个按钮
 */
fun StartBaseActivity.showNewUserFreeTimeDialog(params: String, btnFirstData: PopupWindowButton, listener: LifecycleListener? = null) {
    closeOperatingDialog()
    val dialog =
        SimpleDialog(
            activity = this,
            themeResId = R.style.Start_ZennoRio_Background60PercentDialogTheme,
            layoutId = R.layout.tips_start_new_user_free_time,
            startDialogComponent = startDialogComponent
        )

    currentDialog = dialog
    dialog.setCancelable(false)
    dialog.showDialog()
    attempt {
        with(Json.parseToJsonElement(params).jsonObject["time_card_info"]!!) {
            // Same parsing and truncation as the old-user dialog; only the layout and the log
            // message differ.
            val minute = this.jsonObject["total_minute"]!!.jsonPrimitive.int / 60
            val expiresDays = this.jsonObject["expires_day"]!!.jsonPrimitive.int
            dialog.findViewById<TextView>(R.id.tv_free_time).text = "$minute"
            dialog.findViewById<TextView>(R.id.tv_expire_date).text = this@showNewUserFreeTimeDialog.getString(
                R.string.start_sdk_tips_expire_date_day_format,
                expiresDays
            )
        }
    }.error?.let {
        StartLog.e(TAG, "showNewUserFreeTimeDialog error when parse time_card_info")
    }

    dialog.findViewById<Button>(R.id.btn_first).apply {
        applyButtonStyle(btnFirstData)
        onClick {
            closeOperatingDialog()
            listener?.onPause()
        }
    }
}

/**
 * 弹出周领时长弹框
 * @receiver 当前Activity
 * @param params 参数
 * @param btnFirstData 第一个按钮
 */
fun StartBaseActivity.showWeekFreeTimeDialog(params: String, btnFirstData: PopupWindowButton, listener: LifecycleListener? = null) {
    closeOperatingDialog()
    val dialog =
        SimpleDialog(
            activity = this,
            themeResId = R.style.Start_ZennoRio_Background60PercentDialogTheme,
            layoutId = R.layout.tips_start_week_free_time,
            startDialogComponent = startDialogComponent
        )

    currentDialog = dialog
    dialog.setCancelable(false)
    dialog.showDialog()
    attempt {
        with(Json.parseToJsonElement(params).jsonObject["time_card_info"]!!) {
            // Only total_minute is read here; this layout shows no expiry, so expires_day is not
            // required in params.
            val minute = this.jsonObject["total_minute"]!!.jsonPrimitive.int / 60
            dialog.findViewById<TextView>(R.id.tv_free_time).text = "$minute"
        }
    }.error?.let {
        StartLog.e(TAG, "showWeekFreeTimeDialog error when parse time_card_info")
    }

    dialog.findViewById<Button>(R.id.btn_first).apply {
        applyButtonStyle(btnFirstData)
        onClick {
            closeOperatingDialog()
            listener?.onPause()
        }
    }
}

/**
 * 弹出新用户添加兴趣标签弹框
 * @receiver 当前Activity
 * @param params 参数
 * @param btnFirstData 第一个按钮
 */
fun StartBaseActivity.showNewUserInterestsDialog(params: String, btnFirstData: PopupWindowButton, listener: LifecycleListener? = null) {
    closeOperatingDialog()
    val dialog =
        SimpleDialog(
            activity = this,
            themeResId = R.style.Start_ZennoRio_Background60PercentDialogTheme,
            layoutId = R.layout.tips_start_new_user_interests,
            startDialogComponent = startDialogComponent
        )

    currentDialog = dialog
    dialog.setCancelable(false)
    dialog.showDialog()
    attempt {
        with(Json.parseToJsonElement(params).jsonObject["interests_list"]!!) {
            // Reads the first element of interests_list and divides its quantity as a long by 1440
            // with truncation: 2880 gives 2, 1439 gives 0. An empty array throws on index 0, which
            // attempt catches.
            val minute = this.jsonArray[0].jsonObject["quantity"]!!.jsonPrimitive.long / 1440
            dialog.findViewById<TextView>(R.id.tv_free_time).text = "$minute"
        }
    }.error?.let {
        StartLog.e(TAG, "showNewUserInterestsDialog error when parse interests_list")
    }

    dialog.findViewById<Button>(R.id.btn_first).apply {
        applyButtonStyle(btnFirstData)
        onClick {
            closeOperatingDialog()
            listener?.onPause()
        }
    }
}

/**
 * 弹出运营对话框，根据类型和配置属性，由对应的dialog显示运营内容。(单个Activity仅支持弹出一个对话框）
 * @receiver 当前Activity
 * @param popupWindowItem 弹框类型
 */
fun StartBaseActivity.showOperatingDialog(popupWindowItem: PopupWindowItem, listener: LifecycleListener) {
    // True when no dialog is shown: a type that needs a first button has none, or the type is unknown.
    val isNeedSkipAll = when (popupWindowItem.type) {
        "weekly-gift" -> {
            // let returns false once the dialog is shown; a null firstButton skips let and the
            // elvis yields true, so nothing is shown.
            popupWindowItem.firstButton?.let {
                showWeekFreeTimeDialog(popupWindowItem.params, it, listener)
                false
            } ?: true
        }
        "new-user-add-interests" -> {
            popupWindowItem.firstButton?.let {
                showNewUserInterestsDialog(popupWindowItem.params, it, listener)
                false
            } ?: true
        }
        "img" -> {
            // Image and text types have no button requirement, so they always show a dialog, even
            // when the URL or the texts are empty.
            showCommonImageDialog(popupWindowItem.imgUrl, listener)
            false
        }
        "txt" -> {
            showCommonTextDialog(popupWindowItem.title,
                popupWindowItem.content, popupWindowItem.hasX,
                popupWindowItem.firstButton,
                popupWindowItem.secondButton,
                listener)
            false
        }
        "old-user" -> {
            popupWindowItem.firstButton?.let {
                showOldUserFreeTimeDialog(popupWindowItem.params, it, listener)
                false
            } ?: true
        }
        "new-user" -> {
            popupWindowItem.firstButton?.let {
                showNewUserFreeTimeDialog(popupWindowItem.params, it, listener)
                false
            } ?: true
        }
        else -> true
    }
    // When nothing was shown, onStart is called as if a close button had been pressed, so the
    // caller continues the same way it would after a dismissal.
    if (isNeedSkipAll) {
        StartLog.w(TAG, "showOperatingDialog config button data error!!!")
        //点击任意弹窗关闭回调
        listener.onStart()
    }
}

/**
 * 关闭运营对话框
 */
fun StartBaseActivity.closeOperatingDialog() {
    // Only the activity that opened the dialog can close it: a dialog owned by another activity is
    // left untouched, and a null currentDialog compares unequal, so the call does nothing.
    if (currentDialog?.activity == this) {
        currentDialog?.dismiss()
        currentDialog = null
    }
}

/**
 * 根据弹出框的配置内容，应用对应的按钮样式。
 */
fun Button.applyButtonStyle(popupWindowButton: PopupWindowButton) {
    // The highlight color is resolved from the button's own context each time a style is applied.
    val textColorHighLight =
        ContextCompat.getColor(context, R.color.dialog_btn_text_highlight_color)
    text = popupWindowButton.name
    // Only the "highlight" style changes anything; any other value keeps the text color from the
    // layout, while the button text is always replaced by the configured name.
    if (popupWindowButton.style == "highlight") {
        setTextColor(textColorHighLight)
    }
}

/**
 * 弹窗是否显示
 */
fun StartBaseActivity.isDialogShowing(): Boolean = currentDialog?.isShowing == true
