/*
 * Maps the device maker string to a RomVendor and runs a block only when the maker matches, either
 * by enum or by a raw substring.
 */
package com.tencent.start.uicomponent.alert

import android.os.Build

fun getManufacturer(): RomVendor {
    val m = Build.MANUFACTURER
    // The checks are case-insensitive substring matches taken in order, so the first brand found
    // wins; any other maker falls back to COMMON.
    return when {
        m.contains("HUAWEI", true) -> RomVendor.HUAWEI
        m.contains("XIAOMI", true) -> RomVendor.XIAOMI
        m.contains("OPPO", true) -> RomVendor.OPPO
        m.contains("VIVO", true) -> RomVendor.VIVO
        m.contains("MEIZU", true) -> RomVendor.MEIZU
        m.contains("SAMSUNG", true) -> RomVendor.SAMSUNG
        else -> RomVendor.COMMON
    }
}

fun runIfManufacturer(manufacturer: RomVendor, f: () -> Unit) {
    if (getManufacturer() == manufacturer) f()
}

/**
 * Matches a raw substring rather than the enum, so it can target makers outside RomVendor.
 */
fun runIfManufacturerContains(manufacturer: String, f: () -> Unit) {
    if (Build.MANUFACTURER.contains(manufacturer, true)) f()
}

fun runIfManufacturerIn(manufacturers: Array<RomVendor>, f: () -> Unit) {
    if (manufacturers.contains(getManufacturer())) f()
}

fun runIfManufacturerContainsAny(manufacturers: Array<String>, f: () -> Unit) {
    if (manufacturers.any { Build.MANUFACTURER.contains(it, true) }) f()
}
