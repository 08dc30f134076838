/*
 * Maps distribution channel IDs to a description and an app-store package name. Every lookup goes
 * through fromChannelId, which compares IDs as exact strings.
 */
package com.h3d.x51gameapp.utils

enum class ChannelEnum(
    val channelId: String,
    val description: String,
    val appStorePackage: String
) {
    HUAWEI("10003410", "IEG外部渠道_外部发行_华为电子市场_华为电子市场", "com.huawei.appmarket"),
    OPPO("10003391", "IEG外部渠道_外部发行_OPPO_OPPO", "com.oppo.market"),
    VIVO("10003392", "IEG外部渠道_外部发行_VIVO_VIVO", "com.vivo.appstore"),
    XIAOMI("10003898", "IEG外部渠道_外部发行_小米_小米", "com.xiaomi.market"),
    HONOR("10484106", "IEG外部渠道_外部发行_手游联盟_荣耀", "com.hihonor.appmarket"),
    TENCENT("2002", "应用宝", "com.tencent.android.qqdownloader");

    companion object {
        fun fromChannelId(channelId: String): ChannelEnum? {
            // Scans the six entries in order and returns the first exact match, or null for an
            // unknown ID; for example "10003391" gives OPPO.
            return values().find { it.channelId == channelId }
        }

        fun getAppStorePackageByChannelId(channelId: String): String? {
            return fromChannelId(channelId)?.appStorePackage
        }

        /**
         * True only for the six IDs listed above.
         */
        fun isValidChannelId(channelId: String): Boolean {
            return fromChannelId(channelId) != null
        }
    }
}
