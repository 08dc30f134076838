package com.tencent.start.uicomponent.core.channel

import android.content.Context
import android.content.pm.PackageManager

/** Channel values the app is built with, read from the manifest's application meta-data. */
object AppChannelReader {
    fun getChannelValue(context: Context, key: String): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun getChannel(context: Context, defaultChannel: String): String =
        getChannelValue(context, "channel") ?: defaultChannel
}
