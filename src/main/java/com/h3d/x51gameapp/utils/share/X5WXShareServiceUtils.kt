/*
 * Sends images and web-page links to WeChat through the IWXAPI from X5TencentApiManager, and for
 * video only opens the WeChat app. Each public entry first checks that WeChat is installed; if
 * not, it shows a toast, logs a failure and stops. Image shares shrink the bitmap in a TaskRunner
 * task behind a loading overlay, then shareImageImpl sends it with a 120-pixel square PNG
 * thumbnail. Link shares go through shareToWxScene, which fetches the optional preview picture on
 * a single background thread and passes it to performShare. Calls given logEntries report through
 * tgCloudAlbumActio, the others through tgGameShareMetricsLog or webViewShare.
 */
package com.h3d.x51gameapp.utils.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import com.h3d.x51app.framework.ui.LockUiManager
import com.h3d.x51app.framework.ui.toast.X5ToastUtil
import com.h3d.x51app.framework.utils.BitmapUtil
import com.h3d.x51gameapp.module.login.X5TencentApiManager
import com.h3d.x51gameapp.module.login.logic.X5LoginFlutter
import com.h3d.x51gameapp.utils.tglog.X5TGLogUtils
import com.h3d.x51gameapp.utils.LogUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import task.TaskRunner
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.HashMap
import java.util.concurrent.Executors

object X5WXShareServiceUtils {

    private const val THUMB_SIZE = 120
    /**
     * One worker thread, so link shares queue and run one at a time, off the caller's thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private var NOT_INSTALL_WX = "未安装微信，请安装后再试"
    /**
     * 150 * 1024 = 153600 bytes, the target passed to BitmapUtil.compressToSize before an image
     * share.
     */
    private const val WX_MAX_SIZE = 150 * 1024

    /**
     * 分享图片
     */
    fun shareImage(bitmap: Bitmap, type: Int, onComplete: Runnable? = null, logEntries: HashMap<String, Any>? = null) {
        val api = X5TencentApiManager.getWxApi()
        if (!api.isWXAppInstalled) {
            logEntries?.let {
                X5TGLogUtils.tgCloudAlbumActio("2", "2", it)
            } ?: run {
                X5TGLogUtils.tgGameShareMetricsLog("2", "2")
            }
            X5ToastUtil.showToast(X5TencentApiManager.getContext(), NOT_INSTALL_WX)
            return
        }
        // onStart shows the loading overlay, and both onSuccess and onError hide it. onComplete
        // runs after either outcome, but not when WeChat is missing.
        TaskRunner.getInstance().execute({ BitmapUtil.compressToSize(bitmap, WX_MAX_SIZE) }, object : TaskRunner.TaskCallback {
            override fun onStart(taskId: String) {
                LockUiManager.getInstance().showLoading()
            }

            override fun onSuccess(taskId: String, result: Any) {
                LockUiManager.getInstance().hideLoading()
                // The task result is cast to Bitmap, so compressToSize must return one. Scene 0 is
                // used here; shareImageToTimeline passes 1 and logs before sending instead of
                // after.
                shareImageImpl(api, result as Bitmap, 0)
                // On this path the second log code is "1"; the failure paths use "2".
                logEntries?.let {
                    X5TGLogUtils.webViewShare()
                    X5TGLogUtils.tgCloudAlbumActio("2", "1", it)
                } ?: run {
                    X5TGLogUtils.tgGameShareMetricsLog("2", "1", true)
                }
                onComplete?.run()
            }

            override fun onError(taskId: String, error: Throwable) {
                logEntries?.let {
                    X5TGLogUtils.tgCloudAlbumActio("2", "2", it)
                } ?: run {
                    X5TGLogUtils.tgGameShareMetricsLog("2", "2")
                }
                LockUiManager.getInstance().hideLoading()
                onComplete?.run()
            }

            // Nothing to do here, because hiding the overlay and running onComplete are already
            // done in onSuccess and onError.
            override fun onComplete(taskId: String, timeCost: Long) {
            }
        })
    }

    /**
     * 分享到朋友圈
     */
    fun shareImageToTimeline(bitmap: Bitmap, type: Int, onComplete: Runnable? = null, logEntries: HashMap<String, Any>? = null) {
        val api = X5TencentApiManager.getWxApi()
        if (!api.isWXAppInstalled) {
            logEntries?.let {
                X5TGLogUtils.tgCloudAlbumActio("2", "2", it)
            } ?: run {
                X5TGLogUtils.tgGameShareMetricsLog("2", "2")
            }
            X5ToastUtil.showToast(X5TencentApiManager.getContext(), NOT_INSTALL_WX)
            return
        }
        TaskRunner.getInstance().execute({ BitmapUtil.compressToSize(bitmap, WX_MAX_SIZE) }, object : TaskRunner.TaskCallback {
            override fun onStart(taskId: String) {
                LockUiManager.getInstance().showLoading()
            }

            override fun onSuccess(taskId: String, result: Any) {
                LockUiManager.getInstance().hideLoading()
                logEntries?.let {
                    X5TGLogUtils.webViewShare()
                    X5TGLogUtils.tgCloudAlbumActio("2", "1", it)
                } ?: run {
                    X5TGLogUtils.tgGameShareMetricsLog("2", "1", true)
                }
                // shareImageImpl swallows its own exceptions, so this share is counted as a
                // success even if building or sending the request fails.
                shareImageImpl(api, result as Bitmap, 1)
                onComplete?.run()
            }

            override fun onError(taskId: String, error: Throwable) {
                logEntries?.let {
                    X5TGLogUtils.tgCloudAlbumActio("2", "2", it)
                } ?: run {
                    X5TGLogUtils.tgGameShareMetricsLog("2", "2")
                }
                LockUiManager.getInstance().hideLoading()
                onComplete?.run()
            }

            override fun onComplete(taskId: String, timeCost: Long) {
            }
        })
    }

    /**
     * Cuts the largest centred square. For example, 1920x1080 gives wh = 1080, retX = (1920 -
     * 1080) / 2 = 420 and retY = 0; for 1080x1920, retY is 420 instead. A square input gives
     * offsets of 0 and 0.
     */
    private fun imageCrop(bitmap: Bitmap): Bitmap {
        val w: Int = bitmap.width
        val h: Int = bitmap.height
        val wh: Int = Math.min(w, h)
        val retX: Int = if (w > h) (w - h) / 2 else 0
        val retY: Int =  if (w > h) 0 else (h - w) / 2

        return Bitmap.createBitmap(bitmap, retX, retY, wh, wh, null, false)
    }

    /**
     * The full bitmap goes in as the image, and only the thumbnail is cropped, scaled to 120x120
     * with filtering and PNG-encoded. Any exception is only logged, and the sendReq result is
     * ignored, so callers cannot tell whether the share went out.
     */
    internal fun shareImageImpl(wx: IWXAPI, bmp: Bitmap, scene: Int) {
        try {
            X5TGLogUtils.webViewShare()
            val imageObject = WXImageObject(bmp)
            val msg = WXMediaMessage()
            msg.mediaObject = imageObject
            val cropBitmap = imageCrop(bmp)
            val thumb = Bitmap.createScaledBitmap(cropBitmap, THUMB_SIZE, THUMB_SIZE, true)
            // needRecycle frees the scaled thumbnail once its PNG bytes are taken.
            val byteArray = bmpToByteArray(thumb, true)
            msg.thumbData = byteArray
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("img")
            req.message = msg
            req.scene = scene
            wx.sendReq(req)
        } catch (e: Exception) {
            LogUtils.error("WXShare", "微信图片分享异常")
        }
    }

    /**
     * "img" yields "img" followed by the current epoch milliseconds; null yields the milliseconds
     * alone.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect on size. The bytes are read before
     * close, and a close failure is only printed.
     */
    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    /**
     * The API handle is fetched on the caller's thread, and the download and send run on the
     * executor. A null picUrl, a failed download or undecodable data all leave thumb null, and the
     * page is then shared without a thumbnail.
     */
    private fun shareToWxScene(targetURL: String, picUrl: String?, title: String, description: String, scene: Int) {
        val wxApi = X5TencentApiManager.getWxApi()
        executor.submit {
            var `is`: InputStream? = null
            try {
                val thumb: Bitmap? = if (picUrl != null) {
                    try {
                        `is` = URL(picUrl).openStream()
                        // decodeStream returns null for data it cannot decode, which also leads to
                        // a share with no thumbnail.
                        BitmapFactory.decodeStream(`is`)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                } else null
                performShare(wxApi, targetURL, thumb, title, description, scene)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Runs even if decoding or sending throws, so the stream from openStream is not
                // left open.
                closeQuietly(`is`)
            }
        }
    }

    /**
     * Builds the web-page message on the executor thread. A thumbnail is attached only when one
     * was downloaded, and it is shrunk first if its PNG form is over the limit.
     */
    private fun performShare(api: IWXAPI, targetURL: String,  thumb: Bitmap?, title: String, description: String, scene: Int) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = targetURL
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description

        if (thumb != null) {
            val compositeBitmap = thumb
            val os = ByteArrayOutputStream()
            compositeBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
            val needWxCompressSize = os.toByteArray().size
            // Example: a 600x300 thumbnail whose PNG is 300000 bytes exceeds 131072, so sample =
            // 300000 / 131072 + 1 = 3 and the thumbnail becomes 200x100. Because the width and
            // height are each divided by 3, the pixel count drops by about 9x.
            // OPTIONS_RECYCLE_INPUT frees the downloaded bitmap after extraction.
            if (needWxCompressSize <= MAX_DECODE_PICTURE_SIZE) {
                msg.setThumbImage(compositeBitmap)
            } else {
                val sample = needWxCompressSize / MAX_DECODE_PICTURE_SIZE + 1
                val bmp = ThumbnailUtils.extractThumbnail(compositeBitmap, compositeBitmap.width / sample, compositeBitmap.height / sample, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
                msg.setThumbImage(bmp)
            }
        }

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = scene
        // The sendReq result is only written to the log, not returned.
        LogUtils.info("X5WXShareService", "分享到微信 sendReq = ${api.sendReq(req)}")
    }

    /**
     * A null stream is a no-op, and a failure on close is printed rather than thrown.
     */
    private fun closeQuietly(`is`: InputStream?) {
        `is`?.let {
            try {
                it.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun init(activity: Activity) {
        X5TencentApiManager.init(activity)
    }

    /**
     * getLaunchIntentForPackage returns null when the WeChat package has no launch entry, and then
     * this returns false. FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context.
     */
    fun launchWX(context: Context):Boolean{
        val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        intent?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(it)
            return true
        }
        return false
    }

    /**
     * 分享到微信好友
     */
    fun shareToWX(targetURL: String, picUrl: String?, title: String, description: String) {
        // Apart from the toast, nothing is logged here when WeChat is missing. webViewShare and
        // uploadInteractTag run before the async share, so they fire even if the download or send
        // later fails.
        val wxApi = X5TencentApiManager.getWxApi()
        if (!wxApi.isWXAppInstalled) {
            X5ToastUtil.showToast(X5TencentApiManager.getContext(), NOT_INSTALL_WX)
            return
        }
        X5TGLogUtils.webViewShare()
        X5LoginFlutter.requireInstance().uploadInteractTag()
        shareToWxScene(targetURL, picUrl, title, description, SendMessageToWX.Req.WXSceneSession)
    }

    /**
     * 分享到微信朋友圈
     */
    fun shareToWXGround(targetURL: String, picUrl: String?, title: String, description: String) {
        val wxApi = X5TencentApiManager.getWxApi()
        if (!wxApi.isWXAppInstalled) {
            X5ToastUtil.showToast(X5TencentApiManager.getContext(), NOT_INSTALL_WX)
            return
        }

        X5TGLogUtils.webViewShare()
        X5LoginFlutter.requireInstance().uploadInteractTag()
        shareToWxScene(targetURL, picUrl, title, description, SendMessageToWX.Req.WXSceneTimeline)
    }

    /**
     * No video is sent: the method logs and then only opens the WeChat app. The launchWX result is
     * ignored, so success is logged even when it returns false. A null context returns after
     * webViewShare but before the success log.
     */
    fun shareVideoToWX(logEntries: HashMap<String, Any>) {
        LogUtils.debug("WXShare", "微信视频分享")
        val wxApi = X5TencentApiManager.getWxApi()
        if (!wxApi.isWXAppInstalled) {
            X5TGLogUtils.tgCloudAlbumActio("2", "2", logEntries)
            X5ToastUtil.showToast(X5TencentApiManager.getContext(), NOT_INSTALL_WX)
            return
        }
        X5TGLogUtils.webViewShare()
        val context = X5TencentApiManager.getContext() ?: return
        launchWX(context)
        X5TGLogUtils.tgCloudAlbumActio("2", "1", logEntries)
    }

    /**
     * Same steps as shareVideoToWX; only the debug message differs.
     */
    fun shareVideoToWXGround(logEntries: HashMap<String, Any>) {
        LogUtils.debug("WXShare", "微信朋友圈视频分享")
        val wxApi = X5TencentApiManager.getWxApi()
        if (!wxApi.isWXAppInstalled) {
            X5TGLogUtils.tgCloudAlbumActio("2", "2", logEntries)
            X5ToastUtil.showToast(X5TencentApiManager.getContext(), NOT_INSTALL_WX)
            return
        }

        X5TGLogUtils.webViewShare()
        val context = X5TencentApiManager.getContext() ?: return
        launchWX(context)
        X5TGLogUtils.tgCloudAlbumActio("2", "1", logEntries)
    }

    /**
     * 分享到微信好友
     */
    fun shareToWX(targetURL: String, picUrl: String?, title: String, description: String, logEntries: HashMap<String, Any>) {
        val wxApi = X5TencentApiManager.getWxApi()
        if (!wxApi.isWXAppInstalled) {
            X5TGLogUtils.tgCloudAlbumActio("2", "2", logEntries)
            X5ToastUtil.showToast(X5TencentApiManager.getContext(), NOT_INSTALL_WX)
            return
        }
        X5TGLogUtils.tgCloudAlbumActio("2", "1", logEntries)
        shareToWxScene(targetURL, picUrl, title, description, SendMessageToWX.Req.WXSceneSession)
    }

    /**
     * 分享到微信朋友圈
     */
    fun shareToWXGround(targetURL: String, picUrl: String?, title: String, description: String, logEntries: HashMap<String, Any>) {
        val wxApi = X5TencentApiManager.getWxApi()
        if (!wxApi.isWXAppInstalled) {
            X5TGLogUtils.tgCloudAlbumActio("2", "2", logEntries)
            X5ToastUtil.showToast(X5TencentApiManager.getContext(), NOT_INSTALL_WX)
            return
        }
        X5TGLogUtils.tgCloudAlbumActio("2", "1", logEntries)
        shareToWxScene(targetURL, picUrl, title, description, SendMessageToWX.Req.WXSceneTimeline)
    }

    // 网页分享缩略图超过此大小时按比例缩小
    private const val MAX_DECODE_PICTURE_SIZE = 1024 * 128
}
