/*
 * Bridges Flutter method-channel requests to the game network layer. sendEvent stores the Flutter
 * Result under its response event id, wraps the bytes in a request packet and sends it. The
 * request callback then calls receiveEvent, which replies to every stored Result for that id and
 * removes each one. The pending map is the only shared state. The two register methods map
 * response id 666667 to its packet class and attach this module as its handler.
 */
package com.idlefish.flutterboost.net

import io.flutter.plugin.common.MethodChannel
import android.content.Context
import app.backstack.SingletonUISwitcher
import app.flutter.FlutterChannelHandler
import app.request.EventHandler
import app.request.RequestCallback
import app.request.RequestManager
import com.h3d.x51app.framework.application.BaseModule
import com.h3d.x51app.framework.application.ModuleManager
import com.h3d.x51app.framework.network.BasePacket
import com.h3d.x51app.framework.network.NetUtil
import com.h3d.x51app.framework.network.RequestIdRegistry
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode
import com.h3d.x51gameapp.utils.LogUtils
import java.util.Arrays

class X5FlutterBoostNetModule(mgr: ModuleManager?, private val mContext: Context) : BaseModule(mgr), EventSender,
    EventHandler {
    internal val TAG = "X5FlutterBoostNetModule"

    // pending Flutter result callbacks, keyed by the response event id
    private val mFlutterResTemps = HashMap<Int, MutableList<MethodChannel.Result>>()

    override fun initialize() {

    }

    /**
     * A null Result is ignored, so it never enters the pending map. A new key gets a fresh
     * one-element list.
     */
    private fun addTempRes(resEventId: Int, result: MethodChannel.Result?) {
        if (result == null) {
            return
        }
        if (mFlutterResTemps.containsKey(resEventId)) {
            var list: MutableList<MethodChannel.Result>? = mFlutterResTemps[resEventId]
            if (list == null) {
                list = ArrayList()
            }
            // The same Result is never added twice under one id, so it cannot be answered twice.
            if (!list.contains(result)) {
                list.add(result)
            }
        } else {
            val list = ArrayList<MethodChannel.Result>()
            list.add(result)
            mFlutterResTemps[resEventId] = list
        }
    }

    /**
     * Replies to every Result pending under resEventId with the same error code and payload bytes.
     * A null msg sends null data. The emptied list stays in the map under its key.
     */
    internal fun receiveEvent(resEventId: Int, errorCode: Int, msg: BasePacket?) {
        LogUtils.info(TAG, "receiveEvent clsid=" + resEventId);
        val list = mFlutterResTemps[resEventId]
        if (list != null) {
            // Walks from the end because removeTempRes deletes from this same list. Removing index
            // i leaves the lower indices still to be visited in place.
            var i = list.size - 1
            while (i >= 0) {
                val callback = list.get(i)

                FlutterChannelHandler.getInstance()
                    .replyEventData(resEventId, errorCode, msg?.byteData, callback);

                this.removeTempRes(resEventId, callback)
                i--
            }
        }
    }

    /**
     * Removes one Result from its id's list. It does nothing if the id has no list.
     */
    private fun removeTempRes(resEventId: Int, result: MethodChannel.Result?) {
        if (result == null) {
            return
        }
        val list = mFlutterResTemps[resEventId]
        if (list != null) {
            list.remove(result)
        }
    }


    override fun uninitialize() {

    }

    /**
     * Hands every incoming packet to RequestManager, passing it as both arguments.
     */
    override fun handleEvent(msg: BasePacket) {
        msg.CLSID()
        RequestManager.getInstance().receiveResponse(msg, msg)
    }

    override fun registerModuleMessages() {
        NetUtil.registerMessageId(666667, X5FlutterBoostResMessage::class.java)
    }

    override fun registerModuleMessageCallBacks() {
        RequestManager.getInstance()
            .addFlutterEventHandler(666667, this)
        RequestManager.getInstance().addEventHandler(56780, this)
    }


    /**
     * The callback is stored before anything is sent. With no current activity the callback is
     * answered with an error here and no request goes out.
     */
    override fun sendEvent(
        eventId: Int,
        resEventId: Int,
        byteData: ByteArray,
        result: MethodChannel.Result
    ) {
        LogUtils.info(TAG, "flutter发送消息sendEvent  clsid=" + eventId + " resEventId=" + resEventId + " byteData=" + Arrays.toString(byteData));
        this.addTempRes(resEventId, result)
        val activity = SingletonUISwitcher.getInstance().getActivity()
        if (activity == null) {
            FlutterChannelHandler.getInstance()
                .replyEventData(resEventId, X5MobileErrorCode.Mobile_Error_Data.value, null, result)
            this.removeTempRes(resEventId, result)
            return
        }
        // Registered only after the activity check, so a request that was never sent leaves no
        // registered id.
        RequestIdRegistry.register(resEventId)
        val message = X5FlutterBoostRequestMessage()
        message.setFlutterClsID(eventId)
        message.byteData = byteData
        RequestManager.getInstance().sendGameProxyRequestForced(
            message,
            object : RequestCallback<X5FlutterBoostResMessage>(activity, false) {
                override fun onRequestSucc(resultInfo: X5FlutterBoostResMessage?) {
                    resultInfo?.run {
                        LogUtils.info(TAG, "flutter发送消息返回  suc");
                        // On success the reply is keyed by the response's flutterClsId, not
                        // resEventId. For example, a Result stored under 11 is answered only if
                        // the response carries 11.
                        receiveEvent(flutterClsId, 0, this);
                    } ?: run {
                        LogUtils.info(TAG, "flutter发送消息返回  suc null data");
                        // A success call with no data still releases the callbacks under
                        // resEventId, using the data error code.
                        receiveEvent(resEventId, X5MobileErrorCode.Mobile_Error_Data.value, null);
                    }
                }

                override fun onRequestFaild(mobileErrorCode: X5MobileErrorCode) {
                    super.onRequestFaild(mobileErrorCode)
                    LogUtils.info(TAG, "flutter发送消息返回  failed");
                    // Failures reply under resEventId with the failure's own error code and no
                    // payload.
                    receiveEvent(resEventId, mobileErrorCode.value, null);
                }
            })
    }
}
