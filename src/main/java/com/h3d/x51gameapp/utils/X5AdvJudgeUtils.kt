/*
 * Decides how a Flutter-side advertisement dialog should be shown and passes that decision to
 * Flutter over one channel method. The decision checks whether a native dialog is queued, whether
 * Flutter reports a visible dialog, and whether the home Flutter fragment is current. When a
 * dialog is already up on the home screen, the same parameters are also placed in the native
 * dialog queue as an ADV entry. Flutter is notified in every case, and every channel result is
 * ignored.
 */
package com.h3d.x51gameapp.utils

import io.flutter.plugin.common.MethodChannel
import app.backstack.SingletonUISwitcher
import com.h3d.x51app.framework.ui.dialog.X5AlertDialogManager
import app.flutter.FlutterChannelHandler
import app.home.X5HomeFlutterFragment

object X5AdvJudgeUtils {

    /**
     * Sends only closeAdvDialog=true, using the same method name as showAdvUtils, so Flutter tells
     * the two requests apart by their keys.
     */
    fun closeAdvShowDialog(){
        //通知flutter哪些弹窗需要关闭
        val params = HashMap<String, Any>()
        params["closeAdvDialog"] = true

        FlutterChannelHandler.getInstance().callFlutter(
            "notify_flutter_judge_is_show_content_dialog",
            params,
            object : MethodChannel.Result {
                // All three callbacks are empty, so success, errors and a missing handler on the
                // Flutter side all pass silently.
                override fun success(result: Any?) {

                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {

                }

                override fun notImplemented() {

                }
            }
        )
    }

    /**
     * Passes only isFrontToBack, so the other optional keys are absent from the request.
     */
    fun frontAndBackSwitchJump(){
        val params = HashMap<String, Any>()
        params["isFrontToBack"] = true
        showAdvUtils(params)


    }


    fun showAdvUtils(requestParams: HashMap<String, Any>?){
        val advParams = HashMap<String, Any>()
        var dialogIsShow = false
        val dialogManager = X5AlertDialogManager.getInstance()
        val myDialogs = dialogManager?.dialogQueue
        // A non-empty native dialog queue counts as a dialog being shown.
        if (null != dialogManager && null != myDialogs && myDialogs.isNotEmpty()) {
            dialogIsShow = true
        }
        // A dialog visible on the Flutter side also counts, even when the native queue is empty.
        if (FlutterChannelHandler.getInstance().dialogVisible) {
            dialogIsShow = true
        }

        val currFragment =
            SingletonUISwitcher.getInstance().getCurrentFragment()

        // True only when no dialog is showing and the home Flutter fragment is current. Any other
        // fragment gives false, whatever the dialog state.
        var isSelectMainOrNoShowVersionDialog = if( !dialogIsShow && currFragment is X5HomeFlutterFragment){
            true
        }else{
            false
        }


        advParams["isSelectMainOrNoShowVersionDialog"] = isSelectMainOrNoShowVersionDialog
        // Only the three known keys are copied. If a value has a different type, the cast throws
        // an exception.
        if(null != requestParams && requestParams.isNotEmpty()) {
            if (requestParams.containsKey("firstChannelId")) {
                advParams["firstChannelId"] = requestParams["firstChannelId"] as String
            }
            if (requestParams.containsKey("isFrontToBack")) {
                advParams["isFrontToBack"] = requestParams["isFrontToBack"] as Boolean
            }
            if (requestParams.containsKey("isOnlyShowDialogFromMemory")) {
                advParams["isOnlyShowDialogFromMemory"] = requestParams["isOnlyShowDialogFromMemory"] as Boolean
            }

        }

        //已有弹窗显示且当前为首页时，将广告弹窗加入弹窗队列
        if(dialogIsShow && currFragment is X5HomeFlutterFragment){
            // The queued entry carries the same advParams, with the flag set to false, that are
            // sent to Flutter below.
            X5AlertDialogManager.getInstance().enqueueDialog(
                X5AlertDialogManager.AlertDialogQueShowType.ADV.ordinal,
                X5AlertDialogManager.AlertDialogType.Normal,
                advParams
            )
        }
        LogUtils.log("X5AdvJudgeUtils","dialogIsShow==${dialogIsShow}==isSelectMainOrNoShowVersionDialog==$isSelectMainOrNoShowVersionDialog")
        // Flutter is called whether or not the entry was queued. When a dialog is showing but the
        // home fragment is not current, nothing is queued and Flutter receives the false flag.
        FlutterChannelHandler.getInstance().callFlutter(
            "notify_flutter_judge_is_show_content_dialog",
            advParams,
            object : MethodChannel.Result {
                override fun success(result: Any?) {

                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {

                }

                override fun notImplemented() {

                }
            }
        )

    }


}
