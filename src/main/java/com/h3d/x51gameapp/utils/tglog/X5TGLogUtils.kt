/*
 * Builds analytics payloads as maps on the Android side and hands them to Flutter by event name,
 * mostly through notifyFlutterWithParams. Only the CPU report uses callFlutter, and it only logs
 * the outcome. All members sit in the companion object, so their state is shared across the whole
 * process. tgShareLogMap and gameId are public mutable fields that tgGameShareMetricsLog reads
 * when a share finishes, so a caller must fill tgShareLogMap first or no share report is sent. The
 * CPU report caches the ABI list in preferences on first use and parses it back on later calls.
 */
package com.h3d.x51gameapp.utils.tglog

import io.flutter.plugin.common.MethodChannel
import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.flutter.FlutterChannelHandler
import com.h3d.x51app.framework.ui.toast.X5GainToastShowStatus
import com.h3d.x51app.framework.utils.DeviceInfo2
import com.h3d.x51app.framework.utils.SpUtils
import com.h3d.x51gameapp.module.common.PrefKeys
import com.h3d.x51gameapp.utils.HarmonyOSDetector
import com.h3d.x51gameapp.utils.LogUtils
import com.h3d.x51gameapp.utils.StringUtil
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils
import java.util.Locale

class X5TGLogUtils {

    companion object {
        private const val TAG = "X5TGLogUtils"

        /**
         * Context for the current share. tgGameShareMetricsLog writes SharedChannel and
         * SharedResult straight into this map, so those keys stay in it for later calls until the
         * field is replaced.
         */
        var tgShareLogMap: HashMap<String, Any>? = null
        var tgSendMsgLogMap: HashMap<String, Any>? = null
        /**
         * Read only when the share context's sharedType is RenderSharedLog; otherwise it is never
         * sent.
         */
        var gameId="0"
        fun postTabarClickEvent(type: Int, clickType: Int){
            val logMap = HashMap<String, Any>()
            logMap["type"] = type
            logMap["clickType"] = clickType
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("postTabarClickEvent", logMap)
        }

      /**
       * Sends an empty map, so Flutter receives only the event name as a signal.
       */
      fun postPublish(){
            val logMap = HashMap<String, Any>()
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("notify_click_post_publish", logMap)
        }

        /*
         *  上报X5CPU信息方法
         */
        fun reportCpuUserInfo(mContext: Context) {
            // 读取本地缓存的CPU信息
                var cpuAbi: String? = SpUtils.getString2(mContext, PrefKeys.x5SupportAbiKey)
                // Android lists these ABIs in the device's order of preference, and that order is
                // kept in the joined string below.
                val cpuAbis = Build.SUPPORTED_ABIS
                // 获取机型CPU支持情况
                var cpuArchSupport: Int

                // A missing or empty cache means ABIs are read live and then stored comma-joined,
                // for example "arm64-v8a,armeabi-v7a". Later calls split that string at commas, so
                // the bit detection then works from the cached list, not from Build.
                if (cpuAbi.isNullOrEmpty()) {
                    cpuArchSupport = StringUtil.detectAbiBits(cpuAbis)
                    // 保存机型CPU信息数据
                    cpuAbi = cpuAbis?.joinToString(separator = ",", transform = { it ->
                        return@joinToString "$it"
                    }) ?: ""
                    SpUtils.putString(mContext, PrefKeys.x5SupportAbiKey, cpuAbi)
                } else {
                    cpuArchSupport = StringUtil.detectAbiBits(cpuAbi.split(",").toTypedArray())
                }
                // 上报
                val logMap = LinkedHashMap<String, Any>()
                logMap["cpuArchList"] = "$cpuAbi"
                logMap["cpuArchSupport"] = "$cpuArchSupport"
                // Gives "0" for any maker whose lowercased name lacks "huawei". For Huawei devices
                // it gives "1" when HarmonyOSDetector reports it available and "2" otherwise.
                // Locale.ROOT keeps the lowercasing the same on every device language.
                logMap["isHarmonyOS"] = if (!Build.MANUFACTURER
                        .lowercase(Locale.ROOT)
                        .contains("huawei")
                ) "0" else (if (HarmonyOSDetector.isHmsOsAvailable(mContext)) "1" else "2")
                // ifEmpty { null } turns a blank value into null, so the key is left out rather
                // than sent empty. The next three lines work the same way.
                DeviceInfo2.getBrand()?.ifEmpty { null }?.let { logMap["deviceBrand"] = it } // 手机品牌
                DeviceInfo2.getModel()?.ifEmpty { null }?.let { logMap["deviceModel"] = it } //手机型号
                DeviceInfo2.getOsVersion()?.ifEmpty { null }?.let { logMap["os"] = it }  // 安卓系统版本号
                X5SharedPreferencesUtils.getSavedRegionCode(mContext)?.ifEmpty { null }?.let { logMap["machineId"] = it } // 机器ID

                // callFlutter waits for Flutter's reply. Success, error and notImplemented are
                // only logged, and nothing is retried.
                FlutterChannelHandler.getInstance().callFlutter("tgLogUploadAndroidCpuInfo", logMap,object :
                    MethodChannel.Result {
                    override fun success(result: Any?) {
                        LogUtils.debug(TAG, "上报CPU信息成功cpuAbi==$cpuAbi==$cpuArchSupport")
                    }
                    override fun error(
                        errorCode: String,
                        errorMessage: String?,
                        errorDetails: Any?
                    ) {
                        LogUtils.debug(TAG, "上报CPU信息失败cpuAbi==$cpuAbi==$cpuArchSupport")
                    }
                    override fun notImplemented() {
                        LogUtils.debug(TAG, "上报CPU信息失败cpuAbi==$cpuAbi==$cpuArchSupport")
                    }
                })
        }


        /**
         * Adds the two keys to the caller's own map and sends that same instance, so the caller
         * sees the change. A null map is logged and nothing is sent.
         */
        fun tgCloudAlbumActio(sharedChannel: String, sharedResult: String, logEntries: HashMap<String, Any>?) {
            if (logEntries == null) {
                LogUtils.error(TAG, "logEntries==null")
                return
            }
            logEntries["SharedChannel"] = sharedChannel    //分享渠道
            logEntries["SharedResult"] = sharedResult    //分享结果状态

            LogUtils.error(TAG,"tgCloudAlbumActio=$sharedChannel sharedResult=$sharedResult $logEntries")
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("tgCloudAlbumActio", logEntries)
        }

        /**
         * Sends ABORT_WITH_TOAST's value as the status, which stops the browser from showing the
         * card pop-up.
         */
        fun webViewShare(
        ) {

            // 通知x5 浏览器 不需要弹集卡
            LogUtils.debug(TAG, "X5GainCardCollectShowStatus 通知不弹集卡")
            val logMap = HashMap<String, Any>()
            logMap["status"] = X5GainToastShowStatus.ABORT_WITH_TOAST.value
            // 上报
            FlutterChannelHandler.getInstance().notifyFlutterWithParams("x5_gain_card_collect_show_status", logMap)
        }

        /**
         * canShare defaults to false here, so this overload never sends the webViewShare notice.
         */
        fun tgGameShareMetricsLog(
            sharedChannel: String,
            sharedResult: String
        ) {
            tgGameShareMetricsLog(sharedChannel, sharedResult, false)
        }
        /**
         * 分享卡集上报方法
         * param  sharedChannel 分享渠道
         * param  sharedResult 分享结果状态
         * param  canShare 是否需要通知x5 浏览器 不弹集卡
         */
        fun tgGameShareMetricsLog(
            sharedChannel: String,
            sharedResult: String,
            canShare: Boolean
        ) {
            LogUtils.debug(TAG,"tgGameShareMetricsLog sharedChannel=$sharedChannel sharedResult=$sharedResult" +
                    "canShare"+canShare)
            try {
                // The notice goes out before the share report, and it is sent even when
                // tgShareLogMap is null.
                if(canShare){
                    webViewShare()
                }
                if (null != tgShareLogMap) {
                    val logEntries = HashMap<String, Any>()
                    tgShareLogMap!!["SharedChannel"] =
                        sharedChannel    //分享渠道
                    tgShareLogMap!!["SharedResult"] =
                        sharedResult    //分享结果状态

                    // Kotlin's == calls equals, so a stored String "RenderSharedLog" matches. A
                    // missing sharedType gives null and falls to the SharedCardOrAlbum branch.
                    if("RenderSharedLog" ==  tgShareLogMap!!["sharedType"])
                    {
                        logEntries["reportType"] = "RenderSharedLog"
                        logEntries["gameId"] = gameId
                    }
                    else
                    {
                        logEntries["reportType"] = "SharedCardOrAlbum"
                    }
                    // The shared map itself is nested here, not a copy of it.
                    logEntries["logInfo"] = tgShareLogMap!!

                    LogUtils.debug(TAG,"X5InAppOpenShareAlert=$tgShareLogMap")
                    FlutterChannelHandler.getInstance().notifyFlutterWithParams("tgLogCardCollection", logEntries)
                }else{
                    LogUtils.debug(TAG,"X5InAppOpenShareAlert=null")
                }

            }catch (e: Exception) {
                LogUtils.error(TAG,"X5InAppOpenShareAlert=$e")
            }
        }

        fun tgGameToolMetricsLog(
            isSuc: Boolean,
            ErrorType: String,
            ErrorMsg: String,
            GameToolId: String,
            FirstChannelId: String,
            cid: String
        ) {

            try {
                // Reports with an empty GameToolId or the "-1" marker are dropped silently.
                if (TextUtils.isEmpty(GameToolId) || GameToolId == "-1") return
                val logEntries = HashMap<String, Any>()
                val reqJsonObject = HashMap<String, String>()
                // Success maps to "1" and any failure to "2". The other fields are passed through
                // as given.
                reqJsonObject["State"] = if (isSuc) "1" else "2"
                reqJsonObject["ErrorType"] = ErrorType
                reqJsonObject["ErrorMsg"] = ErrorMsg
                reqJsonObject["GameToolId"] = GameToolId
                reqJsonObject["FirstChannelId"] = FirstChannelId
                reqJsonObject["cid"] = cid
                logEntries["logInfo"] = reqJsonObject
                LogUtils.debug(TAG,"tgGameToolMetricsLog=$logEntries")
                FlutterChannelHandler.getInstance().notifyFlutterWithParams("tgGameToolMetricsLog", logEntries)
            } catch (e: Exception) {
                LogUtils.error(TAG,"tgGameToolMetricsLog=$e")
            }
        }


    }
    enum class LogSource(val value: Int) {
        NONE(0),
        CONTRIBUTE(1);
    }
}
