/*
 * Limits actions to `limit` permits per period, refilling continuously at one permit every
 * periodMillis/limit. State is stored in SharedPreferences under key-prefixed entries, so it
 * survives restarts, but it is reused only when the stored "limit/periodMillis" signature matches.
 * tryAcquire refills, then consumes, then persists.
 */
package com.tencent.tddiag.proguard

import android.content.Context
import com.tencent.tddiag.util.LogUtil
import java.util.concurrent.TimeUnit

class RateLimiter(
        context: Context,
        private val key: String,
        private val limit: Long,
        period: Long,
        unit: TimeUnit) {
    /**
     * Construction throws IllegalStateException when limit or period is not positive.
     */
    private val periodMillis: Long = if (limit > 0) {
        if (period <= 0) {
            throw IllegalStateException("expect period > 0, but $period")
        }
        unit.toMillis(period)
    } else {
        throw IllegalStateException("expect limit > 0, but $limit")
    }

    /**
     * For example, limit 4 over one hour gives 900000 ms per permit.
     */
    private val millisPerPermit = periodMillis.toDouble() / limit

    private val prefs = context.getSharedPreferences("tddiag_rate_limiter", Context.MODE_PRIVATE)

    private var available: Long = 0
    private var lastTime: Long = 0

    init {
        var restore = false
        try {
            if ("$limit/$periodMillis" == prefs.getString("${key}_sign", null)) {
                available = prefs.getLong("${key}_permits", 0).coerceAtMost(limit)
                this.lastTime = prefs.getLong("${key}_time", 0)
                restore = true
            }
        } catch (e: ClassCastException) {
            // ignore
        }
        // Starting from lastTime 0 means the first tryAcquire falls outside the window and fills
        // the bucket to the limit.
        if (!restore) {
            available = 0
            this.lastTime = 0
        }
        LogUtil.d("tddiag.limit", "RateLimiter $key permits=$available time=$lastTime")
    }

    fun tryAcquire(permits: Long = 1, force: Boolean = false): Boolean {
        val now = System.currentTimeMillis()
        val nextTime = lastTime + periodMillis
        // lastTime advances only by the time the earned whole permits account for, which keeps
        // fractional progress. With 900000 ms per permit and 2000000 ms elapsed, 2 permits are
        // added and lastTime moves forward by 1800000.
        if (lastTime <= now && nextTime > now) {
            val passedPermits = ((now - lastTime) / millisPerPermit).toLong()
            if (available + passedPermits < limit) {
                if (passedPermits >= 1) {
                    available += passedPermits
                    lastTime += (passedPermits * millisPerPermit).toLong()
                }
            } else {
                available = limit
                lastTime = now
            }
        } else {
            // Reached when a full period has passed, or when the clock went backwards so that
            // lastTime is after now.
            available = limit
            lastTime = now
        }

        // With force set, permits are taken even when too few are available, so available can go
        // negative and later calls wait longer.
        if (!force && available < permits) {
            return false
        }

        available -= permits
        // Nothing is saved on a refused attempt. apply() writes asynchronously.
        prefs.edit()
            .putString("${key}_sign", "$limit/$periodMillis")
            .putLong("${key}_permits", available)
            .putLong("${key}_time", lastTime)
            .apply()
        return true
    }
}
