/*
 * Counts events within a cool-down window and persists the count to SharedPreferences under names
 * prefixed with key, so the count survives a restart. recordEvent(false) increments the count and
 * moves lastTime to now. Whenever the count is above zero and the clock went back, or
 * coolDownMillis has passed since the previous event, the count starts over at 1.
 * recordEvent(true) clears the count. Saved state is reloaded only when its stored sign matches
 * "bottomLine/coolDownMillis", so changing either parameter starts fresh.
 */
package com.tencent.tddiag.proguard

import android.content.Context
import android.content.SharedPreferences
import com.tencent.tddiag.util.LogUtil
import java.util.concurrent.TimeUnit

class FuseLimiter(context: Context, val key: String, val bottomLine: Int, coolDown: Long, unit: TimeUnit) {
    val prefs: SharedPreferences
    val coolDownMillis: Long
    var events = 0
    var lastTime = 0L

    init {
        if (bottomLine <= 0) {
            throw IllegalStateException("expect bottomLine > 0, but $bottomLine")
        }
        if (coolDown <= 0) {
            throw IllegalStateException("expect coolDown > 0, but $coolDown")
        }
        coolDownMillis = unit.toMillis(coolDown)
        prefs = context.getSharedPreferences("tddiag_fuse_limiter", Context.MODE_PRIVATE)
        loadState()
        LogUtil.d("tddiag.limit", "FuseLimiter $key events=${events} time=$lastTime")
    }

    fun loadState() {
        val ok = try {
            // A ClassCastException means a stored value under one of these names has another type;
            // state is then reset to zero.
            if ("$bottomLine/${coolDownMillis}" == prefs.getString("${key}_sign", null)) {
                events = prefs.getInt("${key}_events", 0)
                lastTime = prefs.getLong("${key}_time", 0L)
                true
            } else {
                false
            }
        } catch (e: ClassCastException) {
            false
        }
        if (!ok) {
            events = 0
            lastTime = 0L
        }
    }

    fun resetWindow(now: Long) {
        /* start a new window when the clock went back or the cool-down has passed */
        if (lastTime > now || lastTime + coolDownMillis <= now) {
            events = 0
            lastTime = now
        }
    }

    fun recordEvent(discarded: Boolean) {
        if (discarded) {
            // Discarding with no counted events changes nothing, so the write below is skipped.
            if (events == 0) {
                return
            }
            events = 0
            lastTime = System.currentTimeMillis()
        } else {
            /* if last reported event expired, or time rollbacks, discard old window */
            val now = System.currentTimeMillis()
            if (events > 0) {
                resetWindow(now)
            }
            events++
            lastTime = now
        }
        prefs.edit().putString("${key}_sign", "${bottomLine}/${coolDownMillis}")
                .putInt("${key}_events", events)
                .putLong("${key}_time", lastTime)
                .apply()
    }
}
