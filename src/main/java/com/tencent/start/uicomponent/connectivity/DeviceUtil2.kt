package com.tencent.start.uicomponent.connectivity

import android.view.InputDevice
import com.tencent.start.uicomponent.alert.isGameController
import com.tencent.start.uicomponent.alert.isKeyboard

/** Attached external input devices. */
object DeviceUtil2 {
    private fun devices() = InputDevice.getDeviceIds().toList().mapNotNull { InputDevice.getDevice(it) }

    fun getGameControllers(): List<InputDevice> = devices().filter { it.isGameController() }

    fun getGameControllerIds(): List<Int> = getGameControllers().map { it.id }

    fun getPhysicalKeyboard(): List<InputDevice> = devices().filter { it.isKeyboard() }
}
