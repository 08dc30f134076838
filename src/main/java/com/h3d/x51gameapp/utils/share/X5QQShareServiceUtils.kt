/*
 * Shares images, links and videos to QQ and QQ Zone through MSDKFriend, and can also just launch
 * the QQ app. init must store an Activity first, because every share method reads it from a weak
 * reference and returns without doing anything if it is unset or has been collected. Each share
 * method first calls checkPlatInstalled, which shows a toast when QQ is missing. It then fills an
 * MSDKFriendReqInfo with a numeric type and sends it with either sendMessage or share.
 * X5TGLogUtils records "2" on the not-installed path and "1" on the send path.
 */
package com.h3d.x51gameapp.utils.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.h3d.x51app.framework.ui.toast.X5ToastUtil
import com.h3d.x51app.framework.utils.FileUtils2
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter
import com.h3d.x51gameapp.utils.X5AppInstallDetector
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils
import com.tencent.gcloud.msdk.api.friend.MSDKFriend
import com.tencent.gcloud.msdk.api.friend.MSDKFriendReqInfo
import java.io.File
import java.lang.ref.WeakReference

object X5QQShareServiceUtils {
    /**
     * Held weakly so this singleton does not keep the Activity alive; clearContext drops it, after
     * which shares stop until init runs again.
     */
    private var contextRef: WeakReference<Activity>? = null
    private var NOT_INSTALL_WX = "未安装微信，请安装后再试"
    private var NOT_INSTALL_QQ = "未安装QQ，请安装后再试"
    /**
     * Returns the install result for the package name. A toast appears only when the package is
     * missing and is one of the two listed packages; any other missing package returns false
     * without a toast.
     */
    private fun checkPlatInstalled(
        context: Activity,
        plat: String
    ): Boolean {
        val hasInstallApp: Boolean = X5AppInstallDetector.isAppInstalled(context, plat)
        if (!hasInstallApp) {
            if (plat == "com.tencent.mm") {
                X5ToastUtil.showToast(context, NOT_INSTALL_WX)
            } else if (plat == "com.tencent.mobileqq") {
                X5ToastUtil.showToast(context, NOT_INSTALL_QQ)
            }
        }
        return hasInstallApp
    }

    fun clearContext() {
        contextRef?.clear()
        contextRef = null
    }

    fun init(activity: Activity) {
        contextRef = WeakReference(activity)
    }

    /**
     * 启动qq
     */
    fun launchQQ(context: Context, logEntries: HashMap<String, Any>): Boolean {
        X5TGLogUtils.webViewShare()
        var launched: Boolean
        val pm = context.packageManager
        val intent = pm.getLaunchIntentForPackage("com.tencent.mobileqq")
        launched =
            if (intent != null) {
                // Needed because the given Context may not be an Activity, and Android requires a
                // new task to start an activity from such a context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                X5TGLogUtils.webViewShare()
                X5TGLogUtils.tgCloudAlbumActio(
                    "1",
                    "1",
                    logEntries
                )
                // Returns true only when QQ provides a launch intent, and logs "1" in that case
                // and "2" otherwise.
                true
            } else {
                X5TGLogUtils.tgCloudAlbumActio(
                    "1",
                    "2",
                    logEntries
                )
                false
            }
        return launched
    }

    /**
     * Sends an image through sendMessage and logs with tgGameShareMetricsLog. The type argument is
     * replaced by 10002 before use, so the value the caller passes has no effect.
     */
    fun shareImage(
        imagePath: String,
        type: Int,
        onComplete: Runnable? = null
    ) {
        var type:Int = type
        // With no stored Activity the method returns silently, with no toast and no log entry.
        val context = contextRef?.get() ?: return
        val hasInstallApp = context?.let { checkPlatInstalled(it, "com.tencent.mobileqq") }
        if (!hasInstallApp!!) {
            X5TGLogUtils.tgGameShareMetricsLog(
                "1",
                "2"
            )
            return
        }
        X5TGLogUtils.webViewShare()
        type = 10002
        val qqShareParams = MSDKFriendReqInfo()
        qqShareParams.type = type
        qqShareParams.imagePath = imagePath
        X5TGLogUtils.tgGameShareMetricsLog(
            "1",
            "1",
            true
        )
        MSDKFriend.sendMessage(qqShareParams, "QQ")
        // onComplete runs right after sendMessage is called, on the calling thread.
        if (onComplete != null) {
            onComplete.run()
        }
    }

    /**
     * Same as shareImage but sends through share instead of sendMessage. A non-null logEntries
     * routes both log calls to tgCloudAlbumActio; null routes them to tgGameShareMetricsLog.
     */
    fun shareImageQQZone(
        imagePath: String,
        type: Int,
        logEntries: HashMap<String, Any>?,
        onComplete: Runnable? = null
    ) {
        var type:Int = type
        val context = contextRef?.get() ?: return
        val hasInstallApp = context?.let { checkPlatInstalled(it, "com.tencent.mobileqq") }
        if (!hasInstallApp!!) {
            if (logEntries != null) {
                X5TGLogUtils.tgCloudAlbumActio(
                    "1",
                    "2",
                    logEntries
                )
            } else {
                X5TGLogUtils.tgGameShareMetricsLog(
                    "1",
                    "2"
                )
            }
            return
        }
        X5TGLogUtils.webViewShare()
        type = 10002
        val qqShareParams = MSDKFriendReqInfo()
        qqShareParams.type = type
        qqShareParams.imagePath = imagePath
        if (logEntries != null) {
            X5TGLogUtils.webViewShare()
            X5TGLogUtils.tgCloudAlbumActio(
                "1",
                "1",
                logEntries
            )
        } else {
            X5TGLogUtils.tgGameShareMetricsLog(
                "1",
                "1",
                true
            )
        }
        MSDKFriend.share(qqShareParams, "QQ")
        if (onComplete != null) {
            onComplete.run()
        }
    }

    //分享链接到QQ
    fun shareToQQ(
        targetURL: String,
        picUrl: String?,
        title: String,
        description: String
    ) {
        val context = contextRef?.get() ?: return
        val hasInstallApp = context?.let { checkPlatInstalled(it, "com.tencent.mobileqq") }
        // The not-installed path here writes no metrics entry, only the toast from
        // checkPlatInstalled.
        if (!hasInstallApp!!) {
            return
        }
        X5TGLogUtils.webViewShare()
        X5LoginFlutter.requireInstance().uploadInteractTag()
        val qqShareParams = MSDKFriendReqInfo()
        // Type 10001 carries a link share, and picUrl is used as both the image path and the
        // thumbnail path.
        qqShareParams.type = 10001
        qqShareParams.title = title
        qqShareParams.desc = description
        qqShareParams.link = targetURL
        qqShareParams.imagePath = picUrl
        qqShareParams.thumbPath = picUrl

        MSDKFriend.sendMessage(qqShareParams, "QQ")

    }

    /**
     * Fills the same link fields as shareToQQ but sends through share instead of sendMessage.
     */
    fun shareToQZone(
        targetURL: String,
        picUrl: String?,
        title: String,
        description: String
    ) {
        val context = contextRef?.get() ?: return
        val hasInstallApp = context?.let { checkPlatInstalled(it, "com.tencent.mobileqq") }
        if (!hasInstallApp!!) {
            return
        }
        X5TGLogUtils.webViewShare()
        X5LoginFlutter.requireInstance().uploadInteractTag()
        val qqShareParams = MSDKFriendReqInfo()
        qqShareParams.type = 10001
        qqShareParams.title = title
        qqShareParams.imagePath = picUrl
        qqShareParams.link = targetURL
        qqShareParams.thumbPath = picUrl
        qqShareParams.desc = description

        MSDKFriend.share(qqShareParams, "QQ")

    }

    //分享视频到QQ
    fun shareVideoToQQ(logEntries: HashMap<String, Any>) {
        val context = contextRef?.get() ?: return
        val hasInstallApp = context?.let { checkPlatInstalled(it, "com.tencent.mobileqq") }
        if (!hasInstallApp!!) {
            X5TGLogUtils.tgCloudAlbumActio(
                "1",
                "2",
                logEntries
            )
            return
        }
        X5TGLogUtils.webViewShare()
        // The Boolean result is ignored; launchQQ logs its own outcome with the same logEntries.
        launchQQ(context, logEntries)
    }

    //分享视频到QQ空间
    fun shareVideoToQZone(targetUrl: String, logEntries: HashMap<String, Any>) {
        val context = contextRef?.get() ?: return
        val hasInstallApp = context?.let { checkPlatInstalled(it, "com.tencent.mobileqq") }
        if (!hasInstallApp!!) {
            X5TGLogUtils.tgCloudAlbumActio(
                "1",
                "2",
                logEntries
            )
            return
        }
        val uri = Uri.parse(targetUrl)
        // The File is built from the URI's string form, so targetUrl must be a plain filesystem
        // path for the file to resolve.
        val mediaFile = File(uri.toString())
        // Grants QQ read access to the URI returned by FileUtils2.getFileUri for the file, so QQ
        // can open it.
        context.grantUriPermission(
            "com.tencent.mobileqq",
            FileUtils2.getFileUri(
                context,
                mediaFile
            ),
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        val qqShareParams = MSDKFriendReqInfo()
        // Type 10005 sends the file named by mediaPath rather than an image or link.
        qqShareParams.type = 10005
        qqShareParams.mediaPath = mediaFile.toString()
        X5TGLogUtils.webViewShare()
        MSDKFriend.share(qqShareParams, "QQ")
        X5TGLogUtils.tgCloudAlbumActio(
            "1",
            "1",
            logEntries
        )
    }

    /**
     * Overload of shareImage that takes a non-null logEntries and logs both outcomes with
     * tgCloudAlbumActio instead of tgGameShareMetricsLog. It forces type to 10002 in the same way.
     */
    fun shareImage(
        imagePath: String,
        type: Int,
        logEntries: HashMap<String, Any>,
        onComplete: Runnable? = null
    ) {
        var type:Int = type
        val context = contextRef?.get() ?: return
        val hasInstallApp = context?.let { checkPlatInstalled(it, "com.tencent.mobileqq") }
        if (!hasInstallApp!!) {
            X5TGLogUtils.tgCloudAlbumActio(
                "1",
                "2",
                logEntries
            )
            return
        }
        X5TGLogUtils.webViewShare()
        type = 10002
        val qqShareParams = MSDKFriendReqInfo()
        qqShareParams.type = type
        qqShareParams.imagePath = imagePath
        X5TGLogUtils.webViewShare()
        X5TGLogUtils.tgCloudAlbumActio(
            "1",
            "1",
            logEntries
        )
        MSDKFriend.sendMessage(qqShareParams, "QQ")
        if (onComplete != null) {
            onComplete.run()
        }
    }
}
