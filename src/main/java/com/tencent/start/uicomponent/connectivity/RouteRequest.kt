/*
 * Answers process and build questions: whether the caller runs in the app's main process, the
 * version code and name with StartUiEnv overrides, the channel, the build number and the
 * FileProvider authority. Every getter that falls back to VersionResolver or reads the channel
 * needs StartUiEnv.appContext set first.
 */
package com.tencent.start.uicomponent.connectivity

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.tencent.start.uicomponent.StartUiEnv
import com.tencent.start.uicomponent.core.channel.AppChannelReader

object RouteRequest {

    private fun isCurrentProcess(context: Context, processName: String): Boolean {
        val myPid = Process.myPid()
        val application = if (context is Activity) {
            context.applicationContext
        } else {
            context
        }
        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches this pid and the given name against the running processes; a null or empty list
        // yields false.
        activityManager.runningAppProcesses?.let {
            if (it.size > 0) {
                for (appProcess in it) {
                    if (appProcess.pid == myPid && processName == appProcess.processName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isMainProcess(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // The main process is the one named exactly after the package.
        val name = context.packageName
        return isCurrentProcess(context, name)
    }

    fun getVersionCode(): Int {
        // A positive value from StartUiEnv.logLevel takes precedence; zero or below falls
        // back to VersionResolver.
        val buildCode = StartUiEnv.logLevel
        if (buildCode > 0) {
            return buildCode
        }
        return VersionResolver.versionCode(StartUiEnv.appContext!!)
    }

    fun getVersionName(): String {
        val versionName = StartUiEnv.tag
        // A non-empty StartUiEnv.tag wins; an empty one falls back to the installed version name.
        if (versionName.isNotEmpty()) {
            return versionName
        }
        return VersionResolver.versionName(StartUiEnv.appContext!!)
    }

    fun getChannel(): String {
        return AppChannelReader.getChannel(StartUiEnv.appContext!!, "start")
    }

    fun getBuildNumber(): Int {
        // Unlike getVersionCode, this ignores StartUiEnv.logLevel and always reads
        // VersionResolver.
        return VersionResolver.versionCode(StartUiEnv.appContext!!)
    }

    fun getFileProviderAuthority(context: Context): String {
        val pkg = context.packageName
        // For package a.b the result is "a.b.fileprovider".
        return "$pkg.fileprovider"
    }
}
