/*
 * Enumerates one generic value and six device vendor names.
 */
package com.tencent.start.uicomponent.alert

/* 声明一个枚举类 RomVendor*/
enum class RomVendor {
    COMMON, HUAWEI, XIAOMI, OPPO, VIVO, MEIZU, SAMSUNG
}
