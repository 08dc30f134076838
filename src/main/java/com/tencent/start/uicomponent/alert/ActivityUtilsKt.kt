/*
 * Extension helpers for activities: they report the screen's aspect ratio and size with the notch
 * height trimmed twice from the long side, check whether this activity is on top of the running
 * task list, and post work to the UI thread only while the activity is alive. The integer
 * constants sit beside them for shared use.
 */
package com.tencent.start.uicomponent.alert

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.tencent.start.common.utils.CompatUtil
import com.tencent.start.common.utils.StartLog
import org.jetbrains.anko.AnkoAsyncContext
import kotlin.math.max
import kotlin.math.min

const val INVALID_CODE = -1
const val CODE_0 = 0
const val CODE_1 = 1
const val CODE_2 = 2
const val CODE_3 = 3
const val CODE_4 = 4
const val CODE_5 = 5
const val CODE_6 = 6
const val CODE_7 = 7
const val CODE_8 = 8
const val CODE_9 = 9
const val CODE_10 = 10
const val CODE_11 = 11
const val CODE_12 = 12
const val CODE_100 = 100
const val CODE_101 = 101
const val CODE_200 = 200
const val CODE_201 = 201

/**
 * Takes the long side minus twice the notch height, divided by the short side, so orientation does
 * not matter; for example, 2340x1080 with a notch of 80 gives (2340 - 160) / 1080 ≈ 2.02. Returns
 * 0f when no window service is available.
 */
fun Activity.getSafeRatio(): Float {
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.run {
        val size = DisplayMetrics()
        defaultDisplay.getRealMetrics(size)
        return (max(size.widthPixels, size.heightPixels) - CompatUtil.getNotchHeight(this@getSafeRatio) * 2) * 1f / min(size.widthPixels, size.heightPixels)
    }
    return 0f
}

/**
 * Gives the same trimmed long side as the first value and the short side as the second, so a
 * caller can rebuild the ratio from getSafeRatio.
 */
fun Activity.getSafeSize(): Pair<Int, Int> {
    val m = DisplayMetrics()
    val w = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    w.defaultDisplay.getRealMetrics(m)
    return Pair((Math.max(m.widthPixels, m.heightPixels) - CompatUtil.getNotchHeight(this) * 2),
                Math.min(m.widthPixels, m.heightPixels))
}

fun Activity.isForeground(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Asks only for the top task; an empty list or a null top activity both yield false, and the
    // match compares class names only.
    val runningTaskInfos = activityManager.getRunningTasks(1)

    runningTaskInfos.let {
        if (it.isEmpty()) {
            StartLog.w("Activities", "RunningTasks is empty")
            return false
        }
        val topActivity = it[0].topActivity
        topActivity?.let {
            val topActivityName = it.className
            val thisActivityName = componentName.className
            StartLog.i("Activities", "topActivity $topActivityName thisActivityName $thisActivityName")
            return topActivityName == thisActivityName
        }
        StartLog.w("Activities", "topActivity is null")
    }
    return false
}

/**
 * A true result means the action was posted, not that it ran; liveness is checked again on the UI
 * thread because the activity may finish in between.
 */
fun <T : Activity> AnkoAsyncContext<T>.activityUiThreadSafe(f: (T) -> Unit): Boolean {
    weakRef.get()?.let { activity ->
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    f(activity)
                }
            }
            return true
        }
    }
    return false
}
