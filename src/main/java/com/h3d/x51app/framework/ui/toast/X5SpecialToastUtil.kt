/*
 * Queues gain toasts and shows them one at a time over the current activity's content view.
 * showToast posts its work to the main thread, so pending and showing are only ever touched there.
 * A message is shown at once when nothing is on screen; otherwise it waits in pending. showNext
 * takes the oldest message and builds its panel with createPanel. After the message's duration it
 * removes the panel and calls itself, so the queue drains panel by panel.
 */
package com.h3d.x51app.framework.ui.toast

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.h3d.x51app.framework.application.X5ActivityManager
import com.h3d.x51app.framework.bean.toast.bean.X5GainToastModel
import com.h3d.x51app.framework.bean.toast.bean.X5ToastMessage
import com.h3d.x51app.framework.utils.HandlerUtil
import java.util.LinkedList

/**
 * Gain toasts: one floating panel at a time over the current page, each message a line; a tap on a
 * line reports (toast_id, msg_id). Type 1 (a gained card) reports its taps to X5GainCardUtil.
 */
object X5SpecialToastUtil {
    private const val DEFAULT_DURATION_MS = 2000
    private var clickListener: ((String, String) -> Unit)? = null
    /**
     * Messages waiting while a panel is on screen, oldest first.
     */
    private val pending = LinkedList<X5ToastMessage>()
    /**
     * The panel on screen, or null; only null lets showToast start the chain.
     */
    private var showing: View? = null

    fun setOnClickListener(listener: (String, String) -> Unit) {
        clickListener = listener
    }

    fun showToast(toastModel: X5GainToastModel, type: Int) {
        HandlerUtil.getInstance().post {
            pending.add(X5ToastMessage(toastModel, type))
            if (showing == null) showNext()
        }
    }

    private fun showNext() {
        val message = pending.poll() ?: return
        val activity = X5ActivityManager.INSTANCE.globalActivity
        // Without an activity nothing can be shown, so every waiting message is dropped too rather
        // than kept for later.
        if (activity == null) {
            pending.clear()
            return
        }
        val card = message.type == X5GainToastType.GAIN_CARD.value
        // The listener is read once here, so a listener set while this panel is up does not reach
        // its taps.
        val listener = if (card) X5GainCardUtil.clickListener else clickListener
        val panel = createPanel(activity, message.toastModel, card, listener)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        root.addView(panel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
        showing = panel
        val duration = message.toastModel.show_duration ?: DEFAULT_DURATION_MS
        HandlerUtil.getInstance().postDelayed(duration.toLong()) {
            root.removeView(panel)
            showing = null
            showNext()
        }
    }

    private fun createPanel(activity: Activity, model: X5GainToastModel, card: Boolean,
                            listener: ((String, String) -> Unit)?): View {
        val panel = LinearLayout(activity)
        panel.orientation = LinearLayout.VERTICAL
        panel.setBackgroundColor(if (card) Color.rgb(0x4A, 0x2C, 0x82) else Color.argb(0xCC, 0, 0, 0))
        // 12 dp in pixels; e.g. at density 3 this is 36 px at the sides and 18 px at top and
        // bottom.
        val pad = (12 * activity.resources.displayMetrics.density).toInt()
        panel.setPadding(pad, pad / 2, pad, pad / 2)
        for (msg in model.msgs) {
            val text = SpannableStringBuilder(msg.msg)
            // Each present icon, new_icon then go_icon, is drawn over one space appended to the
            // message text; setBounds gives it its intrinsic size, which the span draws at.
            listOfNotNull(model.new_icon, model.go_icon).forEach { icon ->
                icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
                text.append(" ")
                text.setSpan(CenteredImageSpan(icon), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val line = TextView(activity)
            line.text = text
            // A missing or unparsable color falls back to white.
            line.setTextColor(msg.color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.WHITE)
            // Null ids are reported as empty strings.
            line.setOnClickListener { listener?.invoke(model.toast_id ?: "", msg.msg_id ?: "") }
            panel.addView(line)
        }
        return panel
    }
}
