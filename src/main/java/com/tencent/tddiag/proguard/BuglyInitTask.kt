/*
 * Saves the SDK version string in private shared preferences under the app id key, logging at info
 * level when the stored value differs and at debug level when it matches; DiagCore runs it in the
 * host process.
 */
package com.tencent.tddiag.proguard

import android.content.Context
import com.tencent.tddiag.util.LogUtil

internal class BuglyInitTask(val context: Context) : Runnable {

    override fun run() {
        val appId = "YOUR_BUGLY_APP_ID"
        val appVersion = "0.4.11"
        val spFileName = "BuglySdkInfos"
        val spKey = appId
        val sp = context.getSharedPreferences(spFileName, Context.MODE_PRIVATE)
        // A missing key reads as null, so the first run in a fresh install always writes.
        if (appVersion != sp.getString(spKey, null)) {
            LogUtil.i("tddiag.core", "initBugly appid=$appId, version=$appVersion")
            sp.edit().putString(spKey, appVersion).apply()
        } else {
            LogUtil.d("tddiag.core", "initBugly skip same version")
        }
    }
}
