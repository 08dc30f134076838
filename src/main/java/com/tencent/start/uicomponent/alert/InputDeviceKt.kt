/*
 * Classifies an Android input device as a keyboard, mouse or game controller from its source bit
 * flags, the names of its motion axes and its device name. Each check gets axis names from
 * getAxisList and, unless includeInternal is true, also requires isExternalDevice. On Android 10
 * and later isExternalDevice reads the platform flag directly; on older versions it reads the
 * private field by reflection.
 */
package com.tencent.start.uicomponent.alert

import android.os.Build
import android.view.InputDevice
import android.view.MotionEvent

fun InputDevice.getAxisList(): MutableList<String> {
    val result = mutableListOf<String>()
    motionRanges.forEach {
        // MotionEvent.axisToString gives names such as AXIS_VSCROLL, which are the strings the
        // checks below compare against.
        result.add(MotionEvent.axisToString(it.getAxis()))
    }
    return result
}

fun InputDevice.isKeyboard(includeInternal: Boolean = false): Boolean {
    // Both the button-class and keyboard source bits must be set, and the device must report an
    // alphabetic keyboard type.
    return (sources and (InputDevice.SOURCE_CLASS_BUTTON or InputDevice.SOURCE_KEYBOARD) == (InputDevice.SOURCE_CLASS_BUTTON or InputDevice.SOURCE_KEYBOARD)
            // 虚拟键盘 |  认为无效
            && keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC && !name.contains("Virtual") && (isExternalDevice() || includeInternal))
}


fun InputDevice.isMouse(includeInternal: Boolean = false): Boolean {
    val axis = getAxisList()
    // Either the mouse source or, from Android 8, the relative mouse source qualifies; a
    // touch-major axis rules the device out, and a scroll or pressure axis is required.
    return (sources and InputDevice.SOURCE_MOUSE == InputDevice.SOURCE_MOUSE ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && sources and InputDevice.SOURCE_MOUSE_RELATIVE == InputDevice.SOURCE_MOUSE_RELATIVE)) &&
            // 同时是触摸屏的设备不算鼠标
            sources and InputDevice.SOURCE_TOUCHSCREEN != InputDevice.SOURCE_TOUCHSCREEN &&
            axis.contains("AXIS_TOUCH_MAJOR").not() &&
            (axis.contains("AXIS_VSCROLL") || axis.contains("AXIS_PRESSURE")) && (isExternalDevice() || includeInternal)
}

fun InputDevice.isGameController(includeInternal: Boolean = false): Boolean {
    val axes = getAxisList()
    // Both the gamepad and joystick source bits must be set, plus at least one of the Z, hat X,
    // brake or left trigger axes.
    return (sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD && sources and InputDevice.SOURCE_JOYSTICK == InputDevice.SOURCE_JOYSTICK
            && (axes.contains("AXIS_Z") || axes.contains("AXIS_HAT_X") || axes.contains("AXIS_BRAKE") || axes.contains("AXIS_LTRIGGER"))
            // 排除虚拟的手柄
            && !name.contains("Virtual") && (isExternalDevice() || includeInternal))
}

fun InputDevice.isExternalDevice(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        isExternal
    } else {
        // 低版本通过反射读取 mIsExternal，读取失败时视为外接设备
        try {
            val mIsExternalField = this.javaClass.getDeclaredField("mIsExternal")
            mIsExternalField.isAccessible = true
            val external = mIsExternalField.getBoolean(this)
            mIsExternalField.isAccessible = false
            external
        } catch (error: Exception) {
            true
        }
    }
}
