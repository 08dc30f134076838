/*
 * Screen height in pixels from the activity's current display metrics.
 */
package com.tencent.start.uicomponent.alert

import android.app.Activity

object ActivityUtils {
    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}
