/*
 * Reports whether a Bluetooth device is connected by calling its hidden isConnected method through
 * reflection.
 */
package com.tencent.start.uicomponent.alert

import android.bluetooth.BluetoothDevice
import com.tencent.start.common.utils.StartLog

fun BluetoothDevice.isDeviceConnected(): Boolean {
    try {
        val m = BluetoothDevice::class.java.getDeclaredMethod("isConnected")
        m.isAccessible = true
        return m.invoke(this) as Boolean
    } catch (e: Throwable) {
        StartLog.e("BluetoothDevice", "Error when invoke BluetoothDevice.isConnected", e)
        return false
    }
}
