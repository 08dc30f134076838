/*
 * Receives messages that Flutter pushes to native code and only logs their content at debug level;
 * it does nothing else with them.
 */
package com.idlefish.flutterboost

import app.flutter.FlutterPigeonApi
import com.h3d.x51gameapp.utils.LogUtils

class X5FlutterToNativePigeon:FlutterPigeonApi.FlutterMessageListener {
    override fun flutterSendMessage(msg: FlutterPigeonApi.FlutterMessage?) {
        // With a null message the safe call makes the logged text ">>null" instead of throwing.
        LogUtils.debug("flutter 调用原生方法：",">>"+msg?.getContent())
    }
}
