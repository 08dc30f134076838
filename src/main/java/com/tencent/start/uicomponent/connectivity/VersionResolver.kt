package com.tencent.start.uicomponent.connectivity

import android.content.Context
import android.content.pm.PackageManager

/** The host app's version from its package info ("" / 0 when it can't be read). */
object VersionResolver {
    fun versionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    fun versionCode(context: Context): Int = try {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}
