/*
 * Implements IStartNativeManager by calling the native methods of StartNativeManager;
 * injectGamePlugin creates one and passes it to the plugin.
 */
package com.tencent.start.uicomponent.sdkbridge

import com.tencent.start.baselayout.proxy.IStartNativeManager
import com.tencent.start.sdk.jni.StartNativeManager

/**
 * JNI 层注入
 */
class NativeManagerBridge : IStartNativeManager {

    override fun sendStartKeyboardKeyEvent(key: Int, scanCode: Int, pressed: Boolean, hotkeyId: Int) {
        StartNativeManager.nativeSendStartKeyboardKeyEvent(key, scanCode, pressed, hotkeyId)
    }

    override fun sendStartMouseMove(deltaX: Int, deltaY: Int) {
        // The third argument is always false here.
        StartNativeManager.nativeSendStartMouseMoveEvent(deltaX, deltaY, false)
    }
}
