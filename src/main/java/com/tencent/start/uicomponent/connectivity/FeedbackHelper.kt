/*
 * Builds and sends feedback reports and manages the image files attached to them. submitFeedback
 * merges caller extras into the shared extras map and turns it into a report JSON with network,
 * supply and VIP fields via buildReportJson. It also builds a device description JSON, then asks
 * ZennoRioSdk for a feedback page URL on an IO coroutine. On success it opens the feedback
 * activity on the UI thread. prepareCompressPath, createImageFile and moveImageToUri pick and move
 * picture files under the app's external Pictures directory, using FileUtil for renames.
 */
package com.tencent.start.uicomponent.connectivity

import android.app.Activity
import android.net.Uri
import android.os.Environment
import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.StartSDK
import com.tencent.start.sdk.envinfo.CGEnvInfo
import com.tencent.start.uicomponent.StartGameSession
import com.tencent.start.uicomponent.activity.StartBaseActivity
import com.tencent.start.uicomponent.activity.StartZennoRioAiSeeFeedbackActivity
import com.tencent.start.uicomponent.alert.safeSubSequence
import com.tencent.start.uicomponent.config.StartConfig
import com.tencent.start.uicomponent.di.StartUIKoinComponent
import com.tencent.start.uicomponent.sdk.ZennoRioSdk
import com.tencent.start.sdk.listener.CGStartFeedbackUrlListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.get
import org.koin.core.inject
import java.io.File
import java.io.IOException
import java.util.LinkedHashMap
import com.tencent.start.uicomponent.activity.StartZennoRioAiSeeFeedbackActivity.LAUNCHER.openAiSeeFeedbackActivity

/*
    description :用于统一处理反馈和诊断的类
 */
object FeedbackHelper :StartUIKoinComponent {
    private const val TAG = "FeedbackHelper"
    private const val NETWORK_TYPE = "networkType"
    private const val NETWORK_FREQUENCY ="networkFrequency"
    private const val SUPPLY_ID ="supplyId"
    private const val VIP_FLAG = "vip_flag"
    const val PLUGIN_VERSION_NAME = "pluginVersionName"
    const val GAME_ID = "gameId"
    const val PROCESS_ID = "processId"
    const val INSTANCE_ID = "instanceId"
    const val ERROR_CODE = "errorCode"
    const val BLACK_LIST_TYPE = "blackListType"
    const val DECODER_TYPE = "decoderType"
    const val LAUNCH_STEP = "launchStep"
    const val LAUNCH_TIMEOUT = "launchTimeout"
    const val ACTIVITY = "activity"
    const val ACTIVITY_TIME = "activityTime"
    /**
     * Shared across all submitFeedback calls: entries added by one call stay for later ones, and a
     * new value for an existing key replaces the old one while keeping its original insertion
     * position.
     */
    val extras: MutableMap<String, String> = LinkedHashMap()
    /*
        function:用于进行压缩路径的预准备工作
     */
    fun prepareCompressPath(context: StartBaseActivity): String {
        // Builds <external Pictures dir>/QWB/temp and creates the folder if needed, so the
        // returned path has an existing parent.
        val filePath =
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path + "/QWB/temp"
        val fileFolder = File(filePath)
        if (!fileFolder.exists()) {
            fileFolder.mkdirs()
        }
        val compressPath = filePath + File.separator + "compress.png"
        StartLog.i(TAG, "selectImage compressPath is $compressPath")
        //如果存在压缩图片，删除压缩图片
        val file = File(compressPath)
        // Deletes any leftover compress.png so the caller always writes a fresh file at this fixed
        // path.
        if (file.exists()) {
            file.delete()
        }
        return compressPath
    }
    private val DEFAULT_TIMEOUT = 120

    /**
     * Starts from the given extras, then adds network and, for StartBaseActivity callers, supply
     * and VIP fields; a key in extras with the same name as one of these is overwritten.
     */
    private fun buildReportJson(activity: Activity, extras: Map<String, String>? = null): String {
        val reportParams = if (extras != null) {
            JSONObject(extras)
        } else {
            JSONObject()
        }

        val networkType = NetworkUtils.getConnectionType(activity)
        val networkInfo = NetworkUtils.getNetworkInfo(activity,networkType)

        reportParams.put(NETWORK_TYPE, networkType.toString())
        if (networkInfo != null) {
            // Only the second element of the network info pair is reported; when no info is
            // available the frequency key is left out.
            reportParams.put(NETWORK_FREQUENCY,networkInfo.second)
        }

        if (activity is StartBaseActivity) {



            val startConfig = get<StartConfig>()
            val gameSession = get<StartGameSession>()
            reportParams.put(SUPPLY_ID,startConfig.supplyId)
            // Falls back to "0" when the session has no game info or its vipFlag is null.
            reportParams.put(VIP_FLAG,gameSession.gameInfo?.vipFlag ?: "0")
        }
        return reportParams.toString()
    }

    /*
        function:收集上报信息，请求反馈页地址后打开反馈页
     */
    fun submitFeedback(context: StartBaseActivity, destination: String? = "", newExtras: Map<String, String>? = null) {
        // Passing null leaves the shared extras as they are, so values from earlier calls are
        // still reported.
        if (newExtras != null) {
            extras.putAll(newExtras)
        }
        val reportJson = buildReportJson(context, extras)
        // connection type -> "net" code of the feedback report
        val net = when (NetworkUtils.getConnectionType(context)) {
            1 -> {
                "1"
            }
            0 -> {
                "2"
            }
            2 -> {
                "3"
            }
            else -> {
                ""
            }
        }

        val timestamp = System.currentTimeMillis().toString()
        val startGameSession:StartGameSession = get()
        val gameId = startGameSession.getGameId()
        var userId: CharSequence = startGameSession.getGameName()
        // Fallback order: game name, then the device id cut by safeSubSequence(0, 10) if that is
        // not empty, then a random 10-character string.
        if (userId.isEmpty()) {
            userId = CGEnvInfo.getInstance().deviceId.safeSubSequence(0, 10).ifEmpty { null }
                ?: LoginModule.randomString(10)
        }

        val deviceInfo: DeviceInfo by inject()
        val map = mapOf(
            "userId" to userId,
            "version" to StartSDK.getVersion(), //SDK版本号
            "ip" to "",
            "hardware" to deviceInfo.hardware, //CPU型号
            "os" to deviceInfo.release, //Android 版本号
            "net" to net, //网络
            "imei" to "", //IMEI号码
            "deviceId" to CGEnvInfo.getInstance().deviceId,
            "brand" to deviceInfo.brand, //手机品牌,
            "root" to "", //手机是否root
            "platform" to "phone-207",
            "t" to timestamp,
            "destination" to destination
        )

        // Both JSON strings are built on the calling thread, before the work moves to the IO
        // dispatcher.
        val map2 = JSONObject(map).toString()

        GlobalScope.launch(Dispatchers.IO) {
            val cgStartSdk = get<ZennoRioSdk>()
            // A non-empty game id selects the token-based request that takes the game id;
            // otherwise the plain request is used with the same payloads and timeout.
            if (gameId.isNotEmpty()) {
                cgStartSdk.requestFeedbackUrlWithToken(
                    gameId,
                    map2,
                    reportJson,
                    DEFAULT_TIMEOUT,
                    object : CGStartFeedbackUrlListener {
                        // Errors are only logged; the user gets no feedback page and no message.
                        override fun onError(module: Int, errorCode: Int, subCode: Int) {
                            StartLog.e(
                                TAG, "requestFeedbackUrl onError1 $module-$errorCode-$subCode"
                            )
                        }

                        override fun onSuccess(feedbackUrl: String) {
                            StartLog.i(
                                TAG, "feedbackUrl1: $feedbackUrl "
                            )

                            // The listener may be called off the main thread, so the activity
                            // launch is posted to the UI thread.
                            context.runOnUiThread {
                                context.openAiSeeFeedbackActivity(0, feedbackUrl, emptyMap())
                            }
                        }
                    })
            } else {
                cgStartSdk.requestFeedbackUrl(map2,
                    reportJson,
                    DEFAULT_TIMEOUT,
                    object : CGStartFeedbackUrlListener {
                        override fun onError(module: Int, errorCode: Int, subCode: Int) {
                            StartLog.e(
                                TAG, "requestFeedbackUrl2 onError $module-$errorCode-$subCode"
                            )
                        }

                        override fun onSuccess(feedbackUrl: String) {
                            StartLog.i(
                                TAG, "feedbackUrl2: $feedbackUrl "
                            )

                            context.runOnUiThread {
                                context.openAiSeeFeedbackActivity(0, feedbackUrl, emptyMap())
                            }
                        }
                    }
                )
            }
        }
    }

    @Throws(IOException::class)
    fun createImageFile(context: StartBaseActivity): File {
        // Create an image file name
        val timeStamp: String = System.currentTimeMillis().toString()

        val imageFileName = "img_" + timeStamp + "_"
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        StartLog.i(
            TAG, "createImageFile storageDir is $storageDir"
        )

        // createTempFile adds a unique part between prefix and suffix, for example
        // img_<millis>_<random>.jpg. If storageDir is null, Java uses the system temp directory.
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    /**
     * function: 将文件移动到新路径并返回其Uri
     */
    fun moveImageToUri(oldPath: String, newPath: String): Uri {
        var targetFile: File? = null
        try {
            // If the move throws, the exception is logged and rethrown to the caller.
            FileUtil.renameFile(oldPath, newPath)
            targetFile = File(newPath)
        } catch (err: Exception) {
            StartLog.e(
                TAG, "afterChosePic e is $err"
            )
            throw err
        }

        return Uri.fromFile(targetFile)
    }
}
