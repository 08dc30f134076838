/*
 * Describes the client device and app for requests, filled either by Gson or by the secondary
 * constructor from the Android context and a DeviceInfoAdapter.
 */
package com.tencent.tddiag.protocol

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.annotations.SerializedName

class ClientInfo() {
    var guid: String? = null
    @SerializedName("app_version")
    var appVersion: String? = null
    @SerializedName("os_version")
    var osVersion: String? = null
    @SerializedName("bundle_id")
    var packageName: String? = null
    @SerializedName("sdk_version")
    var sdkVersion = "0.4.11"
    var brand: String? = null
    var model: String? = null
    @PlatformType
    var platform: Int = 1
    @SerializedName("app_instance_id")
    var appInstanceId: String? = null

    constructor(
        context: Context,
        guid: String?, uuid: String?,
        deviceInfo: DeviceInfoAdapter, appVersion: String?
    ) : this() {
        val packageName = context.packageName
        this.guid = guid
        var versionName = appVersion
        // A null or empty appVersion falls back to the installed package's versionName, and an
        // unknown package gives an empty string.
        if (versionName == null || versionName.isEmpty()) {
            try {
                versionName =
                    context.packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                versionName = ""
            }
        }
        this.appVersion = versionName
        // Stores the numeric API level as text, for example "30", not a release name.
        osVersion = Build.VERSION.SDK_INT.toString()
        this.packageName = packageName
        brand = deviceInfo.brand
        model = deviceInfo.model
        this.appInstanceId = uuid
    }
}
